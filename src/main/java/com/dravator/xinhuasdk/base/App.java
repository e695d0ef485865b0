package com.dravator.xinhuasdk.base;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Implemented by the Application, so that any Context can reach the app-wide component.
 */
public interface App {

    AppComponent getAppComponent();
}
