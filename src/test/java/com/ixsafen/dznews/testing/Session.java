package com.ixsafen.dznews.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.EDApp;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * A device as the interacting screens find it: started once (init saved the token and the server's
 * configuration), and, where a test needs it, signed in as PhoneLoginPresenter does it, by the
 * app's own UserService.login, which binds the account to the device's token on the server.
 */
public final class Session {

    private Session() {
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the app from the launcher until init has saved the token and configuration, then
     * closes it. The local database starts empty, as on a fresh install (DBDataManager keeps the
     * first database it opened in a static field, which would outlive the test's app).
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
        Harness.launch();
        Harness.waitFor("init's token and configuration", () -> DUtils.getAppInitData(app()) != null
                && DUtils.getAppConfigData(app()) != null);
        Harness.destroyActivities();
    }

    /** Signs in with the account's mobile and password through UserService.login. */
    public static LoginData login(String mobile, String password) {
        DBaseResult<LoginData> result = EDApp.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(UserService.class)
                .login(new PhoneLoginParam(app()).account(mobile).password(password).accountType(0).openId(""))
                .blockingFirst();
        if (!result.isSuccess()) {
            throw new IllegalStateException("Login failed: " + result.getMessage());
        }
        return result.getData();
    }

    /** An article as the server describes it (what a list's item holds), by NewsService.getNewsDetail. */
    public static SimpleNews article(long id, String template) {
        DBaseResult<SimpleNews> result = EDApp.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(NewsService.class)
                .getNewsDetail(ClassToMap.objectToMap(new NewDetailParam(app()).contentId(String.valueOf(id)).template(template)))
                .blockingFirst();
        if (!result.isSuccess()) {
            throw new IllegalStateException("No article " + id + ": " + result.getMessage());
        }
        return result.getData();
    }

    /** Opens the item as a list's click does (PageSkip.skipNewsDetailPage), up to visible. */
    public static Activity open(SimpleNews item) {
        PageSkip.skipNewsDetailPage(app(), item);
        Intent started = Harness.nextStartedActivity();
        if (started == null) {
            throw new IllegalStateException("PageSkip started nothing for " + item.getTemplate());
        }
        return Harness.start(started);
    }

    /** Signs in as user 1, "Reader". */
    public static LoginData loginAsReader() {
        return login("13800000000", "123456");
    }
}
