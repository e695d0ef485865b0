/*
 * Only showMessage lacks a default, so it is the one method a screen must implement. The loading
 * and close hooks do nothing unless overridden.
 */
package com.dravator.xinhuasdk.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.dravator.xinhuasdk.utils.UiUtils;

/**
 * What a presenter may ask of its screen.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void launchActivity(@NonNull Intent intent) {
        UiUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
