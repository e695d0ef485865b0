/*
 * Provides a bottom action bar for detail pages: comment entry, share, collect, font size, up/down
 * votes and a link to the comments page. setSimpleNews loads share visibility plus like, hate and
 * collection state from local storage via DUtils. show(pagerType) then makes the bar visible and
 * chooses which buttons appear for news or video pages. Taps update icons and local flags first,
 * then call CommentBarPresenter for server-side actions; the presenter answers through the
 * CommentBarContract.View methods. An attached web view receives JavaScript calls for font size
 * and for reloading comments after a successful post.
 */
package com.ixsafen.dznews.mvp.ui.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ColorUtil;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.mvp.contract.user.CommentBarContract;
import com.ixsafen.dznews.mvp.model.data.user.CommentBarModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.user.CommentBarPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.widget.control.HorizontalFontBar;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

public class DetailCommentBar extends RelativeLayout implements CommentBarContract.View, View.OnClickListener, BaseShareUtil.IShareCallBack,
        HorizontalFontBar.IFontSizeCallBack {
    private Context mContext;

    private TextView tvCommentEditor;
    private ImageButton ibtnShare;
    private ImageButton ibtnCollection;
    private ImageButton ibtnFontSize;
    private ImageView ibtnUp;
    private ImageView ibtnDown;
    private ImageButton ibtnSkipCommentPage;
    private TextView tvCommentNum;
    private ShareDialog mShareDialog;
    private UICommentInputView uiCommentInputView;
    private HorizontalFontBar horizontalFontBar;
    private CommentBarPresenter mPresenter;
    private SimpleNews simpleNews;
    private HBaseApplication mApplication;
    /**
     * Fill-parent params shared by the font bar and comment input overlays that are added to the
     * host activity's content.
     */
    private ViewGroup.LayoutParams params;
    private boolean isCollection = false;
    /**
     * isLike and isHate mirror the up/down icons; after any vote tap at most one of them is true.
     */
    private boolean isLike;
    private boolean isHate;
    private X5AdvancedWebView mWebView;

    /**
     * Compared by show(int); any other value only makes the bar visible and sets the count text.
     */
    public static int PAGER_TYPE_NEWSDETAIL = 0;
    public static int PAGER_TYPE_VIDEODETAIL = 1;
    /**
     * Six labels handed to the font bar each time it opens.
     */
    String[] items = { "小", "中", "大", "超大", "巨大", "极大" };

    public DetailCommentBar(Context context) {
        this(context, null);
    }

    public DetailCommentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailCommentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mApplication = HBaseApplication.getInstance();
        // The presenter is built by hand from the application component, with this view as its
        // contract View, so presenter results arrive in the overrides below.
        mPresenter = new CommentBarPresenter(new CommentBarModel(mApplication.getAppComponent().repositoryManager(), mApplication), this,
                mApplication.getAppComponent().rxErrorHandler(), mApplication);
        params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View barView = LayoutInflater.from(mContext).inflate(R.layout.layout_barview, this, true);
        tvCommentEditor = (TextView) barView.findViewById(R.id.comment_editor);
        ibtnShare = (ImageButton) barView.findViewById(R.id.ibtnShare);
        ibtnCollection = (ImageButton) barView.findViewById(R.id.ibtnCollection);
        ibtnFontSize = (ImageButton) barView.findViewById(R.id.ibtnFont);
        ibtnUp = (ImageView) barView.findViewById(R.id.ibtnUp);
        ibtnDown = (ImageView) barView.findViewById(R.id.ibtnDown);
        ibtnSkipCommentPage = (ImageButton) barView.findViewById(R.id.ibtnSkipCommentPage);
        tvCommentNum = (TextView) barView.findViewById(R.id.tvCommentNum);
        tvCommentEditor.setOnClickListener(this);
        ibtnShare.setOnClickListener(this);
        ibtnCollection.setOnClickListener(this);
        ibtnFontSize.setOnClickListener(this);
        ibtnUp.setOnClickListener(this);
        ibtnDown.setOnClickListener(this);
        ibtnSkipCommentPage.setOnClickListener(this);
        // Stays invisible until show() is called.
        setVisibility(View.INVISIBLE);
    }

    @Override public void onClick(View view) {
        int viewID = view.getId();
        switch (viewID) {
        case R.id.comment_editor:
            // When the app setting requires login, the presenter checks it and answers in
            // checkLogin(boolean, int) with this same viewID.
            if (DUtils.getAppCommentIsNeedLogin(mContext)) {
                mPresenter.checkLogin(viewID);
            } else {
                showCommentView();
            }
            break;
        case R.id.ibtnCollection:
            if (simpleNews != null) {
                // Un-collecting only updates local storage and the icon. Collecting also stores
                // the news locally and sends presenter.collection.
                if (isCollection) {
                    ibtnCollection.setImageResource(R.mipmap.collection_normal);
                    DUtils.cancelCollectNews(mContext, simpleNews.getId());
                    DZToastUtil.showShort("取消收藏");
                } else {
                    ibtnCollection.setImageResource(R.mipmap.collection_selected);
                    DUtils.doCollectNews(mContext, simpleNews);
                    DZToastUtil.showShort("收藏成功");
                    mPresenter.collection(simpleNews.getId());
                }
                // Flipped after the branch, so the branch above acts on the old state.
                isCollection = !isCollection;
            }
            break;
        case R.id.ibtnShare:
            showShareDiaog();
            break;
        case R.id.ibtnFont:
            showFontSizeBar();
            break;
        case R.id.ibtnDown:
            // A down vote first clears any up vote locally (flag and icon), then toggles hate.
            // Example: isLike true and isHate false: the up icon becomes normal, the down icon
            // focused, hateNews is sent and isHate becomes true.
            if (simpleNews != null) {
                isLike = false;
                ibtnUp.setImageResource(R.mipmap.detail_up_normal);
                if (isHate) {
                    ibtnDown.setImageResource(R.mipmap.detail_down_normal);
                    mPresenter.cancleHateNews(simpleNews.getId());
                } else {
                    ibtnDown.setImageResource(R.mipmap.detail_down_focus);
                    mPresenter.hateNews(simpleNews.getId());
                }
                isHate = !isHate;
                // Stores the already-flipped state; the same toast shows whether hate was set or
                // cleared.
                DUtils.doNewsHate(mContext, simpleNews.getId(), isHate);
                DZToastUtil.showShort(R.string.hate_succ);
            }
            break;
        case R.id.ibtnUp:
            if (simpleNews != null) {
                isHate = false;
                ibtnDown.setImageResource(R.mipmap.detail_down_normal);
                if (isLike) {
                    ibtnUp.setImageResource(R.mipmap.detail_up_normal);
                    mPresenter.cancelLikeNews(simpleNews.getId());
                } else {
                    ibtnUp.setImageResource(R.mipmap.detail_up_focus);
                    mPresenter.likeNews(simpleNews.getId());
                }
                // Mirrors the down-vote branch: the hate state is cleared locally and the like
                // state toggled, stored and toasted.
                isLike = !isLike;
                DUtils.doNewsLiked(mContext, simpleNews.getId(), isLike);
                DZToastUtil.showShort(R.string.like_succ);
            }
            break;
        case R.id.ibtnSkipCommentPage:
            if (simpleNews != null)
                DetailCommentsActivity.openDetailCommentPage(mContext, simpleNews.getId(), 0);
            break;
        default:
            break;
        }
    }

    private void showFontSizeBar() {
        // Created once, lazily, and added to the host activity's content view, so mContext must be
        // an Activity; later calls reuse it.
        if (horizontalFontBar == null) {
            horizontalFontBar = new HorizontalFontBar(mContext);
            ((Activity) mContext).addContentView(horizontalFontBar, params);
            String appColor = ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext));
            horizontalFontBar.setProgressBg(AppColorUtils.newSelector(mContext, appColor), appColor);
            horizontalFontBar.setIFontSizeCallBack(this);
        }
        // Items are reapplied and the bar is shown on every call, including the first.
        horizontalFontBar.setItems(items);
        horizontalFontBar.show();
    }

    private void showShareDiaog() {
        // A new dialog is built on each tap; without a news item it is shown without initData.
        mShareDialog = new ShareDialog(mContext);
        if (simpleNews != null) {
            mShareDialog.initData(this, simpleNews.getTitle(), simpleNews.getMeno(), simpleNews.getShareUrl(), simpleNews.getImgUrl());
        }
        mShareDialog.show();
    }

    private void showCommentView() {

        // No news item means there is no comment target, so nothing opens.
        if (null == simpleNews) return;
        if (uiCommentInputView == null) {
            uiCommentInputView = new UICommentInputView(mContext);
            ((Activity) mContext).addContentView(uiCommentInputView, params);
        }
        uiCommentInputView.setLoginActivity(PhoneLoginActivity.class);
        uiCommentInputView.setTitle("写评论");
        // The listener is replaced on every open. submit posts the text through the presenter and
        // clears the input; the outcome arrives in commentSuccess or showMessage.
        uiCommentInputView.setCommentViewVisiableListener(new UICommentInputView.IcommentViewVisiableListener() {
            @Override public void showState(boolean isShow) {
            }

            @Override public void submit(String content) {
                // Reads simpleNews when submit runs, so it uses the news set most recently.
                mPresenter.addComment(simpleNews.getId(), content, 0, 0, "", simpleNews.getType());
                uiCommentInputView.clearComments();
            }
        });
        uiCommentInputView.show();
    }

    public void hideCommentView() {
        if (uiCommentInputView != null) {
            uiCommentInputView.hiden();
        }
    }

    @Override public void showLoading() {
    }

    @Override public void hideLoading() {
    }

    @Override public void showMessage(String message) {
        // Empty or null messages from the presenter are ignored rather than shown as a blank
        // toast.
        if (!TextUtils.isEmpty(message)) {
            DZToastUtil.showShort(message);
        }
    }

    @Override public void launchActivity(Intent intent) {
    }

    @Override public void killMyself() {
    }

    public SimpleNews getSimpleNews() {
        return simpleNews;
    }

    /**
     * The field is stored first because all three helpers read it; a null news item leaves the
     * previous icons and share button unchanged.
     */
    public void setSimpleNews(SimpleNews simpleNews) {
        this.simpleNews = simpleNews;
        handleShareSwitch();
        loadLikeHate();
        loadCollection();
    }

    private void handleShareSwitch() {
        if (this.simpleNews != null) {
            // Sharing is enabled only when isShare equals exactly 1.
            boolean isShare = simpleNews.getIsShare() == 1;
            if (isShare) {
                ibtnShare.setVisibility(VISIBLE);
            } else {
                ibtnShare.setVisibility(GONE);
            }
        }
    }

    /**
     * show(int) also sets this button's visibility, so call this after show() for it to take
     * effect.
     */
    public void showUpFontSize(boolean isShow) {
        if (isShow) {
            ibtnFontSize.setVisibility(VISIBLE);
        } else {
            ibtnFontSize.setVisibility(GONE);
        }
    }

    private void loadCollection() {
        if (simpleNews != null) {
            // Collection state comes from local storage keyed by news id, not from the server.
            isCollection = DUtils.checkCollection(mContext, simpleNews.getId());
            if (isCollection) {
                ibtnCollection.setImageResource(R.mipmap.collection_selected);
            } else {
                ibtnCollection.setImageResource(R.mipmap.collection_normal);
            }
        }
    }

    private void loadLikeHate() {
        if (simpleNews != null) {
            // Both flags are read independently, so both icons can appear focused if local storage
            // has both set.
            isLike = DUtils.checkLiked(mContext, simpleNews.getId());
            isHate = DUtils.checkHated(mContext, simpleNews.getId());
            if (isLike) ibtnUp.setImageResource(R.mipmap.detail_up_focus);
            else ibtnUp.setImageResource(R.mipmap.detail_up_normal);
            if (isHate) ibtnDown.setImageResource(R.mipmap.detail_down_focus);
            else ibtnDown.setImageResource(R.mipmap.detail_down_normal);
        }
    }

    /**
     * 检查登录后,接口回掉方法
     *
     * @param isLogin
     * @param viewID
     */
    @Override public void checkLogin(boolean isLogin, int viewID) {
        // Only the comment editor is handled after a successful check; when not logged in, the
        // login page is opened by route path.
        if (isLogin) {
            if (viewID == R.id.comment_editor) {
                showCommentView();
            }
        } else {
            PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
        }
    }

    @Override public void handleShareStatics(DBaseResult mDBaseResult) {

    }

    /**
     * 评论成功
     */
    @Override public void commentSuccess() {

        // Asks the page to reload comments, e.g. javascript:getComment(12, 3, 'k', 45) for appId
        // 12, projectId 3, appKey k and news id 45. Only appKey is quoted, so the other values are
        // inserted into the script as written.
        if (mWebView != null) {
            if (simpleNews != null) {
                DBaseCommParam mDBaseCommParam = new DBaseCommParam(mContext);
                String appID = mDBaseCommParam.getAppId();
                String appKey = mDBaseCommParam.getAppKey();
                String projectId = mDBaseCommParam.getProjectId();
                String req = "javascript:getComment(" + appID + ", " + projectId + ", '" + appKey + "', " + simpleNews.getId() + ")";
                mWebView.loadUrl(req);
            }
        }
    }

    @Override public void shareSuccess(SHARE_MEDIA platform) {
        // BaseShareUtil maps the share platform to a numeric id, which is reported to the server
        // together with the news id.
        if (platform != null) {
            if (simpleNews != null) {
                int platId = BaseShareUtil.changePlatform(platform);
                mPresenter.shareSuc(simpleNews.getId(), platId);
            }
        }
    }

    /**
     * Called by the font bar with the chosen position, which is forwarded to the page's fontSize
     * script; without a web view nothing happens.
     */
    @Override public void upFontSize(int position) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:fontSize(" + position + ")");
        }
    }

    public X5AdvancedWebView getWebView() {
        return mWebView;
    }

    public void setWebView(X5AdvancedWebView mWebView) {
        this.mWebView = mWebView;
    }

    public void show() {
        // Defaults to the news-detail layout.
        show(PAGER_TYPE_NEWSDETAIL);
    }

    /**
     * @param pagerType 0：图文 1：视频
     */
    public void show(int pagerType) {
        this.setVisibility(VISIBLE);
        if (simpleNews != null) {
            // The count text is set for every page type, but it is only ever made visible on video
            // pages with a nonzero count.
            tvCommentNum.setText(simpleNews.getComments() + "");
        }
        if (pagerType == PAGER_TYPE_NEWSDETAIL) {
            ibtnFontSize.setVisibility(View.VISIBLE);
            tvCommentNum.setVisibility(View.GONE);
            ibtnSkipCommentPage.setVisibility(View.GONE);
            // Comments are allowed only when canComment equals 1; a null news item keeps the
            // editor visible.
            if (simpleNews != null && simpleNews.getCanComment() != 1) {
                tvCommentEditor.setVisibility(View.GONE);
            } else {
                tvCommentEditor.setVisibility(View.VISIBLE);
            }
            // Templates TUPL003 and TUPL101 hide both vote buttons. Otherwise up is always shown
            // and down follows the app's getAppHateIsShow setting.
            if (simpleNews != null && !TextUtils.isEmpty(simpleNews.getTemplate()) && (simpleNews.getTemplate().equals("TUPL003") || simpleNews.getTemplate()
                    .equals("TUPL101"))) {
                ibtnUp.setVisibility(View.GONE);
                ibtnDown.setVisibility(View.GONE);
            } else {
                ibtnUp.setVisibility(View.VISIBLE);
                boolean IsHate = DUtils.getAppHateIsShow(mContext);
                if (IsHate) {
                    ibtnDown.setVisibility(View.VISIBLE);
                } else {
                    ibtnDown.setVisibility(View.GONE);
                }
            }
        } else if (pagerType == PAGER_TYPE_VIDEODETAIL) {
            // On video pages, disabled comments hide the editor, the page link and the count
            // together. Example: canComment 1 with 0 comments shows the editor and link but hides
            // the count.
            ibtnFontSize.setVisibility(View.GONE);
            if (simpleNews != null && simpleNews.getCanComment() != 1) {
                tvCommentEditor.setVisibility(View.GONE);
                ibtnSkipCommentPage.setVisibility(View.GONE);
                tvCommentNum.setVisibility(View.GONE);
            } else {
                tvCommentEditor.setVisibility(View.VISIBLE);
                ibtnSkipCommentPage.setVisibility(View.VISIBLE);
                if (simpleNews == null || simpleNews.getComments() == 0) {
                    tvCommentNum.setVisibility(View.GONE);
                } else {
                    tvCommentNum.setVisibility(View.VISIBLE);
                }
            }
            // The down button follows the app setting whatever the comment state; the up button's
            // visibility is not touched on video pages.
            boolean IsHate = DUtils.getAppHateIsShow(mContext);
            if (IsHate) {
                ibtnDown.setVisibility(View.VISIBLE);
            } else {
                ibtnDown.setVisibility(View.GONE);
            }
        }
    }
}
