package com.ixsafen.dznews.testing;

import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;

import java.lang.reflect.Field;

/**
 * A device as the interacting screens find it: a fresh install started once (Accounts.init), its
 * local records (likes, comment likes, collection) empty.
 */
public final class Session {

    private Session() {
    }

    /**
     * Empties the local database, as on a fresh install (DBDataManager keeps the first database it
     * opened in a static field, which would outlive the test's app), then runs init.
     */
    public static void started() {
        try {
            Field instance = DBDataManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            DBDataManager last = (DBDataManager) instance.get(null);
            if (last != null) {
                last.getDb().close();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Accounts.init();
    }

    /** Logs user 1, "Reader", in through the login screen. */
    public static void loginAsReader() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Harness.destroyActivities();
    }
}
