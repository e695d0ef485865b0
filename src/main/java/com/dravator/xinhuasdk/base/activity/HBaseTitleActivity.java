package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.TitleBar;

/**
 * An activity with a title bar and a divider line above its content (getContentLayoutId), and an
 * EmptyLayout over the content (gone until shown); a content layout may hold its own view with the
 * id emptyLayout, which is then used instead. A tap on the EmptyLayout calls onClickEmptyLayout.
 */
public abstract class HBaseTitleActivity<P extends IPresenter> extends HBaseActivity<P> {

    protected TitleBar mTitleBar;
    protected View mViewDivider;
    protected EmptyLayout mEmptyLayout;

    @Override
    protected int getContentView() {
        return R.layout.h_layout_title;
    }

    protected abstract int getContentLayoutId();

    @Override
    protected void onBindViewBefore() {
        super.onBindViewBefore();
        ViewGroup container = (ViewGroup) findViewById(R.id.h_content_container);
        // Under the EmptyLayout, which is the container's last child.
        container.addView(LayoutInflater.from(this).inflate(getContentLayoutId(), container, false), 0);
        mTitleBar = (TitleBar) findViewById(R.id.h_title_bar);
        mViewDivider = findViewById(R.id.h_view_divider);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        String title = getTitleName();
        if (title != null) {
            mTitleBar.setTitle(title);
        }
        mEmptyLayout.setOnLayoutClickListener(v -> onClickEmptyLayout());
    }

    /**
     * The title to show; null keeps the bar's title as it is.
     */
    protected String getTitleName() {
        return null;
    }

    /**
     * Called when the EmptyLayout is tapped in an error or no-data state.
     */
    protected void onClickEmptyLayout() {
    }
}
