/*
 * Shows the detail page of one news article. initBundle reads the item, and the base title bar is
 * hidden in favour of custom back, title and comment-count views. A NewsDetailFragment is hosted
 * in a container, with a comment bar at the bottom. initData calls onClickEmptyLayout, which adds
 * the fragment only when there is network access and a nonzero id; the same method handles
 * retries. A SimpleNews event on the main thread replaces the stored item, refreshes the comment
 * bar and count, and gives the bar the fragment's web view. Activity results go on to the share
 * SDK.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.UMShareAPI;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.StatusBarUtils;
import com.ixsafen.dznews.di.component.news.DaggerNewsDetailComponent;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.tools.CommentCountUtil;
import com.ixsafen.dznews.mvp.ui.news.fragment.NewsDetailFragment;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/NewsDetailActivity")
public class NewsDetailActivity extends HBaseTitleActivity<NewsDetailPresenter>
        implements NewsDetailContract.View {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.detailCommentBar)
    DetailCommentBar detailCommentBar;
    /**
     * Stays 0 when the bundle has no news item, and then onClickEmptyLayout adds no fragment.
     */
    private long mNewsId;
    private String mLink;
    private String mTemplate;

    private SimpleNews mSimpleNews;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this activity as the view, then injects
        // the presenter.
        DaggerNewsDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .newsDetailModule(new NewsDetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        if (null != bundle) {
            mSimpleNews = (SimpleNews) bundle.getSerializable("SimpleNewsData");
            if (mSimpleNews != null){
                mNewsId = mSimpleNews.getId();
                mLink = mSimpleNews.getLinkUrl();
                mTemplate = mSimpleNews.getTemplate();
            }
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // super runs first, and the comment bar then uses the mSimpleNews stored by initBundle.
        super.initWidget(savedInstanceState);
        setStatusBarState();
        setNewsDetailTitleBar();
        detailCommentBar.setSimpleNews(mSimpleNews);
        detailCommentBar.show();
    }

    private void setStatusBarState() {
        StatusBarUtils.setDColor(this, Color.WHITE);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        onClickEmptyLayout();
    }


    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        if (DeviceUtils.hasInternet(this)) {
            if (mNewsId != 0) {
                mEmptyLayout.setVisibility(View.GONE);
                // Looking the fragment up by its class-name tag means a retry reuses the fragment
                // already added instead of adding a second one.
                mFragment = findFragment(NewsDetailFragment.class.getName());
                if (mFragment == null) {
                    mFragment = NewsDetailFragment
                            .newInstance(mNewsId, mLink, mTemplate);
                    addFragment(R.id.llNewsDetailfragment, mFragment, NewsDetailFragment.class.getName());
                }
            }
        } else {
            // Without network access, error type 1 is shown and no fragment is added.
            mEmptyLayout.setErrorType(1);
        }


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to UMShareAPI so that share flows started from this page get
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // Any message switches the empty layout to error type 1; its text is replaced only when
        // the message is non-empty.
        mEmptyLayout.setErrorType(1);
        if (!TextUtils.isEmpty(message))
            mEmptyLayout.setErrorMessage(message);
    }

    /**
     * 跳转
     *
     * @param intent
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * 关闭
     */
    @Override
    public void killMyself() {

    }

    /**
     * 设置新闻详情标题栏样式
     */
    private void setNewsDetailTitleBar() {
        // The base title bar and divider are hidden, and tvTitle and tvRight act as the header
        // instead.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        tvTitle.setText("详情");
        tvRight.setBackground(AppColorUtils
                .setGradientDrawable(DensityUtil.dp2px(12.0F), DUtils.getAppColor(this)));
        // The comment button is hidden only for a known item whose canComment is not 1; with no
        // item it stays visible, but a click then does nothing.
        if (mSimpleNews != null && mSimpleNews.getCanComment() != 1) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivBack, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                scrollToFinishActivity();
                break;
            case R.id.tvRight:
                if (mSimpleNews != null) {
                    // Opens the comment list for this news id and type.
                    DetailCommentsActivity.openDetailCommentPage(this, mNewsId, mSimpleNews.getType());
                }
                break;
        }
    }

    @Override
    public void handleNewsDetail(SimpleNews detailBean) {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(final SimpleNews detailBean) {
        // mFragment may still be null if the event arrives before the fragment is added, so the
        // web view is linked only when it exists.
        NewsDetailFragment detailFragment = (NewsDetailFragment) mFragment;
        if (detailBean != null) {
            mSimpleNews = detailBean;
            detailCommentBar.setSimpleNews(detailBean);
            detailCommentBar.show();
            // Same visibility rule as in setNewsDetailTitleBar, applied to the newly received
            // item.
            if (detailBean.getCanComment() != 1) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
            }
            if (detailFragment != null) {
                detailCommentBar.setWebView(detailFragment.getDetailWebView());
            }
            // The button text becomes the item's comment count, formatted by CommentCountUtil.
            tvRight.setText(CommentCountUtil
                    .formatCount(detailBean.getComments()));
        }
    }

}
