/*
 * Shows a seven-day program schedule for one live item: a vertical list of day labels from three
 * days before today to three days after, beside the list of that day's programs. The first load, a
 * day tap and a pull-to-refresh all call the presenter's getLiveDetail with mSimpleNewsId and
 * currentDate, and the presenter answers through handleLiveDetail, hideLoading and showMessage.
 * handleLiveDetail fills the program list, highlights the entry marked as live and asks the host
 * bridge to play. playIndexMap, indexId and hasPlay are shared by these paths to decide which
 * program stays highlighted. initWidget and initData depend on mSimpleNews and mSimpleNewsId set
 * by initBundle.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.news.DaggerLiveDetailComponent;
import com.ixsafen.dznews.di.module.news.LiveDetailModule;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.LiveBean;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.LiveDetailPresenter;
import com.ixsafen.dznews.mvp.tools.DateUtil;
import com.ixsafen.dznews.mvp.ui.news.adapter.ProgramsMenuAdapter;
import com.ixsafen.dznews.mvp.ui.news.adapter.WeekMenuAdapter;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgramMenuFragment extends HBaseFragment<LiveDetailPresenter> implements LiveDetailContract.View {

    /**
     * Day labels; a position here is also an index into weeksList and dateList.
     */
    @BindView(R.id.reMenu)
    RecyclerView weekListMenu;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Programs of the selected day, filled by handleLiveDetail.
     */
    @BindView(R.id.template_news_home_rat_list)
    RecyclerView programsListMenu;
    @BindView(R.id.detailCommentBar)
    DetailCommentBar detailCommentBar;
    private ProgramsMenuAdapter programsMenuAdapter;
    private WeekMenuAdapter weekMenuAdapter;
    /**
     * Seven labels built once by initWeek; index 3 is today.
     */
    private List<String> weeksList = new ArrayList<>();
    /**
     * Dates in "yyyy-MM-dd" form, parallel to weeksList; the chosen one is sent to the presenter.
     */
    private List<String> dateList = new ArrayList<>();
    private String today;
    /**
     * Date of the selected day; starts as today and changes on each day tap.
     */
    private String currentDate;
    /**
     * Maps a day position to the program position to highlight; -1 means no highlight.
     */
    Map<Integer, Integer> playIndexMap = new HashMap<>();

    /**
     * True when the tapped day comes after today, that is, positions 4 to 6.
     */
    private boolean isFuture = false;

    private SimpleNews mSimpleNews;
    private long mSimpleNewsId;
    /**
     * Position of the selected day, used as the key into playIndexMap.
     */
    private int indexId;
    /**
     * Set once the first live entry of a load is highlighted; reset on a day tap and on refresh.
     */
    private boolean hasPlay = false;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with LiveDetailModule bound to this view, then injects the
        // presenter into mPresenter.
        DaggerLiveDetailComponent.builder().appComponent(appComponent)
                .liveDetailModule(new LiveDetailModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_program_menu;
    }

    /**
     * Stores the item under "SimpleNewsData", the key initBundle reads back.
     */
    public static ProgramMenuFragment newInstance(SimpleNews simpleNews){
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("SimpleNewsData",simpleNews);
        ProgramMenuFragment programMenuFragment = new ProgramMenuFragment();
        programMenuFragment.setArguments(mBundle);
        return programMenuFragment;
    }

    @Override
    protected void initBundle(Bundle extras) {
        if (extras != null) {
            // With no bundle or no item, mSimpleNewsId stays 0, and that id is what the presenter
            // receives.
            mSimpleNews = (SimpleNews) extras.getSerializable("SimpleNewsData");
            if (mSimpleNews != null) {
                mSimpleNewsId = mSimpleNews.getId();
            }

        }

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initWeekMenu();
        initProgramsMenu();
        // Sets the item's comment flag to 0 before handing it to the comment bar, which is shown
        // without the font-size control.
        mSimpleNews.setCanComment(0);
        detailCommentBar.setSimpleNews(mSimpleNews);
        detailCommentBar.show();
        detailCommentBar.showUpFontSize(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // currentDate was set to today by initWeekMenu, so the first load shows today's programs.
        mPresenter.getLiveDetail(mSimpleNewsId, currentDate);
    }

    private void initWeekMenu() {

        weekMenuAdapter = new WeekMenuAdapter();
        weekMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                weekMenuAdapter.setCurrentIndex(position);
                weekMenuAdapter.notifyDataSetChanged();
                // Positions 0 to 3 are today and earlier days; 4 to 6 are later days.
                if (position <= 3) {
                    isFuture = false;
                } else {
                    isFuture = true;
                }
                indexId = position;
                // Storing -1 makes handleLiveDetail show no highlight for this day unless the new
                // list has a live entry, which overrides it because hasPlay is reset below.
                playIndexMap.put(indexId, -1);
                currentDate = dateList.get(position);
                hasPlay = false;
                mPresenter.getLiveDetail(mSimpleNewsId, currentDate);
            }
        });
        weekListMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        weekListMenu.setAdapter(weekMenuAdapter);
        // initWeek builds every date from today, so today must be set before initWeek runs.
        today = DateUtil.getDateTady("yyyy-MM-dd");
        currentDate = today;
        initWeek();
        weekMenuAdapter.replaceData(weeksList);

    }

    private void initProgramsMenu() {
        programsMenuAdapter = new ProgramsMenuAdapter();
        programsMenuAdapter.setOnItemClick(new ProgramsMenuAdapter.OnItemClick() {

            @Override
            public void ItemClick(int position, LiveBean item) {
                // Afterwards only the tapped program's day keeps an entry in the map.
                playIndexMap.clear();
                if (item instanceof LiveBean) {
                    LiveBean liveBillParam = item;
                    String videoUrl = liveBillParam.getVideoUrl();
                    // An entry without a video URL changes nothing further: the map stays cleared
                    // and the current highlight is kept.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        playIndexMap.put(indexId, position);
                        programsMenuAdapter.setPlayIndex(position);
                        programsMenuAdapter.notifyDataSetChanged();
                        if (actvityBridge != null) {
                            // Wraps the program's title and URL in a new SimpleNews so the host
                            // plays it the same way as the live stream.
                            SimpleNews simpleNews1 = new SimpleNews();
                            simpleNews1.setTitle(liveBillParam.getTitle());
                            simpleNews1.setVodUrl(liveBillParam.getVideoUrl());
                            actvityBridge.autoPalyVideo(simpleNews1);
                        }
                    }
                }
            }
        });
        // Placeholder shown when a day has no programs.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.live_menu_empty, null, false);
        programsMenuAdapter.setEmptyView(emptyView);
        programsMenuAdapter.isUseEmpty(true);
        // Only pull-to-refresh is enabled, because a day's programs come in a single response.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the map and hasPlay lets the fresh list choose the live entry again.
                playIndexMap.clear();
                hasPlay = false;
                mPresenter.getLiveDetail(mSimpleNewsId, currentDate);
            }
        });

        programsListMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        programsListMenu.setAdapter(programsMenuAdapter);


    }

    private void initWeek() {
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the cases in
        // getWeeks.
        int i = cal.get(Calendar.DAY_OF_WEEK);

        weeksList.add(getWeeks(i - 3) + "");
        weeksList.add(getWeeks(i - 2) + "");
        weeksList.add(getWeeks(i - 1) + "");
        weeksList.add("今天");
        weeksList.add(getWeeks(i + 1) + "");
        weeksList.add(getWeeks(i + 2) + "");
        weeksList.add(getWeeks(i + 3) + "");
        dateList.add(DateUtil.getDateStr(today, -3L));
        dateList.add(DateUtil.getDateStr(today, -2L));
        dateList.add(DateUtil.getDateStr(today, -1L));
        dateList.add(today);
        dateList.add(DateUtil.getDateStr(today, 1L));
        dateList.add(DateUtil.getDateStr(today, 2L));
        dateList.add(DateUtil.getDateStr(today, 3L));

    }

    /**
     * Wraps the day number once into 1 to 7 and returns its label. Example: on a Monday i is 2, so
     * i - 3 = -1 becomes 6, Friday, and i + 3 = 5 stays Thursday. Values from initWeek lie in -2
     * to 10.
     */
    private String getWeeks(int mWay) {
        String week = "";
        if (mWay <= 0) {
            mWay = 7 + mWay;
        } else if (mWay > 7) {
            mWay = mWay - 7;
        }
        switch (mWay) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }

    private SimpleNews liveSimpleNews;
    private ActvityBridge actvityBridge;

    @Override
    public void handleLiveDetail(LiveDetailEntity data) {
        liveSimpleNews = data.getDetail();
        List<LiveBean> playbillList = data.getPlaybillList();
        // The host receives the item's live detail on every load, before the list is filled.
        if (actvityBridge != null) {
            actvityBridge.autoPalyVideo(liveSimpleNews);
        }
        // A null or empty list empties the adapter, so the placeholder appears.
        if (playbillList != null && playbillList.size() > 0) {
            for (LiveBean liveBean : playbillList) {
                int isNow = liveBean.getIsNow();
                if (isNow == 1) {
                    int index = playbillList.indexOf(liveBean);
                    // Only the first live entry of a load is highlighted and recorded for this
                    // day.
                    if (!hasPlay) {
                        hasPlay = true;
                        playIndexMap.put(indexId, index);
                        programsMenuAdapter.setPlayIndex(index);
                    }

                }
            }
            programsMenuAdapter.replaceData(playbillList);
            // The map decides the final highlight. Example: after a day tap the map holds -1; a
            // live entry at position 2 overwrites it with 2. With no live entry, -1 stays and
            // nothing is highlighted. After a refresh the key is missing, which also gives -1.
            if (playIndexMap.containsKey(indexId)) {
                programsMenuAdapter.setPlayIndex(playIndexMap.get(indexId));
            } else {
                programsMenuAdapter.setPlayIndex(-1);
            }
        } else {
            programsMenuAdapter.replaceData(new ArrayList<LiveBean>());
        }
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation after every load, whatever its outcome.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {

        // With programs on screen the message is toasted, with a network text if it is null. With
        // none, the list is emptied so the placeholder shows instead.
        if (programsMenuAdapter.getItemCount() > 0) {
            if (message != null) {
                com.ixsafen.dznews.app.util.DZToastUtil.showShort(message);
            } else {
                DZToastUtil.showShort(R.string.network_not_geili);
            }
        } else {
            programsMenuAdapter.replaceData(new ArrayList<LiveBean>());
        }


    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    public ActvityBridge getActvityBridge() {
        return actvityBridge;
    }

    public void setActvityBridge(ActvityBridge actvityBridge) {
        this.actvityBridge = actvityBridge;
    }

    /**
     * Host callback that plays a SimpleNews: either the live detail or a single program's video.
     */
    public interface ActvityBridge {
        void autoPalyVideo(SimpleNews simpleNews);
    }


}
