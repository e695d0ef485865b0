package com.dravator.xinhuasdk.mvp;

public interface IPresenter {

    /**
     * Called by the base activity or fragment when it is destroyed.
     */
    void onDestroy();
}
