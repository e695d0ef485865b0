/*
 * Shows one uploaded content item fetched by id through UploadContentPresenter: title, author name
 * and avatar, upload time, text and an image banner. initBundle reads the id and title from the
 * bundle, and initData asks the presenter for the item. The presenter answers through the
 * UploadContentContract.View callbacks, chiefly handleUploadContentData and showNoData. Tapping a
 * banner image opens the photo browser at that image, with every image URL of the item.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/PokeDetailActivity")
public class PokeDetailActivity extends HBaseTitleActivity<UploadContentPresenter> implements UploadContentContract.View {

    /**
     * 轮播（Banner）控件
     */
    @BindView(R.id.t_header_rat_banner)
    CusConvenientBanner mBanner;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * 标题
     **/
    private String title;
    /**
     * 内容id
     **/
    private long contentId;

    /**
     * Banner pages rebuilt by handleUploadContentData; each carries only an image URL and its
     * meno.
     */
    List<CarouselNews> list;
    /**
     * Image URLs in banner order, passed to the photo browser; null until an item with at least
     * one image has been shown.
     */
    String[] arrStr;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a component from the app component and a module wrapping this view, then injects
        // this activity, which sets the mPresenter that initData calls.
        DaggerUploadContentComponent
                .builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_poke_detail;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.lost_detail_title);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // The id defaults to 0 and the title to an empty string when the keys are missing.
            contentId = bundle.getLong("KEY_CONTENT_ID", 0);
            title = bundle.getString("KEY_CONTENT_TITLE", "");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        //设置图片轮播尺寸
        mBanner.getLayoutParams().height = UiUtils.getScreenWidth(this) / 2;
        mBanner.requestLayout();
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        mTitleBar.setTitle(title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter reports back through this view's callbacks, such as
        // handleUploadContentData for the item and showNoData or showMessage otherwise.
        mPresenter.getUploadContent(contentId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Sets the empty layout to type 4 when loading ends; showLoading changes nothing.
        mEmptyLayout.setErrorType(4);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the network error text.
        DZToastUtil.showShort(message != null ? message : getString(R.string.net_error));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showNoData(String message) {
        // Only an exact match with the network error text gives type 1 with the message shown in
        // the empty layout; any other message gives type 5 and a toast.
        if (TextUtils.equals(message, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(5);
            DZToastUtil.showShort(message != null ? message : getString(R.string.net_error));
        }
    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> data) {

    }

    @Override
    public void handleUploadData(DBaseResult ret) {

    }

    @Override
    public void handleUserData(DBaseResult<DUser> ret) {

    }

    /**
     * 单张图片显示监听
     **/
    NormalBannerHolderView.IOnItemClick lick = new NormalBannerHolderView.IOnItemClick() {
        @Override
        public void itemClick(int position) {
            // Opens the photo browser with every URL in arrStr, starting at the tapped index, with
            // download shown; arrStr is filled before any holder using this listener is created.
            Bundle bundle = new Bundle();
            bundle.putStringArray("KEY_IMAGE_TEXT_LIST", arrStr);
            bundle.putInt("KEY_IMAGE_INDEX", position);
            bundle.putBoolean("KEY_SHOW_DOWNLOAD", true);
            PageSkip.startActivity(PokeDetailActivity.this, "/news/PhotoBrowActivity", bundle);
        }
    };

    @Override
    public void handleUploadContentData(UploadContentItemData ret) {
        if (ret != null) {
            tvTime.setText("发布时间：" + ret.getUploadTime());
            tvTitle.setText(ret.getTitle());
            tvUserName.setText(ret.getUserName());
            // The avatar is circle-cropped and skips the disk cache; the DUtils signature is part
            // of Glide's cache key, so a new signature value loads the image again instead of
            // reusing the cached one.
            GlideApp.with(this).load(ret.getUserAvatar()).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).signature(new ObjectKey(DUtils.getUserHeadImageSignature(this))).placeholder(R.mipmap.user_head_default).into(ivUserHead);
            tvContent.setText(ret.getUploadContent());
            // A null image list leaves the banner untouched, an empty one hides it, and any other
            // list rebuilds the banner from scratch.
            if (ret.getContentImage() != null) {
                if (ret.getContentImage().size() == 0) {
                    mBanner.setVisibility(View.GONE);
                } else {
                    mBanner.setVisibility(View.VISIBLE);
                    // A new list and a new array on each call, so a later result fully replaces
                    // earlier pages and URLs.
                    list = new ArrayList<>();
                    int size = ret.getContentImage().size();
                    arrStr = new String[size];
                    for (int i = 0; i < size; i++) {
                        CarouselNews carouselNews = new CarouselNews();
                        carouselNews.setImgUrl(ret.getContentImage().get(i).getImgUrl());
                        carouselNews.setMeno(ret.getContentImage().get(i).getMeno());
                        arrStr[i] = ret.getContentImage().get(i).getImgUrl();
                        list.add(carouselNews);
                    }
                    //先停止翻动
                    mBanner.stopTurning();
                    mBanner.setPages(new CBViewHolderCreator<NormalBannerHolderView>() {
                        @Override
                        public NormalBannerHolderView createHolder() {
                            NormalBannerHolderView holder = new NormalBannerHolderView();
                            // Every holder gets the same listener, so a tap on any page reaches
                            // itemClick with that page's position.
                            holder.openGallery(lick);
                            return holder;
                        }
                    }, list)
                            //设置指示器、并配置显示样式
                            .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
                    //重新显示
                    mBanner.notifyDataSetChanged();
                    //设置指示器位置
                    mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    //单数据源停止翻页
                    if (list.size() > 1) {
                        // Pages turn every 5000 ms only with at least two images; with a single
                        // image the indicators are hidden and manual swiping is turned off.
                        mBanner.startTurning(5000);
                    } else {
                        mBanner.setPointViewVisible(false);
                        mBanner.setManualPageable(false);
                    }
                }
            }
        }
    }
}
