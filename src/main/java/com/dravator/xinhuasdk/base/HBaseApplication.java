package com.dravator.xinhuasdk.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.xinhuasdk.base.delegate.AppLifecycles;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.component.DaggerAppComponent;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.http.GlobalHttpHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The SDK's Application. In onCreate it builds the AppComponent from what the app's subclass hands
 * it through the hooks below (getBaseUrl, getGlobalHttpHandler, getResponseErrorListener), starts
 * ARouter, then calls the app's AppLifecycles (getAppLifecycles), which are also told of
 * attachBaseContext and onTerminate.
 */
public class HBaseApplication extends Application implements App {

    /** The generated route roots: the app's own and ARouter's. */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"
    };

    private static HBaseApplication sInstance;

    private AppComponent mAppComponent;
    private List<AppLifecycles> mAppLifecycles;

    public static HBaseApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mAppLifecycles = new ArrayList<>(getAppLifecycles());
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .clientModule(new ClientModule())
                .globalConfigModule(GlobalConfigModule.builder()
                        .baseurl(getBaseUrl())
                        .globalHttpHandler(getGlobalHttpHandler())
                        .responseErrorListener(getResponseErrorListener())
                        .build())
                .build();
        // Made now so that it sees every activity from the first one on.
        mAppComponent.appManager();
        initRouter();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * The base URL of the app's backend (ending in '/'). Required before the first request.
     */
    protected String getBaseUrl() {
        return null;
    }

    /**
     * The app's hooks around every HTTP request; none by default.
     */
    protected GlobalHttpHandler getGlobalHttpHandler() {
        return null;
    }

    /**
     * Hears every error that reaches an ErrorHandleSubscriber; by default errors are only logged.
     */
    protected ResponseErrorListener getResponseErrorListener() {
        return null;
    }

    /**
     * The app's AppLifecycles, asked for once, in attachBaseContext.
     */
    protected List<AppLifecycles> getAppLifecycles() {
        return Collections.emptyList();
    }

    /**
     * ARouter finds its route groups by scanning the dex files, which a JVM run has none of, so
     * the groups of the generated roots are registered by hand before ARouter.init.
     */
    private void initRouter() {
        for (String rootName : ROUTE_ROOTS) {
            Class<?> rootClass;
            try {
                rootClass = Class.forName(rootName);
            } catch (ClassNotFoundException e) {
                // The processor writes no root for a module without routes.
                continue;
            }
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            try {
                ((IRouteRoot) rootClass.newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot register the routes of " + rootName, e);
            }
        }
        ARouter.init(this);
    }
}
