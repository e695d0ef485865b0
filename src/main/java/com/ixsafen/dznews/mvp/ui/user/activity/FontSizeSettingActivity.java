/*
 * Lets the user pick a reading font size from a fixed list of six labelled levels. initData builds
 * the list, wires the adapter with this activity as the click listener, and marks the entry whose
 * value equals the size stored through DUtils. onItemClick moves the mark and stores both the
 * chosen value and its key back through DUtils.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.user.FontSizeData;
import com.ixsafen.dznews.mvp.ui.user.adapter.FontSizeAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/FontSizeSettingActivity")
public class FontSizeSettingActivity extends HBaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvFontSize)
    RecyclerView mRecyclerView;
    private FontSizeAdapter mFontSizeAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_font_size_setting;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Levels run from 5 down to 0, so the top row is the largest size and list index i holds
        // the value 5 - i; for example, index 0 is 5 and index 5 is 0.
        List<FontSizeData> list = new ArrayList<>();
        list.add(new FontSizeData("极大", 5));
        list.add(new FontSizeData("巨大", 4));
        list.add(new FontSizeData("超大", 3));
        list.add(new FontSizeData("大", 2));
        list.add(new FontSizeData("中", 1));
        list.add(new FontSizeData("小", 0));

        mFontSizeAdapter = new FontSizeAdapter(list);
        mFontSizeAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mFontSizeAdapter);
        // Matched by value, not position: a stored size of 2 selects index 3, the "大" row. A
        // stored value outside 0 to 5 matches nothing, so no position is set here and the adapter
        // keeps its own default.
        int fontSize = DUtils.getFontSize(this);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (fontSize == list.get(i).getFontSizeValue()) {
                mFontSizeAdapter.setSelectPosition(i);
                break;
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The mark moves before anything is saved, and the value and key are written one after the
        // other, so both stored settings describe the same entry.
        mFontSizeAdapter.setSelectPosition(position);
        FontSizeData data = mFontSizeAdapter.getItem(position);
        DUtils.setFontSize(this, data.getFontSizeValue());
        DUtils.setFontSizeKey(this, data.getFontSizeKey());

    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.detail_font_size);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));


    }

}
