package com.dravator.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.mvp.IPresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import org.simple.eventbus.EventBus;

/**
 * Base of the app's fragments. onCreate runs setupFragmentComponent (injects mPresenter), then
 * initBundle with the arguments, and registers with the event bus; each time the view is made it
 * inflates getLayoutId, calls onBindViewBefore, binds the views with ButterKnife, then initWidget
 * and initData. onLazyLoad comes the first time the view is on screen: when the fragment is
 * resumed while visible, or when it becomes visible later in a pager.
 */
public abstract class HBaseFragment<P extends IPresenter> extends Fragment {

    @Inject
    protected P mPresenter;

    /** The host activity. */
    protected Context mContext;

    private View mRoot;
    private Unbinder mUnbinder;
    private boolean mLazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(((App) getActivity().getApplication()).getAppComponent());
        initBundle(getArguments());
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(getLayoutId(), container, false);
        onBindViewBefore(mRoot);
        mUnbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract void setupFragmentComponent(AppComponent appComponent);

    /**
     * Hands the fragment data from its host.
     */
    public abstract void setData(Object data);

    protected abstract int getLayoutId();

    /**
     * Reads the arguments (null when none were set).
     */
    protected void initBundle(Bundle bundle) {
    }

    /**
     * Called with the inflated root, before the views are bound.
     */
    protected void onBindViewBefore(View root) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Called once per view, the first time it is on screen.
     */
    protected void onLazyLoad() {
    }

    /**
     * Asked by the host activity on a back press; true when the fragment dealt with it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Looks the id up in this fragment's view.
     */
    protected View findViewById(int id) {
        return mRoot != null ? mRoot.findViewById(id) : null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            tryLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (!mLazyLoaded && mRoot != null && getUserVisibleHint() && !isHidden()) {
            mLazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mRoot = null;
        mLazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
