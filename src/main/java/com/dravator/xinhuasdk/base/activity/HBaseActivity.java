package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.mvp.IPresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import org.simple.eventbus.EventBus;

/**
 * Base of the app's activities. onCreate runs, in order: setupActivityComponent (injects
 * mPresenter), initBundle with the intent's extras (false finishes the activity), the content view
 * of getContentView, onBindViewBefore, the ButterKnife binding, the event-bus registration,
 * initWidget and initData. onDestroy undoes the binding and the registration and destroys the
 * presenter.
 */
public abstract class HBaseActivity<P extends IPresenter> extends AppCompatActivity {

    @Inject
    protected P mPresenter;

    /** The fragment the activity shows, if any; it is asked first about back presses. */
    protected Fragment mFragment;

    private Unbinder mUnbinder;
    private boolean mRegistered;
    private boolean mBackEnable = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        setContentView(getContentView());
        onBindViewBefore();
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mRegistered = true;
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    protected abstract int getContentView();

    /**
     * Reads the intent's extras (null when there are none); false means the activity cannot show
     * and is finished at once.
     */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    /**
     * Called once the content view is set, before the views are bound.
     */
    protected void onBindViewBefore() {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * A back press goes first to mFragment (when it is an HBaseFragment that handles it), then to
     * isBackPressed, and closes the activity only when that returns true.
     */
    @Override
    public void onBackPressed() {
        if (mFragment instanceof HBaseFragment && ((HBaseFragment) mFragment).onBackPressed()) {
            return;
        }
        if (isBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Whether a back press may close the activity; subclasses answer false when they dealt with it.
     */
    public boolean isBackPressed() {
        return true;
    }

    /**
     * Whether a swipe may close the activity. This build has no swipe-to-close gesture, so the
     * flag is only kept.
     */
    public void setBackEnable(boolean enable) {
        mBackEnable = enable;
    }

    /**
     * Closes the activity, sliding it out.
     */
    public void scrollToFinishActivity() {
        finish();
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    protected Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Adds the fragment under the tag, and makes it the activity's fragment (mFragment).
     */
    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        mFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit();
    }
}
