/*
 * Full-screen picture gallery for a news item: a pager pages through images while a counter and
 * caption follow the visible picture, with download, share, collect and comment actions around it.
 * Content arrives one of two ways. With a nonzero news id from the bundle, the presenter fetches
 * the detail and answers through handlePictureRet. Otherwise the bundle's URL array is turned into
 * items locally. Both paths fill the index-aligned lists datas and imgUrlList, attach an adapter
 * and call setDataByPosition. A single tap on a photo shows or hides the top and bottom bars
 * through a delayed handler message, four slide animations and the shared isShow flag.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.StatusBarUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerPhotoBrowComponent;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailItem;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter;
import com.ixsafen.dznews.mvp.ui.news.adapter.SimpleViewPagerAdapter;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;

/**
 * 图片详情页面
 */
@Route(path = "/news/PhotoBrowActivity")
public class PhotoBrowActivity extends HBaseActivity<PhotoBrowPresenter> implements ViewPager.OnPageChangeListener, PhotoBrowContract.View, View.OnClickListener, BaseShareUtil.IShareCallBack {

    /**
     * Bundle keys read in initBundle: the image URL array, the starting page index and whether the
     * download button is shown.
     */
    public static final String KEY_IMAGE_TEXT_LIST = "KEY_IMAGE_TEXT_LIST";
    public static final String KEY_IMAGE_INDEX = "KEY_IMAGE_INDEX";
    public static final String KEY_SHOW_DOWNLOAD = "KEY_SHOW_DOWNLOAD";

    @BindView(R.id.photoViewPager)
    FixedViewPager photoViewPager;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.llBottom)
    View llBottom;
    @BindView(R.id.rlTopBar)
    View rlTopBar;
    @BindView(R.id.tvPageNum)
    TextView tvPageNum;
    @BindView(R.id.tvImgTitle)
    TextView tvImgTitle;
    @BindView(R.id.tvImgContent)
    TextView tvImgContent;
    @BindView(R.id.view_holder)
    ImageView mViewHolder;
    @BindView(R.id.rlBottomIcon)
    RelativeLayout rlBottomIcon;
    @BindView(R.id.ivPictureBack)
    ImageView ivPictureBack;
    @BindView(R.id.tvRightComment)
    TagTextView tvRightComment;
    @BindView(R.id.ibtnDonwload)
    ImageButton ibtnDonwload;
    @BindView(R.id.ibtnShare)
    ImageButton ibtnShare;
    @BindView(R.id.ibtnCollection)
    ImageButton ibtnCollection;

    /**
     * Slide animations for the two bars, loaded once in initAnim and started only from the
     * handler.
     */
    private Animation animTopOut;
    private Animation animTopIn;
    private Animation animbottomOut;
    private Animation animBottomIn;


    /**
     * Page currently shown. It starts from the bundle (default 0) and follows onPageSelected, so
     * savePicture and setDataByPosition act on the visible picture.
     */
    private int pageIndex;
    private boolean isShare = false;    //是否可以分享
    private boolean isCanDownload = true;
    /**
     * Image URLs passed in the bundle; used only when there is no news id.
     */
    private String[] imgArr;

    /**
     * Items behind the pager, kept index-aligned with imgUrlList so one page position selects both
     * the picture and its caption.
     */
    private ArrayList<PictureDetailItem> datas = new ArrayList<>();

    /**
     * True while the bars are visible. The handler flips it right after starting the animations,
     * so the animation callbacks see the target state.
     */
    private boolean isShow = true;
    /**
     * Message 0 is the delayed single-tap signal, and each delivery flips the bars between shown
     * and hidden with paired animations. The null checks let it run after the view fields have
     * been cleared.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isShow) {
                if (llBottom != null) llBottom.startAnimation(animbottomOut);
                if (rlTopBar != null) rlTopBar.startAnimation(animTopOut);
            } else {
                if (llBottom != null) llBottom.startAnimation(animBottomIn);
                if (rlTopBar != null) rlTopBar.startAnimation(animTopIn);
            }
            isShow = !isShow;
        }
    };

    /**
     * Created on the first share tap and reused after that.
     */
    private ShareDialog mShareDialog;
    /**
     * Set only by handlePictureRet, so the share button does nothing until fetched detail exists.
     */
    private PictureDetailData mPictureDetailData;

    private long newsId;
    private SimpleNews mSimpleNews;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoBrowComponent.builder()
                .appComponent(appComponent)
                .photoBrowModule(new PhotoBrowModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_brow;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle == null) {
            return false;
        } else {
            mSimpleNews = (SimpleNews) bundle.getSerializable("SimpleNewsData");
            if (mSimpleNews != null) {
                newsId = mSimpleNews.getId();
                isShare = mSimpleNews.getIsShare() == 1;
            }
            pageIndex = bundle.getInt(KEY_IMAGE_INDEX, 0);
            imgArr = bundle.getStringArray(KEY_IMAGE_TEXT_LIST);
            isCanDownload = bundle.getBoolean(KEY_SHOW_DOWNLOAD, true);
            return super.initBundle(bundle);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setStatusBarState();
        tvRightComment.textColor(getResources().getColor(R.color.white))
                .solidColor(DUtils.getAppColor(this)).update();
        // Consumes every touch on the icon bar so it is not passed on to views beneath it.
        rlBottomIcon.setOnTouchListener((v, event) -> true);

        initAnim();
        if (isShare) {
            ibtnShare.setVisibility(View.VISIBLE);
        } else {
            ibtnShare.setVisibility(View.GONE);
        }

        if (isCanDownload) {
            ibtnDonwload.setVisibility(View.VISIBLE);
        } else {
            ibtnDonwload.setVisibility(View.GONE);
        }

        // Collection state is read before the icon is drawn, so the button opens showing the
        // stored state.
        isCollected = DUtils.checkCollection(this, newsId);
        updateCollectionState();

        ivPictureBack.setOnClickListener(this);
        tvRightComment.setOnClickListener(this);
        ibtnDonwload.setOnClickListener(this);
        ibtnShare.setOnClickListener(this);
        ibtnCollection.setOnClickListener(this);
        // Long captions scroll inside the text view; setDataByPosition resets that scroll on every
        // page change.
        tvImgContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void setStatusBarState() {
        StatusBarUtils.setDColor(this, Color.BLACK);
        StatusBarUtils.setDarkMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A nonzero id means the pictures come from the presenter, which answers through
        // handlePictureRet, so nothing is bound here in that case.
        if (newsId != 0) {
            mPresenter.getPictureDetail(newsId);
        } else {
            if (imgArr != null && imgArr.length > 0) {
                // Bare URLs have no news item behind them, so the comment, collection and share
                // controls are hidden.
                tvRightComment.setVisibility(View.GONE);
                ibtnCollection.setVisibility(View.GONE);
                ibtnShare.setVisibility(View.GONE);
                for (String anImgArr : imgArr) {
                    PictureDetailItem model = new PictureDetailItem();
                    model.setImgUrl(anImgArr);
                    datas.add(model);
                    imgUrlList.add(model.getImgUrl());
                }
            }
            // With an absent or empty array, no adapter is set and the placeholder view stays
            // visible.
            if (imgUrlList.size() > 0) {
                SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(PhotoBrowActivity.this, imgUrlList);
                adapter.setOnPhotoViewClickListener(new SimpleViewPagerAdapter.OnPhotoViewClickListener() {
                    @Override
                    public void onPhotoClick() {
                        // This filters out double taps. The first tap posts message 0 to fire
                        // after 300 ms, and a second tap inside that window removes it. For
                        // example, taps at 0 ms and 200 ms toggle nothing, while a lone tap
                        // toggles the bars at 300 ms.
                        if (handler.hasMessages(0)) {
                            handler.removeMessages(0);//双击或二次单击之后取消点击事件,区分单击或者双击
                        } else {
                            handler.sendEmptyMessageDelayed(0, 300);
                        }
                    }
                });
                photoViewPager.setAdapter(adapter);
                // The pager jumps to the start page before the listener is added, so
                // onPageSelected is not called for it, and the caption and counter are filled by
                // hand on the next line.
                photoViewPager.setCurrentItem(pageIndex);
                photoViewPager.addOnPageChangeListener(this);
                setDataByPosition(pageIndex);
                mViewHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the 1-based counter and the caption for a position; for example, index 2 of 5 items
     * shows "3/5". A position at or past the list size changes nothing.
     */
    private void setDataByPosition(int pageIndex) {
        if (datas != null) {
            if (pageIndex < datas.size()) {
                PictureDetailItem model = datas.get(pageIndex);
                tvPageNum.setText((pageIndex + 1) + "/" + datas.size());
                // Resets the scroll so a new caption starts at its top instead of at the previous
                // caption's offset.
                tvImgContent.scrollTo(0, 0);
                tvImgContent.setText(model.getMeno());
            }
        }
    }

    /**
     * Both top animations share AnimListener. The bottom ones use their own listeners, which make
     * the bottom bar visible when sliding in starts and gone when sliding out ends.
     */
    private void initAnim() {
        animTopOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_out);
        animTopOut.setAnimationListener(new AnimListener());
        animbottomOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_out);
        animbottomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llBottom.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animTopIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_in);
        animTopIn.setAnimationListener(new AnimListener());
        animBottomIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_in);
        animBottomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (llBottom != null)
                    llBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Listener for the top-bar animations. It reads isShow, which already holds the target state
     * when these callbacks run.
     */
    public class AnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            if (isShow && rlTopBar != null) {
                rlTopBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After an exit, both bars are set gone so the hidden bars no longer receive taps; the
            // animation alone only moves where they are drawn.
            if (!isShow) {
                if (rlTopBar != null)
                    rlTopBar.setVisibility(View.GONE);
                if (llBottom != null)
                    llBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps pageIndex in step with swipes so that download and the caption act on the shown
     * picture.
     */
    @Override
    public void onPageSelected(int pageIndex) {
        this.pageIndex = pageIndex;
        setDataByPosition(pageIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // The message must be non-null; it is checked before the toast is shown.
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // DUtils adds or removes the collection first, then the local flag and icon are
            // flipped without re-reading storage.
            case R.id.ibtnCollection:
                if (isCollected) {
                    DUtils.cancelCollectNews(this, newsId);
                } else {
                    DUtils.doCollectNews(this, mSimpleNews);
                }
                isCollected = !isCollected;
                updateCollectionState();
                break;
            case R.id.ibtnDonwload:
                savePicture();
                break;
            case R.id.ibtnShare:
                // Sharing needs fetched detail, so with bare URLs the tap does nothing. The dialog
                // keeps the title, memo, share URL and image from the first time it was built.
                if (mPictureDetailData != null) {
                    if (mShareDialog == null) {
                        mShareDialog = new ShareDialog(this);
                        mShareDialog.initData(this, mPictureDetailData.getTitle(), mPictureDetailData.getMeno(),
                                mPictureDetailData.getShareUrl(), mPictureDetailData.getImgUrl());
                    }
                    mShareDialog.show();
                }
                break;
            case R.id.ivPictureBack:
                PageSkip.finishActivity(this);
                break;
            case R.id.tvRightComment:
                // Opens the comment page for this news id; the button is hidden in URL mode.
                DetailCommentsActivity.openDetailCommentPage(this, newsId, 0L);
                break;
            default:
                break;
        }
    }

    /**
     * Downloads the current picture into the app's storage root. The file name is the MD5 of the
     * URL plus ".gif" when the URL ends in .gif or .GIF, and ".jpg" otherwise, so the same URL
     * always maps to the same name. It relies on pageIndex being inside datas.
     */
    private void savePicture() {
        if (datas != null && datas.size() > 0 && pageIndex >= 0) {
            PictureDetailItem photo = datas.get(pageIndex);
            if (photo != null) {
                String imgUrl = photo.getImgUrl();
                String imgType = ".jpg";
                if (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) {
                    imgType = ".gif";
                }
                String name = MD5.getMD5(imgUrl) + imgType;
                String path = FileUtils.getAppSDRoot(this, true);
                // The download runs on the io scheduler and reports back on the main thread.
                // Progress updates are ignored, an error shows a toast, and completion shows a
                // snackbar.
                RxDownload.getInstance(this).download(imgUrl, name, path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(downloadStatus -> {
                        }, throwable -> {
                            DZToastUtil.showShort("下载失败");
                        }, () -> {
                            String totalPath = path + "/" + name;
                            UiUtils.snackbarText("保存成功,请到相册查看");
                            // Asks the media scanner to index the new file so it appears in the
                            // gallery.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(totalPath))));
                        });
            }
        }
    }

    /**
     * Called by the share utility after a successful share; it maps the SDK platform to the
     * integer code the presenter reports along with the news id.
     */
    @Override
    public void shareSuccess(SHARE_MEDIA platform) {
        int plat = BaseShareUtil.changePlatform(platform);
        mPresenter.forwardNews(newsId, plat);
    }

    @Override
    public void handlePictureRet(PictureDetailData pictureDetailData) {
        if (pictureDetailData != null) {
            mPictureDetailData = pictureDetailData;
            List<PictureDetailItem> contentImages = pictureDetailData.getContentImage();
            imgUrlList.clear();
            datas.clear();
            if (contentImages != null && contentImages.size() > 0) {
                datas.addAll(contentImages);
                for (PictureDetailItem pictureDetailItem : contentImages) {
                    imgUrlList.add(pictureDetailItem.getImgUrl());
                }
                SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(this, imgUrlList);
                adapter.setOnPhotoViewClickListener(new SimpleViewPagerAdapter.OnPhotoViewClickListener() {
                    @Override
                    public void onPhotoClick() {
                        if (handler.hasMessages(0)) {
                            handler.removeMessages(0);//双击或二次单击之后取消点击事件,区分单击或者双击
                        } else {
                            handler.sendEmptyMessageDelayed(0, 300);
                        }
                    }
                });
                photoViewPager.setAdapter(adapter);
                photoViewPager.setCurrentItem(pageIndex);
                photoViewPager.addOnPageChangeListener(this);
                setDataByPosition(pageIndex);
                mViewHolder.setVisibility(View.GONE);
            }
            tvImgTitle.setText(pictureDetailData.getTitle());
            // The comment button is shown only when getCanComment() returns 1.
            if (pictureDetailData.getCanComment() == 1) {//是否可以评论
                canComment = true;
            } else {
                canComment = false;
            }
            if (canComment) {
                tvRightComment.setVisibility(View.VISIBLE);
            } else {
                tvRightComment.setVisibility(View.GONE);
            }

            // A positive count replaces the label with the number, so 12 shows "12"; zero or less
            // shows the fixed label.
            if (pictureDetailData.getComments() > 0) {
                tvRightComment.setText(pictureDetailData.getComments() + "");
            } else {
                tvRightComment.setText("评论");
            }
        }
    }

    /**
     * canComment is written from the detail result. isCollected mirrors storage from initWidget
     * and is flipped on each collection tap.
     */
    private boolean canComment = false;
    private boolean isCollected = false;

    /**
     * Picks the selected or the normal icon from isCollected.
     */
    private void updateCollectionState() {
        if (isCollected) {
            ibtnCollection.setImageResource(R.mipmap.collection_selected);
        } else {
            ibtnCollection.setImageResource(R.mipmap.collection_normal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes activity results on to the share SDK so that share flows which open other
        // activities can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * URLs handed to the pager adapter, one for each entry in datas.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
}
