/*
 * Tracks activities through lifecycle callbacks registered in the constructor. A created activity
 * joins a list, a resumed one becomes current, a stopped or destroyed one stops being current, and
 * a destroyed one leaves the list. onReceive hops to the main thread and dispatches by
 * message.what. startActivity and showSnackbar use the current activity and fall back to the
 * Application (a new task, or a toast) when there is none.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the stack of live activities (through ActivityLifecycleCallbacks) and the one in front,
 * and carries out the messages that UiUtils sends: starting an activity and showing a snackbar.
 * Any other message goes to the HandleListener the app sets.
 */
@Singleton
public final class AppManager {

    /**
     * Values for Message.what. Other codes go to the HandleListener, so the app's own codes should
     * avoid these two.
     */
    public static final int START_ACTIVITY = 5000;
    public static final int SHOW_SNACKBAR = 5001;

    private final Application mApplication;
    /**
     * Kept in creation order, so the last element is the newest live activity.
     */
    private final List<Activity> mActivityList = new LinkedList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Activity mCurrentActivity;
    private HandleListener mHandleListener;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
        // Activities created before this constructor ran never enter the list.
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public void setHandleListener(HandleListener handleListener) {
        this.mHandleListener = handleListener;
    }

    /**
     * Carries out a message on the main thread.
     */
    public void onReceive(final Message message) {
        // Off the main thread, this re-posts the same message and returns; the second call then
        // runs on the main thread and reaches the switch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> onReceive(message));
            return;
        }
        switch (message.what) {
            case START_ACTIVITY:
                // message.obj must be an Intent here and a String for SHOW_SNACKBAR; any other
                // type throws ClassCastException.
                startActivity((Intent) message.obj);
                break;
            case SHOW_SNACKBAR:
                showSnackbar((String) message.obj);
                break;
            default:
                // An unknown code with no listener set is dropped silently.
                if (mHandleListener != null) {
                    mHandleListener.handleMessage(this, message);
                }
                break;
        }
    }

    /**
     * The activity in front, or the most recently created live one while none is resumed.
     */
    public Activity getCurrentActivity() {
        if (mCurrentActivity != null) {
            return mCurrentActivity;
        }
        // Used when the front activity has stopped, for example between one activity stopping and
        // the next resuming.
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            // Starting from a non-activity context requires NEW_TASK, and the flag is added to the
            // caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public void showSnackbar(String text) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            Toast.makeText(mApplication, text, Toast.LENGTH_SHORT).show();
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
    }

    public interface HandleListener {

        void handleMessage(AppManager appManager, Message message);
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mActivityList.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Clears only if the stopped activity is still current, so a newer activity that
            // resumed first is not lost when the older one stops after it.
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing here keeps destroyed activities out of the list and out of
            // getCurrentActivity's fallback.
            mActivityList.remove(activity);
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }
    }
}
