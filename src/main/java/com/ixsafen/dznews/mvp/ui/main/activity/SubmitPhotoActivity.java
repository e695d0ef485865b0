/*
 * Lets a reader post a title, text and up to nine gallery photos for the CarouselNews item passed
 * in the bundle. The publish button checks the form in isDataOk and asks the presenter for the
 * user. handleUserData then either opens login or starts the post. doUpload sends photos one at a
 * time, and each success starts the next on a new thread. The last success hands the collected
 * paths and sizes to the presenter, and handleUploadData closes the screen if the post succeeds.
 * The shared flags isEnable and isRightEnable block touches and repeat presses while this work is
 * pending.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.OssFileUpload;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.adapter.SubmitPhotoAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.SubmitPhotoEntity;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/SubmitPhotoActivity")
public class SubmitPhotoActivity extends HBaseTitleActivity<UploadContentPresenter> implements UploadContentContract.View {

    @BindView(R.id.etContactTitle)
    EditText etTitle;
    @BindView(R.id.tvTitleNumTips)
    TextView tvTitleNumTips;
    @BindView(R.id.etContactContent)
    EditText etContent;
    @BindView(R.id.tvContentNumTips)
    TextView tvContentNumTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private ConfirmDialog dialog;
    private CarouselNews mCarouselNews;

    /**
     * Pipe-joined server paths of the uploaded photos, each with a leading slash. It is rebuilt by
     * doUpload and reset to empty at the start of every attempt.
     */
    private String submitImgStr = "";

    /**
     * Lower bounds shown in the hints and checked in isDataOk. Empty text is rejected first, so a
     * trimmed length of 1 already passes.
     */
    private int MIN_TITLE = 1;
    private int MIN_CONTEXT = 1;
    /**
     * Upper limits, in characters, for the title and the text. They also appear in the counters,
     * for example "12/30".
     */
    private final int MAX_TITLE = 30;
    private final int MAX_CONTEXT = 200;

    // 获取宽高
    private String photo_width;
    /**
     * doUpload writes the size before each send, and the matching onSuccess reads it. Uploads run
     * strictly one after another, so each callback reads the size of its own image.
     */
    private String photo_height;

    /**
     * While false, dispatchTouchEvent drops every touch, so the whole screen is frozen during the
     * photo uploads.
     */
    private boolean isEnable = true;
    /**
     * Guards the publish button against repeat presses while a user or content request is still
     * pending.
     */
    private boolean isRightEnable = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around this view and injects it. This sets mPresenter before any
        // request is made.
        DaggerUploadContentComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Stays null when the bundle lacks the key. The publish path later reads its template
            // and ID.
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setTitleBar();

        etTitle.addTextChangedListener(new TextWatcher() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Counts every character, spaces included, while isDataOk trims. At 30 characters
                // it shows "30/30" and a toast.
                int len = s.length();
                if (len >= MAX_TITLE) {
                    DZToastUtil.showShort("标题长度为" + MAX_TITLE);
                }
                tvTitleNumTips.setText(len + "/" + MAX_TITLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Same counter as the title, against the 200-character limit.
                int len = s.length();
                if (len >= MAX_CONTEXT) {
                    DZToastUtil.showShort("内容长度为" + MAX_CONTEXT);
                }
                tvContentNumTips.setText(len + "/" + MAX_CONTEXT);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Tapping anywhere in the form area raises the soft keyboard.
        findViewById(R.id.rlAllContact).setOnClickListener(v ->
                DeviceUtils.showSoftKeyboard(SubmitPhotoActivity.this, v)
        );

        etTitle.setHint("标题长度为" + MIN_TITLE + "-" + MAX_TITLE + "个字");
        etContent.setHint("内容长度为" + MIN_CONTEXT + "-" + MAX_CONTEXT + "个字");

        dialog = new ConfirmDialog(this);

        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.size_3).build());
        // Photos are laid out in four columns, separated by the white dividers added above.
        recyclerView.setLayoutManager(new CantScrollGridLayoutManager(this, 4));
        // 末尾的"添加图片"项
        imgStr.add(new SubmitPhotoEntity(1, null));

        // The add item stays the last element of imgStr through every change below, so the photo
        // count is always imgStr.size() - 1.
        adapter = new SubmitPhotoAdapter(this, imgStr);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // With three photos the size is 4. Tapping position 3 opens the picker, and tapping
            // position 1 opens the browser on the three photo paths, starting at index 1.
            if (position == imgStr.size() - 1) {
                selectPictureFormAlbum();
            } else {
                String[] strs = new String[imgStr.size() - 1];

                int len = imgStr.size() - 1;

                for (int i = 0; i < len; i++) {
                    strs[i] = imgStr.get(i).getLocalMedia().getPath();
                }
                Bundle bundle = new Bundle();
                bundle.putStringArray("KEY_IMAGE_TEXT_LIST", strs);
                bundle.putInt("KEY_IMAGE_INDEX", position);
                bundle.putBoolean("KEY_SHOW_DOWNLOAD", false);
                PageSkip.startActivity(SubmitPhotoActivity.this, "/news/PhotoBrowActivity", bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(v -> onBackPressed());
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));

        mTitleBar.setRightBtnOnlyText("发布");
        mTitleBar.setRightBtnTextColor(Color.WHITE);
        mTitleBar.setRightBtnOnClickListen(v -> {
            // isDataOk runs only while the button is free, and it shows its own toast when the
            // form is rejected.
            if (isRightEnable && isDataOk()) {
                // Re-enabled in showMessage, in handleUserData before the login, or when the
                // upload ends; the user info request decides between login and upload.
                isRightEnable = false;
                mPresenter.getUserInfo();
            }
        });
    }

    private SubmitPhotoAdapter adapter;

    private ArrayList<SubmitPhotoEntity> imgStr = new ArrayList<>();

    /**
     * Hands the picker the photos already held, so it opens with them selected. With no photos the
     * loop is skipped and the picker gets an empty list.
     */
    private void selectPictureFormAlbum() {

        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        int size = imgStr.size() - 1;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                localMedia.add(imgStr.get(i).getLocalMedia());
            }
        }

        // Caps the whole selection, photos already chosen included, at nine.
        int maxNum = 9;
        // Request code 188 is what onActivityResult matches to recognise this result.
        PictureSelector.create(SubmitPhotoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .isGif(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .maxSelectNum(maxNum)
                .selectionMedia(localMedia)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                ArrayList<LocalMedia> list;

                list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                // An empty or missing result leaves the current photos and the grid untouched.
                if (list != null && list.size() >= 1) {

                    if (imgStr.size() > 1) {
                        // The picker was handed the photos already held and returns the whole
                        // selection, those the reader kept included, so it replaces them.
                        imgStr.subList(0, imgStr.size() - 1).clear();
                    }

                    for (LocalMedia localMedia : list) {
                        SubmitPhotoEntity entity = new SubmitPhotoEntity();
                        entity.setType(2);
                        entity.setLocalMedia(localMedia);
                        // Inserting at size() - 1 keeps each new photo before the add item, in the
                        // order the picker returned them.
                        imgStr.add(imgStr.size() - 1, entity);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_submit_photo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Gets the upload helper for this activity before the first upload; doUpload calls
        // getInstance again for every photo.
        OssFileUpload.getInstance(this);
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title bar's left button come here, so both ask for
        // confirmation before leaving.
        dialog.setDigViewTxt("是否取消发布", "", "确定", "取消");
        dialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {

            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false here drops the event without passing it to any view.
        return isEnable && super.dispatchTouchEvent(ev);
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
        // A presenter message ends the pending request, so the publish button is unlocked again.
        isRightEnable = true;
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

    /**
     * Undoes disableView. It runs when the content request answers or when a photo upload fails.
     */
    private void enableView() {
        isEnable = true;
        progressBar.setVisibility(View.GONE);

        isRightEnable = true;
        recyclerView.setEnabled(true);
    }

    /**
     * Runs just before the photo uploads start. Besides showing the progress bar, it locks touches
     * and the publish button.
     */
    private void disableView() {
        isEnable = false;
        progressBar.setVisibility(View.VISIBLE);

        isRightEnable = false;
        recyclerView.setEnabled(false);
    }


    @Override
    public void showNoData(String string) {

    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> data) {

    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {

    }

    @Override
    public void handleUserData(DBaseResult<DUser> result) {
        if (!result.isSuccess()) {
            // On failure the user is sent to login, and the button is freed first so they can
            // publish on return.
            isRightEnable = true;
            PageSkip.startActivity(this, "/login/PhoneLoginActivity", null);
            return;
        }

        isRightEnable = true;
        // Each attempt starts without the photos uploaded by an earlier one.
        photoResults.clear();
        submitImgStr = "";

        // Fewer than two entries means only the add item is there. The text is then sent at once,
        // trimmed, with an empty path string and an empty photo list.
        if (imgStr == null || imgStr.size() < 2) {//无图
            // The button stays locked until handleUploadData.
            isRightEnable = false;
            mPresenter.uploadContent(mCarouselNews.getId(), etTitle.getText().toString().trim(),
                    etContent.getText().toString().trim(), submitImgStr, "", photoResults);
        } else {//有图
            if (mCarouselNews != null) {
                disableView();
                // Only the first photo is started here; every following one is started from the
                // previous upload's success callback.
                new Thread(() -> {
                    doUpload(0);
                }).start();
            } else {
                DZToastUtil.showShort("数据异常");
            }
        }
    }

    private boolean isDataOk() {
        // Checks run in order and stop at the first failure, which is toasted. For example, an
        // empty title is reported even when the text is also empty.
        boolean isOK = false;

        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            DZToastUtil.showShort("请输入标题");
        } else if (title.length() < MIN_TITLE || title.length() > MAX_TITLE) {
            DZToastUtil.showShort("标题长度为为" + MIN_TITLE + "到" + MAX_TITLE + "个字");
        } else if (TextUtils.isEmpty(content)) {
            DZToastUtil.showShort("请输入内容");
        } else if (content.length() < MIN_CONTEXT || content.length() > MAX_CONTEXT) {
            DZToastUtil.showShort("内容长度为为" + MIN_CONTEXT + "到" + MAX_CONTEXT + "个字");
        } else {
            // Only the template "TUPL001" needs at least one photo; items with other templates may
            // be posted as text only.
            if (mCarouselNews.getTemplate().equals("TUPL001")) {
                //图集，列表末尾总有"添加图片"项
                if (imgStr == null || imgStr.size() < 2) {
                    DZToastUtil.showShort("请选择您要上传的照片");
                } else {
                    isOK = true;
                }
            } else {
                //非图集
                isOK = true;
            }
        }
        return isOK;
    }

    private List<UploadContentPhotoParam> photoResults = new ArrayList<>();

    /**
     * Uploads the photo at index and, if it succeeds, chains the next one. With two photos the
     * size is 3: index 0 leads to 1, and index 1 gives i == 2, the photo count, so the presenter
     * is called.
     */
    private void doUpload(final int index) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image header, so decodeFile returns null and just fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgStr.get(index).getLocalMedia().getPath(), options); // 此时返回bm为空
        photo_width = String.valueOf(options.outWidth);
        photo_height = String.valueOf(options.outHeight);

        OssFileUpload.getInstance(SubmitPhotoActivity.this).sendPictureFile(new OssFileUpload.SendCallback() {

            @Override
            public void onSuccess(final String result, String ossFilePath) {
                UploadContentPhotoParam photoResult = new UploadContentPhotoParam();
                photoResult.width = Integer.valueOf(photo_width);
                photoResult.height = Integer.valueOf(photo_height);
                photoResult.src = "/" + ossFilePath;
                // photoResults was cleared for this attempt and photos finish in order, so index
                // equals the list size and this call appends.
                photoResults.add(index, photoResult);

                System.out.println();

                if (index == 0) {
                    // The first path starts the string and later ones are joined with "|", so
                    // three photos give "/p0|/p1|/p2".
                    submitImgStr = "/" + ossFilePath;
                } else {
                    submitImgStr = submitImgStr + "|" + "/" + ossFilePath;
                }

                int i = index + 1;

                if (i == imgStr.size() - 1) {
                    // Title and text are sent here as typed, without the trim used on the no-photo
                    // path.
                    String title = etTitle.getText() + "";
                    String content = etContent.getText() + "";
                    mPresenter.uploadContent(mCarouselNews.getId(), title, content,
                            submitImgStr, "", photoResults);
                } else {
                    new Thread(() -> {
                        doUpload(i);
                    }).start();
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onPre() {
            }

            // A failure ends the chain. photoResults keeps its partial list until the next attempt
            // clears it.
            @Override
            public void onFailure(String err) {
                // The upload's callbacks come on its own thread, and only the main one may touch
                // the views.
                runOnUiThread(() -> enableView());
            }

        }, DUtils.getAppInitData(SubmitPhotoActivity.this).getUploadRoot(), imgStr.get(index).getLocalMedia().getPath());
    }

    @Override
    public void handleUploadData(DBaseResult data) {
        // Unlocks the screen whatever the outcome, so a failed post leaves the form filled in for
        // another try.
        enableView();
        if (null != data && data.isSuccess()) {
            DUtils.setAddQuestionCount(SubmitPhotoActivity.this, 1);
            DZToastUtil.showShort(data.getMessage());
            finish();
        }
    }

}
