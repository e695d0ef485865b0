/*
 * Title bar made of a title text and two horizontal RecyclerViews of tab icons, each fed by its
 * own HomeTitleAdapter. Callers append tabs with addLeftTab or addRightTab and style the bar
 * through the setters. Both adapters report clicks to this view, which looks up the clicked
 * TitleBarMenuBean and forwards it to the single OnTitleTabMenuClick listener, if one is set.
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;

public class HomeTitleBar extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rvTitleLeftTabs;
    private RecyclerView rvTitleRightTabs;
    private TextView tvBarTitle;
    private LinearLayout titleContain;
    private Context context;

    private HomeTitleAdapter mLeftMenuAdapter;
    private HomeTitleAdapter mRightMenuAdapter;
    private OnTitleTabMenuClick onTitleTabMenuClick;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs once per instance, after context is
     * stored.
     */
    public HomeTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // findViewById on the returned view searches this bar.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_title_bar, this, true);

        rvTitleLeftTabs = (RecyclerView) view.findViewById(R.id.reTitleLeftTab);
        rvTitleRightTabs = (RecyclerView) view.findViewById(R.id.reTitleRightTab);
        tvBarTitle = (TextView) view.findViewById(R.id.tvHomeTitle);
        titleContain = (LinearLayout) view.findViewById(R.id.title_contain);

        rvTitleLeftTabs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // reverseLayout is true for the right list, so its first added tab sits at the far end and
        // later tabs stack toward the middle.
        rvTitleRightTabs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));

        mLeftMenuAdapter = new HomeTitleAdapter();
        mRightMenuAdapter = new HomeTitleAdapter();

        rvTitleLeftTabs.setAdapter(mLeftMenuAdapter);
        rvTitleRightTabs.setAdapter(mRightMenuAdapter);

        // This view listens to both adapters; onItemClick tells them apart through the adapter
        // argument it receives.
        mLeftMenuAdapter.setOnItemClickListener(this);
        mRightMenuAdapter.setOnItemClickListener(this);
    }

    public void addLeftTab(TitleBarMenuBean tabBean) {
        mLeftMenuAdapter.addData(tabBean);
    }

    public void addRightTab(TitleBarMenuBean tabBean) {
        mRightMenuAdapter.addData(tabBean);
    }

    public void setBarBackgroundColor(@ColorInt int color) {
        titleContain.setBackgroundColor(color);
    }

    public void setBarTitleText(String title) {
        tvBarTitle.setText(title);
    }

    /**
     * The value is read as dip, so 18 gives 18dp scaled by screen density but not by the user's
     * font scale setting.
     */
    public void setBarTitleTextSize(float dip) {
        tvBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dip);
    }

    public void setBarTitleText(@StringRes int titleRes) {
        tvBarTitle.setText(titleRes);
    }

    public void setBarTitleTextColor(@ColorInt int color) {
        tvBarTitle.setTextColor(color);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener set, clicks are ignored; position indexes the data of whichever adapter
        // fired the click.
        if (onTitleTabMenuClick != null) {
            onTitleTabMenuClick.onClickTitleTab((TitleBarMenuBean) adapter.getData().get(position));
        }
    }

    public OnTitleTabMenuClick getOnTitleTabMenuClick() {
        return onTitleTabMenuClick;
    }

    public void setOnTitleTabMenuClick(OnTitleTabMenuClick onTitleTabMenuClick) {
        this.onTitleTabMenuClick = onTitleTabMenuClick;
    }

    public interface OnTitleTabMenuClick {

        void onClickTitleTab(TitleBarMenuBean tabBean);
    }
}
