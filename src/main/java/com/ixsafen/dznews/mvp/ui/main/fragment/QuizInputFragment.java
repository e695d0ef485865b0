/*
 * Runs the input step of a question: one picture, a title and a content text. Text watchers and
 * picture pick or delete update three missing-part flags, and changeNextButtonRes turns those
 * flags into the activity's button look. Tapping the picture opens the PictureSelector gallery
 * when none is set, and otherwise opens the photo browser page. The gallery result comes back
 * through onActivityResult into handleImgData. The activity calls checkInputData for prompts and
 * getInputContent to receive the title, content and path list.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入照片、内容界面
 */
public class QuizInputFragment extends HBaseFragment implements View.OnClickListener {
    @BindView(R.id.quiz_input_img)
    ImageView imageView_img;
    @BindView(R.id.quiz_input_title)
    EditText editText_title;
    @BindView(R.id.quiz_input_content)
    EditText editText_content;
    @BindView(R.id.quiz_input_titleNumTips)
    TextView textView_titleNumTips;
    @BindView(R.id.quiz_input_contentNumTips)
    TextView textView_contentNumTips;
    @BindView(R.id.quiz_input_del)
    ImageView imageView_del;

    /**
     * Holds at most one path: each pick replaces it, and delete clears it. getInputContent passes
     * this same list object to the activity.
     */
    private ArrayList<String> imgStr = new ArrayList<>();
    /**
     * These limits drive the counter text and the toast threshold. checkInputData repeats 30 and
     * 200 as literals, so a change here must be made there too.
     */
    private final int MAX_TITLE = 30;
    private final int MAX_CONTEXT = 200;
    /**
     * True means that part is still missing. The button becomes normal only when all three are
     * false.
     */
    private boolean noImg = true, noTitle = true, noContent = true;
    private DepQuizActivity quizActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quiz_input;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        quizActivity = (DepQuizActivity) getActivity();
        //标题
        editText_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is measured after trimming, so spaces alone count as no title. At 30
                // or more characters the toast fires on each change, yet the title still counts as
                // present. The counter reads, for example, "12/30".
                int len = s.toString().trim().length();
                if (len == 0)
                    noTitle = true;
                else if (len > 0 && len < MAX_TITLE)
                    noTitle = false;
                else if (len >= MAX_TITLE) {
                    noTitle = false;
                    DZToastUtil.showShort("标题长度为" + MAX_TITLE);
                }
                textView_titleNumTips.setText(len + "/" + MAX_TITLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonRes();
            }
        });
        //内容
        editText_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Follows the same rules as the title, with 200 as the limit.
                int len = s.toString().trim().length();
                if (len == 0)
                    noContent = true;
                else if (len > 0 && len < MAX_CONTEXT)
                    noContent = false;
                else if (len >= MAX_CONTEXT) {
                    noContent = false;
                    DZToastUtil.showShort("内容长度为" + MAX_CONTEXT);
                }
                textView_contentNumTips.setText(len + "/" + MAX_CONTEXT);
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonRes();
            }
        });
    }

    @OnClick({R.id.quiz_input_img, R.id.quiz_input_del})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quiz_input_img:
                // With no image, this opens the gallery. With one set, it opens the browser on
                // that single path at index 0, with download hidden.
                if (noImg) {
                    selectPictureFormAlbum();
                } else {
                    String[] strs = new String[imgStr.size()];
                    imgStr.toArray(strs);
                    Bundle bundle = new Bundle();
                    // The route string and these bundle keys must match what the browser page
                    // reads.
                    bundle.putStringArray("KEY_IMAGE_TEXT_LIST", strs);
                    bundle.putInt("KEY_IMAGE_INDEX", 0);
                    bundle.putBoolean("KEY_SHOW_DOWNLOAD", false);
                    PageSkip.startActivity(mContext, "/news/PhotoBrowActivity", bundle);
                }
                break;
            case R.id.quiz_input_del:
                // Delete restores the add-picture icon, hides itself and empties imgStr. A missing
                // image alone disables the button, so it is set to non-click directly.
                imageView_img.setImageResource(R.mipmap.report_pic_add_click);
                imageView_del.setVisibility(View.GONE);
                imgStr.clear();
                noImg = true;
                quizActivity.setButtonBackgroundNonClick();
                break;
        }
    }

    /**
     * The 188 passed to forResult must equal the request code checked in onActivityResult.
     */
    private void selectPictureFormAlbum() {
        // single selection, compress mode 2, request code 188
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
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
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so the current image stays.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first entry is kept. An empty selection leaves the previous image in place.
            if (selectList != null && selectList.size() >= 1) {
                imgStr.clear();
                imgStr.add(selectList.get(0).getPath());
                handleImgData(imgStr.get(0));
            }
        }
    }

    public void changeNextButtonRes() {
        if (noImg || noTitle || noContent) {
            quizActivity.setButtonBackgroundNonClick();
        } else {
            quizActivity.setButtonBackgroundNormal();
        }
    }

    public void handleImgData(String url) {
        // A null url is ignored. Otherwise the image loads with a placeholder, the delete button
        // is shown, and the button state is refreshed.
        if (url != null) {
            ImageLoader.with(mContext).placeHolder(R.drawable.img_default_bg).load(url).into(imageView_img);
            imageView_del.setVisibility(View.VISIBLE);
            noImg = false;
            changeNextButtonRes();
        }
    }

    /**
     * Checks the title, then the content, then the image, and returns after the toast for the
     * first problem. Lengths use trimmed text, so a 31-character title gets the length prompt. The
     * method returns nothing and changes no state.
     */
    public void checkInputData() {
        String title = editText_title.getText().toString().trim();
        String content = editText_content.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            DZToastUtil.showShort("请填写标题");
            return;
        }
        if (title.length() < 1 || title.length() > 30) {
            DZToastUtil.showShort("标题长度为1到30个字");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            DZToastUtil.showShort("请填写内容");
            return;
        }

        if (content.length() < 1 || content.length() > 200) {
            DZToastUtil.showShort("内容长度为1到200个字");
            return;
        }
        if (imgStr == null || imgStr.size() == 0) {
            DZToastUtil.showShort("请添加图片");
        }
    }

    public void getInputContent() {
        // The title and content are sent untrimmed, unlike in the length checks, along with imgStr
        // itself.
        quizActivity.setInputContent(editText_title.getText() + "", editText_content.getText() + "", imgStr);
    }
}
