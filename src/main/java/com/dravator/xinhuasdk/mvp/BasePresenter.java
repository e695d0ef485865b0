package com.dravator.xinhuasdk.mvp;

import org.simple.eventbus.EventBus;

/**
 * Holds the model and the view of one screen. Registers itself with the event bus when
 * useEventBus() is true, and lets go of everything in onDestroy.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;

    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    /**
     * Whether this presenter receives events; true unless a subclass says otherwise.
     */
    public boolean useEventBus() {
        return true;
    }
}
