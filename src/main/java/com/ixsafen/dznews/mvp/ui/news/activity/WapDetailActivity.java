/*
 * Shows a web page inside a WapDetailFragment, with a top bar (back, exit, reload, share) and an
 * optional bottom bar (back, refresh). Callers start it through openWapLink, which puts the URL,
 * title, share image and flags into a Bundle and routes it through PageSkip. initBundle reads
 * those keys from the Bundle it is given, initWidget applies them to the views, and initData adds
 * the fragment. The fragment calls back through setExitVisiable and setTitleContent. Successful
 * shares reach the presenter as shareSuc with the news id. When the H5 flag is set, the presenter
 * fetches the news detail, and its link is then loaded into the fragment.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerWapDetailComponent;
import com.ixsafen.dznews.di.module.news.WapDetailModule;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.WapDetailPresenter;
import com.ixsafen.dznews.mvp.ui.news.fragment.WapDetailFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import timber.log.Timber;

@Route(path = "/news/WapDetailActivity")
public class WapDetailActivity extends HBaseActivity<WapDetailPresenter> implements WapDetailContract.View, View.OnClickListener, WapDetailFragment.WapEventCallback, BaseShareUtil.IShareCallBack {

    @BindView(R.id.rlTopBar)
    RelativeLayout rlWapTopBar;

    @BindView(R.id.ibtnBack)
    ImageView ibtnBack;

    @BindView(R.id.ibtnExit)
    ImageView ibtnExit;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.ibtnReload)
    ImageView ibtnReload;

    @BindView(R.id.ibtnShare_top)
    ImageView ibtnShareTop;


    @BindView(R.id.bottomView)
    RelativeLayout bottomView;

    @BindView(R.id.wapBack)
    ImageButton wapBack;

    @BindView(R.id.wapRefresh)
    ImageButton wapRefresh;

    private String wapTitle;
    private String wapUrl;
    private String shareImage;
    private String template;
    /**
     * Stays 0 unless the bundle carries newsId, so shares from pages opened without a news id
     * report 0 to shareSuc.
     */
    private long mNewsId = 0L;

    private boolean isShare = false;
    private boolean isNeedBottomView = false;
    private boolean mShowTopRefresh = true;
    /**
     * Read only from the KEY_TO_WAP_FROM_H5 key, which no openWapLink overload writes; when true,
     * initData asks the presenter for the news detail.
     */
    private boolean isFromH5 = false;

    /**
     * Created on the first share and reused for later ones.
     */
    private ShareDialog mShareDialog;

    /**
     * 打开外链
     */
    public static void openWapLink(Context context, String wapUrl, String title, String shareImage, boolean isShare, boolean isNeedBottomView) {
        // Passes showFreshUp as true, so the top reload button stays visible.
        openWapLink(context, wapUrl, title, shareImage, isShare, isNeedBottomView, true);
    }

    /**
     * 打开外链
     */
    public static void openWapLink(Context context, String wapUrl, String title, String shareImage, boolean isShare, boolean isNeedBottomView, boolean showFreshUp) {
        // These keys must match the ones initBundle reads, or the values fall back to its
        // defaults.
        Bundle mBundle = new Bundle();
        mBundle.putString("wapUrl", wapUrl);
        mBundle.putString("wapTitle", title);
        mBundle.putString("shareImage", shareImage);
        mBundle.putBoolean("isShare", isShare);
        mBundle.putBoolean("isNeedBottomView", isNeedBottomView);
        mBundle.putBoolean("mShowTopRefresh", showFreshUp);
        // The path must equal the @Route path on this class for PageSkip to reach it.
        PageSkip.startActivity(context, "/news/WapDetailActivity", mBundle);
    }

    /**
     * 打开外链
     */
    public static void openWapLink(Context context, SimpleNews newsInfo) {
        Bundle mBundle = new Bundle();
        // Only this overload supplies newsId and template, which share statistics and the detail
        // request use.
        mBundle.putLong("newsId", newsInfo.getId());
        mBundle.putString("template", newsInfo.getTemplate());
        mBundle.putString("wapUrl", newsInfo.getLinkUrl());
        mBundle.putString("wapTitle", newsInfo.getTitle());
        mBundle.putString("shareImage", newsInfo.getImgUrl());
        // Only the value 1 turns sharing on; 0, 2 or any other value hides the share button.
        mBundle.putBoolean("isShare", newsInfo.getIsShare() == 1L);
        // News opened this way always hides the bottom bar and shows the top reload button.
        mBundle.putBoolean("isNeedBottomView", false);
        mBundle.putBoolean("mShowTopRefresh", true);
        PageSkip.startActivity(context, "/news/WapDetailActivity", mBundle);
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        // When the Bundle is null, every field keeps its default and false is returned without
        // calling super. Otherwise each key is read with a default (news id 0, flags false except
        // mShowTopRefresh, which defaults to true), and super supplies the result.
        if (savedInstanceState != null) {
            mNewsId = savedInstanceState.getLong("newsId", 0L);
            template = savedInstanceState.getString("template");
            wapTitle = savedInstanceState.getString("wapTitle");
            wapUrl = savedInstanceState.getString("wapUrl");
            shareImage = savedInstanceState.getString("shareImage");
            isShare = savedInstanceState.getBoolean("isShare", false);
            isNeedBottomView = savedInstanceState.getBoolean("isNeedBottomView", false);
            mShowTopRefresh = savedInstanceState.getBoolean("mShowTopRefresh", true);
            isFromH5 = savedInstanceState.getBoolean("KEY_TO_WAP_FROM_H5", false);
            return super.initBundle(savedInstanceState);
        }
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWapDetailComponent
                .builder()
                .appComponent(appComponent)
                .wapDetailModule(new WapDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wap_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reuses a fragment already registered under the class name, so the page is not added
        // twice. Only when none is found is a new one created with the current URL and title.
        mFragment = findFragment(WapDetailFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.wap_fragment_contain,  WapDetailFragment.newInstance(wapUrl, wapTitle, this),  WapDetailFragment.class.getName());
        }

        if (isFromH5) {
            // The reply arrives in handleNewsDetail.
            mPresenter.getNewsDetail(mNewsId, template);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The top bar takes the app-wide color instead of a fixed layout color.
        rlWapTopBar.setBackgroundColor(DUtils.getAppColor(this));
        ibtnBack.setOnClickListener(this);
        ibtnExit.setOnClickListener(this);
        ibtnReload.setOnClickListener(this);
        ibtnShareTop.setOnClickListener(this);

        wapBack.setOnClickListener(this);
        wapRefresh.setOnClickListener(this);

        tvTitle.setText(wapTitle);

        // Exit starts hidden; the fragment can show it later through setExitVisiable.
        ibtnExit.setVisibility(View.GONE);

        if (isShare) {
            ibtnShareTop.setVisibility(View.VISIBLE);
        } else {
            ibtnShareTop.setVisibility(View.GONE);
        }

        if (isNeedBottomView) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }

        ibtnReload.setVisibility(mShowTopRefresh ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnBack:
                // First steps back through the page history. The activity closes only when the
                // fragment is missing or has no history.
                if (mFragment != null && ((WapDetailFragment) mFragment).canGoBack()) {
                    ((WapDetailFragment) mFragment).goBack();
                } else {
                    PageSkip.finishActivity(this);
                }
                break;
            case R.id.ibtnExit:
                PageSkip.finishActivity(this);
                break;
            case R.id.ibtnReload:
                if (mFragment != null) {
                    ((WapDetailFragment) mFragment).reload();
                }
                break;
            case R.id.ibtnShare_top:
                doWapShare();
                break;

            // Unlike the top back button, this one only navigates inside the page and never closes
            // the activity.
            case R.id.wapBack:
                if (mFragment != null) {
                    ((WapDetailFragment) mFragment).goBack();
                }
                break;
            case R.id.wapRefresh:
                if (mFragment != null) {
                    ((WapDetailFragment) mFragment).reload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void doWapShare() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        // Each time the dialog opens, it is refilled with the title, URL and share image, with an
        // empty string as the second text argument.
        mShareDialog.initData(this, wapTitle, "", wapUrl, shareImage);
        mShareDialog.show();
    }

    @Override
    public void setExitVisiable(int visiableValue) {
        ibtnExit.setVisibility(visiableValue);
    }

    @Override
    public void setTitleContent(String mTitle) {
        // Changes only the title shown; wapTitle, which sharing uses, keeps the value passed at
        // launch.
        tvTitle.setText(mTitle);
    }

    /**
     * The loading, message, launch and kill callbacks of the view contract do nothing in this
     * activity.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void shareSuccess(SHARE_MEDIA share_media) {
        // A null platform skips the report. Otherwise BaseShareUtil.changePlatform maps the
        // platform to an int type, which is sent with mNewsId.
        if (share_media != null) {
            int shareType = BaseShareUtil.changePlatform(share_media);
            mPresenter.shareSuc(mNewsId, shareType);
        }
    }

    @Override
    public void handleShareStatics(DBaseResult data) {
        // Only logs on a non-null result; a null result is ignored.
        if (data != null) {
            Timber.i("新闻分享统计succ");
        }
    }

    @Override
    public void handleNewsDetail(SimpleNews data) {
        // Loads the link only when data is non-null and its link is non-empty; otherwise the
        // current page stays as it is.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getLinkUrl())) {
                ((WapDetailFragment) mFragment).loadNetUrl(data.getLinkUrl());
            }
        }
    }
}
