/*
 * Base screen for a news channel list. It gives the recycler fragment it extends its layout,
 * divider and adapter, and subclasses feed it results through handleData, handleHeaderData,
 * showNoDatas and hideLoadings. Those methods branch on the inherited isRefresh flag to replace or
 * append rows and to close the matching refresh state. The CarouselNews read in initBundle keys
 * the daily advert flag and the pager tag. Tip banners are shown at once and hidden two seconds
 * later by a message to the handler built in initData, so the tip methods need initData to have
 * run first.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SimpleDate;
import com.ixsafen.dznews.mvp.model.entity.core.AdvertBoxParam;
import com.ixsafen.dznews.mvp.model.entity.core.SuspendParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderView;
import com.ixsafen.dznews.mvp.ui.main.widget.StickHeaderRecyclerListener;
import com.ixsafen.dznews.mvp.ui.news.activity.AdvertActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.DragView;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseListFragment<P extends IPresenter> extends HBaseRecyclerViewFragment<P> {
    @BindView(R.id.ivFromTips)
    ImageView ivFromTips;
    @BindView(R.id.tvFromTips)
    TextView tvFromTips;
    @BindView(R.id.template_list_dragImgbtn)
    DragView dragImageView;
    @BindView(R.id.tv_sticky_header_view)
    protected TextView mStickyHeaderView;
    @BindView(R.id.tv_sticky_header_more)
    protected TextView mStickyMoreView;
    @BindView(R.id.sticky_container)
    protected View mStickyContainer;
    /**
     * Channel passed in the arguments; its id builds the stored per-day advert flag key and the
     * pager tag.
     */
    protected CarouselNews mCarouselNews;
    /**
     * Time of the last accepted item click in milliseconds; starting at 0 lets the first click
     * pass the 500 ms check.
     */
    private long lastClick = 0;

    /**
     * Created on the first handleHeaderData call and reused after that, so it stays null until
     * then and the pause and resume hooks skip it.
     */
    protected ListHeaderView headerView;
    /**
     * Assigned in initData; showTopFromTips and showBottomFromTips post their delayed hide
     * messages to it.
     */
    protected Handler handle;
    /**
     * Copy of today's stored popup flag, read again before each decision instead of being trusted
     * across calls.
     */
    private boolean haveAdvShow = false;
    /**
     * Popup box from the last showAdverts call, held for openAdvView.
     */
    private SuspendParam popuBox = null;

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5).colorResId(R.color.listitem_line).showLastDivider()
                .build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(mContext);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // mCarouselNews stays null without a bundle, which getListPagerPalyTag and
            // showAdverts both handle.
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The status layout is visible from the start; handleData and showNoDatas later choose
        // which state it shows.
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Built after super.initData so the bound tip views exist when the handler captures them.
        handle = new WeakRefHandler(mContext, tvFromTips, ivFromTips);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerView != null) {
            // Stopping the carousel and rolling line while paused; onResume restarts both.
            headerView.stopTurning();
            headerView.stopRolling();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerView != null) {
            headerView.startTurning();
            headerView.startRolling();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Clicks less than 500 ms after the last accepted one are dropped, so a double tap opens
        // the detail page once.
        if ((System.currentTimeMillis() - lastClick) > 500) {
            lastClick = System.currentTimeMillis();
            SimpleNews data = (SimpleNews) adapter.getItem(position);
            if (data != null) {
                PageSkip.skipNewsDetailPage(mContext, data);
                // getItem takes a data index but notifyItemChanged takes an adapter row, which
                // counts header views; with one header, item 3 becomes row 4.
                position += adapter.getHeaderLayoutCount();
                adapter.notifyItemChanged(position, position);
            }
        }
    }

    public void addRecyclerViewScrollListener(View container, TextView stickHeader,
                                              TextView stickMore, boolean showMore, StickHeaderRecyclerListener.StickHeaderChangerListener listener) {
        // Nothing is added when there is no header view; each call adds one more listener, so
        // calling it twice stacks two.
        if (stickHeader != null) {
            mRecyclerView.addOnScrollListener(new StickHeaderRecyclerListener(container, stickHeader, stickMore, showMore, listener));
        }
    }

    protected void handleData(List newsData) {
        // Type 4 is set first so every path starts from it; only an empty refresh over an empty
        // adapter switches to type 5.
        mEmptyLayout.setErrorType(4);
        if (newsData == null || newsData.size() == 0) {
            if (isRefresh) {
                // A refresh that returns nothing leaves rows already shown in place instead of
                // clearing them.
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                // An empty load-more keeps the list and only shows a toast.
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // Refresh swaps the whole list; load-more appends after the existing rows.
            if (isRefresh)
                mAdapter.replaceData(newsData);
            else
                mAdapter.addData(newsData);
        }
    }

    protected void handleHeaderData(List<CarouselNews> focus, List<CarouselNews> rolling, List<CarouselNews> recommend) {
        // Defaults the recommend mode to 1.
        handleHeaderData(focus, rolling, recommend, 1);
    }

    protected void handleHeaderData(List<CarouselNews> focus, List<CarouselNews> rolling, List<CarouselNews> recommend, int mode) {
        if (headerView == null)
            headerView = new ListHeaderView(mContext);
        // With all three lists null or empty the header is taken off the list; the view itself is
        // kept for reuse.
        if ((focus == null || focus.isEmpty()) && (rolling == null || rolling.isEmpty()) && (recommend == null || recommend.isEmpty())) {
            mAdapter.removeHeaderView(headerView);
        } else {
            // Checking the header count stops the same header from being added twice on repeated
            // refreshes.
            if (mAdapter.getHeaderLayoutCount() == 0)
                mAdapter.addHeaderView(headerView);
            headerView.setBannerData(focus);
            headerView.setRollingData(rolling);
            headerView.setRecommendModeAndData(mode, recommend);
        }
    }

    protected void showNoDatas(String message) {
        // With no rows the status layout shows type 1, keeping its own text when message is empty;
        // with rows the list stays and the message, or the network error text when null, goes to a
        // toast.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    protected void hideLoadings() {
        // isRefresh selects which spinner to end, so it must still hold the value of the request
        // that just finished.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    protected void showTopFromTips(String imgUrl) {
        ImageLoader.with(mContext).load(imgUrl).into(ivFromTips);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        ivFromTips.startAnimation(anim);

        ivFromTips.setVisibility(View.VISIBLE);
        // Message code 1 asks the handler to fade out the image tip 2000 ms later.
        Message msg = new Message();
        msg.what = 1;
        handle.sendMessageDelayed(msg, 2000);
    }

    protected void showBottomFromTips(String txt) {
        tvFromTips.setVisibility(View.VISIBLE);
        tvFromTips.setText(txt);
        // Message code 0 asks the handler to fade out the text tip 2000 ms later.
        Message msg = new Message();
        msg.what = 0;
        handle.sendMessageDelayed(msg, 2000);
    }

    protected void showAdverts(final AdvertBoxParam params) {
        if (mCarouselNews == null) {
            return;
        }
        // The key joins the channel id with today's date from SimpleDate, so the flag covers one
        // channel for one day.
        haveAdvShow = DataHelper.getBooleanSF(mContext, mCarouselNews.getId() + SimpleDate.getYMDTime_(), false);
        //悬浮广告
        if (params != null && params.getSuspendBox() != null && params.getSuspendBox().getId() > 0) {
            final SuspendParam suspendParam = params.getSuspendBox();
            int suspendParamId = suspendParam.getId();
            // A non-empty string stored under the box id hides the floating advert; otherwise it
            // is shown.
            String drawId = DataHelper.getStringSF(mContext, "" + suspendParamId);
            if (!TextUtils.isEmpty(drawId))
                dragImageView.setVisibility(View.GONE);
            else {
                if (dragImageView != null) {
                    // Only when isClose is 1 is the box id passed to the view as its draw id;
                    // other values pass an empty string.
                    if (suspendParam.getIsClose() == 1) {
                        dragImageView.setDrawId("" + suspendParamId);
                    } else
                        dragImageView.setDrawId("");
                    dragImageView.setVisibility(View.VISIBLE);
                    // A click sets today's popup flag before opening the link, so a later
                    // openAdvView on the same day shows no popup.
                    dragImageView.setOnClickListener(v -> {
                        // 打开广告，设置广告弹出值为true
                        DataHelper.setBooleanSF(mContext, mCarouselNews.getId() + SimpleDate.getYMDTime_(), true);
                        DataHelper.setStringSF(mContext, SimpleDate.getYMDTime_(), SimpleDate.getYMDTime_());
                        WapDetailActivity.openWapLink(mContext, suspendParam.getLinkUrl(), suspendParam.getTitle(), suspendParam.getImgUrl(), suspendParam.getIsShare() == 1, true);
                    });
                    if (!TextUtils.isEmpty(suspendParam.getImgUrl())) {
                        dragImageView.setImageURI(suspendParam.getImgUrl());
                    }
                }
            }
        } else {
            // Without a floating box with a positive id the floating view is hidden.
            dragImageView.setVisibility(View.GONE);
        }
        //弹出广告
        if (params != null && params.getPopupBox() != null && params.getPopupBox().getId() > 0) {
            // The box is stored in the field because openAdvView reads it from there.
            popuBox = params.getPopupBox();
            openAdvView();
        }
    }

    private void openAdvView() {
        // Called only from showAdverts after its null check on mCarouselNews, which this line
        // needs.
        haveAdvShow = DataHelper.getBooleanSF(mContext, mCarouselNews.getId() + SimpleDate.getYMDTime_(), false);
        // The popup opens at most once per channel per day, because the flag is set before the
        // dialog opens.
        if (popuBox != null && !haveAdvShow) {
            // 打开广告，设置广告弹出值为true
            DataHelper.setBooleanSF(mContext, mCarouselNews.getId() + SimpleDate.getYMDTime_(), true);
            DataHelper.setStringSF(mContext, SimpleDate.getYMDTime_(), SimpleDate.getYMDTime_());
            AdvertActivity.openAdvertDialog(mContext, popuBox);
        }
    }

    /**
     * Holds its context and views weakly so a message still queued for two seconds does not keep
     * them alive; cleared references make it do nothing.
     */
    static class WeakRefHandler extends Handler {
        WeakReference<Context> mWeakContext;
        WeakReference<TextView> mWeakTextView;
        WeakReference<ImageView> mWeakImageView;

        WeakRefHandler(Context context, TextView textView, ImageView imageView) {
            mWeakContext = new WeakReference<>(context);
            mWeakTextView = new WeakReference<>(textView);
            mWeakImageView = new WeakReference<>(imageView);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = mWeakContext.get();
            if (context != null) {
                // Code 0 fades out the text tip and code 1 the image tip; any other code is
                // ignored.
                if (msg.what == 0) {
                    final TextView tvFrom = mWeakTextView.get();
                    final Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_title_tran);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The view is hidden only when the fade ends, and clearAnimation keeps
                            // it from staying in the faded frame.
                            if (tvFrom != null) {
                                tvFrom.clearAnimation();
                                tvFrom.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    if (tvFrom != null) {
                        tvFrom.startAnimation(anim);
                    }
                } else if (msg.what == 1) {
                    final ImageView ivFrom = mWeakImageView.get();
                    final Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_title_tran);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (ivFrom != null) {
                                ivFrom.clearAnimation();
                                ivFrom.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    if (ivFrom != null) {
                        ivFrom.startAnimation(anim);
                    }
                }
            }
        }
    }

    protected String getListPagerPalyTag() {
        // Returns the channel id as text, or null when no channel was passed.
        return mCarouselNews != null ? String.valueOf(mCarouselNews.getId()) : null;
    }

}
