/*
 * Shows the user's avatar, nickname and phone, and lets each be changed. The name, phone and
 * password rows route to other screens, while the avatar row opens a dialog that starts an album
 * or camera pick through PictureSelector. The picked image path goes from onActivityResult to the
 * presenter's upload. Its success callback changes the avatar signature and asks the presenter to
 * reload, and handleUserInfo renders the result. onResume also asks for user info each time the
 * screen comes to the front, so changes made on the other screens show up on return.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.ui.widget.dialog.UpDataUserHeadDialog;

import java.util.List;

@Route(path = "/user/UserInfoActivity")
public class UserInfoActivity extends HBaseTitleActivity<UserInfoPresenter> implements View.OnClickListener, UserInfoContract.View {


    @BindView(R.id.rlModifyUserHead)
    RelativeLayout rlModifyUserHead;
    @BindView(R.id.rlModifyUserNickName)
    RelativeLayout rlModifyUserNickName;
    @BindView(R.id.rlModifyUserPwd)
    RelativeLayout rlModifyUserPwd;
    @BindView(R.id.rlModifyUserPhone)
    RelativeLayout rlModifyUserPhone;

    @BindView(R.id.ivHead)
    ImageView ivHead;

    @BindView(R.id.tvNickName)
    TextView tvNickName;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    /**
     * Request kinds passed to selectPicture; only TYPE_ALBUM is tested, so any other value opens
     * the camera.
     */
    public static int TYPE_ALBUM = 0;
    public static int TYPE_CAMERA = 1;
    /**
     * Built on first use and reused by later taps on the avatar row.
     */
    private UpDataUserHeadDialog userHeadDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the user-info component from the app component and a module holding this
        // view, and injection sets mPresenter, which every presenter call below depends on.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        rlModifyUserHead.setOnClickListener(this);
        rlModifyUserNickName.setOnClickListener(this);
        rlModifyUserPhone.setOnClickListener(this);
        rlModifyUserPwd.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlModifyUserHead:
                showModifyUserHeadDialog();
                break;
            case R.id.rlModifyUserNickName:
                PageSkip.startActivity(this, "/user/ModifyUserNameActivity", null);
                break;
            case R.id.rlModifyUserPwd:
                PageSkip.startActivity(this, "/user/ModifyPwdActivity", null);
                break;
            case R.id.rlModifyUserPhone:
                PageSkip.startActivity(this, "/user/ModifyPhoneActivity", null);
                break;
            default:
                break;
        }
    }

    private void showModifyUserHeadDialog() {
        if (userHeadDialog == null) {
            userHeadDialog = new UpDataUserHeadDialog(this);
        }
        // With cancel turned off, back presses and outside touches cannot close the dialog, so it
        // closes only through its own items; the listener is set again on each show.
        userHeadDialog.setCancelable(false);
        userHeadDialog
                .setOnItemClick(new UpDataUserHeadDialog.OnDialogItemOnClickListener() {
                    @Override
                    public void onItemClick(int operationType) {
                        // Codes 0, 1 and 2 pick album, camera and close; any other code leaves the
                        // dialog open.
                        if (operationType == 0) {// 选择相册
                            selectPicture(TYPE_ALBUM);
                            userHeadDialog.dismiss();
                        } else if (operationType == 1) {// 选择相机
                            selectPicture(TYPE_CAMERA);
                            userHeadDialog.dismiss();
                        } else if (operationType == 2) { // 取消
                            userHeadDialog.dismiss();
                        }
                    }
                });
        // The check keeps show from being called again on the reused dialog while it is already
        // up.
        if (!userHeadDialog.isShowing()) {
            userHeadDialog.show();
        }
    }

    private void selectPicture(int actionType) {
        if (actionType == TYPE_ALBUM) {
            selectPictureFormAlbum();
        } else {
            selectPictureFormCamera();
        }
    }

    /**
     * 从相册选择图片
     */
    private void selectPictureFormAlbum() {
        // Single selection from a four-column image grid with no camera tile, a 1:1 crop and
        // compression on; the result comes back under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void selectPictureFormCamera() {

        // 单独拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageFormat(".png")
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    LocalMedia media = selectList.get(0);
                    String headPath;
                    // Single selection means only the first entry is used; when compression did
                    // not happen, the original path is taken rather than the crop path.
                    if (media.isCompressed()) {
                        headPath = media.getCompressPath();
                    } else {
                        headPath = media.getPath();
                    }
                    // The upload is left to the presenter; handleUpdateUserHeadSuccess is this
                    // view's callback for a successful one.
                    mPresenter.upDateUserHead(headPath);
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected before the toast is shown.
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
    public void handleUserInfo(DUser dUser) {
        String userHeadPath;
        // Each field falls back to an empty string when the user object is null or the field is
        // empty, so the views never receive null.
        if (null == dUser || TextUtils.isEmpty(dUser.getAvatar())) {
            userHeadPath = "";
        } else {
            userHeadPath = dUser.getAvatar();
        }
        String userNickName;
        if (null == dUser || TextUtils.isEmpty(dUser.getUsername())) {
            userNickName = "";
        } else {
            userNickName = dUser.getUsername();
        }


        String userMobile;
        if (null == dUser || TextUtils.isEmpty(dUser.getMobile())) {
            userMobile = "";
        } else {
            userMobile = dUser.getMobile();
        }

        // Disk caching is off and the cache key includes the signature kept by DUtils, so after a
        // new avatar the changed signature stops Glide from reusing the old image even if the URL
        // is unchanged; the default head shows while loading.
        GlideApp
                .with(this)
                .load(userHeadPath)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(this)))
                .placeholder(R.mipmap.usermine_head_default)
                .into(ivHead);
        tvNickName.setText(userNickName);
        tvPhone.setText(userMobile);

    }

    @Override
    public void handleUpdateUserHeadSuccess() {
        // The signature is changed before the reload so the next handleUserInfo loads the avatar
        // under a new cache key.
        DUtils.setUserHeadImageSignature(this);
        mPresenter.getUserInfo();
    }

    /**
     * Nothing is done here; these edits are made on other screens, and onResume fetches user info
     * again when this screen returns.
     */
    @Override
    public void handleUpdateUserNameSuccess() {

    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    @Override
    public void handleUpdatePwdSucccess() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the edit screens and after the
        // picker closes.
        mPresenter.getUserInfo();
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.person_setting);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }
}
