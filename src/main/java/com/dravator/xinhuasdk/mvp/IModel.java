/*
 * BasePresenter.onDestroy calls this before it drops its model.
 */
package com.dravator.xinhuasdk.mvp;

public interface IModel {

    void onDestroy();
}
