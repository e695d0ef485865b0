/*
 * Builds a transformer that moves a request onto the io scheduler, delivers it on the main thread
 * and cuts it off when the calling screen goes away. goneSignal picks the lifecycle signal from
 * the view's runtime type. Each signal is an observable that registers its lifecycle callback only
 * when takeUntil subscribes to it, and emits once the matching destroy callback fires. Disposing
 * the signal, which takeUntil does when either side ends, unregisters the callback again.
 */
package com.ixsafen.dznews.app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Ties a request to the screen that asked for it.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Subscribes on the io scheduler, delivers on the main thread, and ends the request (upstream
     * disposed, downstream completed) once the view is gone: an activity when it is destroyed, a
     * fragment when its view is destroyed, a view when its activity is destroyed. Any other view
     * gets only the threading.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return upstream -> {
            // subscribeOn moves the upstream work to io; observeOn after it makes every item and
            // terminal event reach the subscriber on the main thread.
            Observable<T> threaded = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Observable<Object> gone = goneSignal(view);
            // A null signal means the view has no lifecycle to watch, so only the threading
            // applies; otherwise takeUntil completes downstream on the signal's first item.
            return gone == null ? threaded : threaded.takeUntil(gone);
        };
    }

    private static Observable<Object> goneSignal(IView view) {
        if (view instanceof Activity) {
            return activityDestroyed((Activity) view);
        }
        if (view instanceof Fragment) {
            return fragmentViewDestroyed((Fragment) view);
        }
        if (view instanceof View) {
            Activity activity = activityOf(((View) view).getContext());
            return activity == null ? null : activityDestroyed(activity);
        }
        return null;
    }

    private static Observable<Object> activityDestroyed(Activity activity) {
        return Observable.create(emitter -> {
            // An activity that is already destroyed would never call back, so the signal fires at
            // once instead of waiting forever.
            if (activity.isDestroyed()) {
                emitter.onNext(activity);
                return;
            }
            Application application = activity.getApplication();
            Application.ActivityLifecycleCallbacks callbacks = new ActivityDestroyedCallbacks() {
                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // Application callbacks report every activity in the process, so only the
                    // bound one counts.
                    if (destroyed == activity) {
                        emitter.onNext(destroyed);
                    }
                }
            };
            application.registerActivityLifecycleCallbacks(callbacks);
            // Runs when takeUntil disposes the signal, so the application's callback list stops
            // holding this activity and emitter.
            emitter.setCancellable(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
        });
    }

    /**
     * A fragment not (or no longer) added to a manager gets no signal.
     */
    private static Observable<Object> fragmentViewDestroyed(Fragment fragment) {
        FragmentManager manager = fragment.getFragmentManager();
        if (manager == null) {
            return null;
        }
        return Observable.create(emitter -> {
            FragmentManager.FragmentLifecycleCallbacks callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewDestroyed(FragmentManager fm, Fragment destroyed) {
                    if (destroyed == fragment) {
                        emitter.onNext(destroyed);
                    }
                }
            };
            // false limits the callback to fragments of this manager and leaves out fragments of
            // its child managers.
            manager.registerFragmentLifecycleCallbacks(callbacks, false);
            emitter.setCancellable(() -> manager.unregisterFragmentLifecycleCallbacks(callbacks));
        });
    }

    private static Activity activityOf(Context context) {
        // Unwraps context wrappers until an activity is found; a base context that is not a
        // wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Empty stubs for every callback but onActivityDestroyed, which each anonymous subclass
     * supplies.
     */
    private abstract static class ActivityDestroyedCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
