package com.ixsafen.dznews.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;

import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import stubs.server.Store;

/**
 * What the tests of the search, local-edition and civic screens share besides Accounts: opening a
 * screen by its route as PageSkip does, checking that it is the route's, a login sent through the
 * app's own UserService, and a tap on a text.
 */
public final class Civic {

    private Civic() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a route as PageSkip.startActivity does (ARouter from a context) and starts its screen. */
    public static Activity open(String route, Bundle extras) {
        ARouter.getInstance().build(route).with(extras == null ? new Bundle() : extras).navigation(app());
        return follow(route);
    }

    /** Starts the screen of the next intent the app started, which must be the route's. */
    public static Activity follow(String route) {
        Intent intent = Harness.nextStartedActivity();
        assertNotNull("No screen started for " + route, intent);
        String simpleName = route.substring(route.lastIndexOf('/') + 1);
        assertTrue("Expected " + route + ", got " + intent.getComponent(),
                intent.getComponent().getClassName().endsWith("." + simpleName));
        return Harness.start(intent);
    }

    /** Logs the reader in with this device's token, as the login screen's request does. */
    public static Store.User logIn() {
        UserService service = ((HBaseApplication) app()).getAppComponent().repositoryManager()
                .obtainRetrofitService(UserService.class);
        DBaseResult<LoginData> result = service.login(new PhoneLoginParam(app()).account(Accounts.READER).password(Accounts.PASSWORD)
                .accountType(0).openId("")).blockingFirst();
        assertTrue("The login failed: " + result.getMessage(), result.isSuccess());
        Store.User user = Accounts.loggedIn();
        assertNotNull("The server ties no user to this device", user);
        return user;
    }

    /**
     * Taps the visible view of the activity that shows this text, as a touch does: the view or the
     * nearest of its parents that takes clicks gets the click.
     */
    public static void tap(Activity activity, String text) {
        View view = Accounts.withText(activity.getWindow().getDecorView(), text);
        assertNotNull("Nothing shows \"" + text + "\"", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A small PNG of one colour in the app's files, as a picker hands back (a file Uri). */
    public static Uri picture(String name, int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        File file = new File(app().getFilesDir(), name + ".png");
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }
}
