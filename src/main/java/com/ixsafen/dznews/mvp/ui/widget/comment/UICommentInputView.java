/*
 * A bottom comment-entry panel that sits hidden (GONE) inside this FrameLayout, slides its inner
 * panel in with show() and out with hiden(), and reports submissions and visibility changes to an
 * IcommentViewVisiableListener. The isShow field is shared state that tells the one AnimListener
 * class which animation has just finished. When a slide-in ends, the listener raises the keyboard
 * and reports true. When a slide-out ends, it hides the overlay and reports false. Send accepts
 * 1–200 trimmed characters and prefixes toUser, while a TextWatcher enables or disables the send
 * button as the text turns blank or non-blank.
 */
package com.ixsafen.dznews.mvp.ui.widget.comment;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;

public class UICommentInputView extends FrameLayout implements View.OnClickListener {
    private Animation animbottomOut;
    private Animation animBottomIn;

    private EditText etComment;
    private RelativeLayout rlCommentLayout;
    private View parentView;
    private ImageButton ibtnRight;
    private ImageButton ibtnClose;
    private TextView tvTitle;

    /**
     * Set true by show() before the slide-in and false by hiden(). AnimListener reads it to tell
     * the two animations apart. The end of a slide-in resets it to false, so the field is false
     * while the panel rests on screen; isShow() reads view visibility instead.
     */
    private boolean isShow = false;
    private IcommentViewVisiableListener commentViewVisiableListener;
    /**
     * Prefix joined to the trimmed comment on submit. It is cleared only by the close button, so
     * after a successful send it carries over to the next comment.
     */
    private String toUser = "";

    Class<?> openLoginActivity;

    public UICommentInputView(Context context) {
        super(context);
        init();
    }

    public UICommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout params of the layout's root element, so
        // addView gives it FrameLayout's default match-parent params. It starts GONE, so nothing
        // shows until show().
        parentView = inflater.inflate(R.layout.comment_input_layout, null);
        addView(parentView);
        parentView.setVisibility(View.GONE);
        // findViewById on this FrameLayout searches the child that was just added, so these
        // lookups depend on addView having run first.
        ibtnClose = (ImageButton) findViewById(R.id.ibtnClose);
        ibtnClose.setOnClickListener(this);
        ibtnRight = (ImageButton) findViewById(R.id.ibtnRight);
        ibtnRight.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etComment = (EditText) findViewById(R.id.etComment);
        etComment.addTextChangedListener(new TextListener());
        rlCommentLayout = (RelativeLayout) findViewById(
                R.id.rlCommentInputLayout);
        animbottomOut = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_out);
        // Fill-after keeps the panel at the animation's final position once it ends. Both
        // animations get an AnimListener, so visibility and keyboard changes happen at their start
        // and end.
        animbottomOut.setFillAfter(true);
        animbottomOut.setAnimationListener(new AnimListener());
        animBottomIn = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_in);
        animBottomIn.setFillAfter(true);
        animBottomIn.setAnimationListener(new AnimListener());
        // A touch release on the overlay outside the panel starts the hide. Returning true consumes
        // every touch, so views behind the overlay never receive one.
        parentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Rect panelRect = new Rect();
                    // Raw screen coordinates are compared with the panel's global rectangle. If
                    // the panel has no visible area at all, any release counts as outside and
                    // starts the hide.
                    if (!rlCommentLayout.getGlobalVisibleRect(panelRect)
                            || !panelRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        hiden();
                    }
                }
                return true;
            }
        });
    }

    public void setLoginActivity(Class<?> openLogin) {
        openLoginActivity = openLogin;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtnClose) {
            hiden();
            // Only the close button clears the prefix; a successful send in the branch below
            // leaves it in place.
            toUser = "";
        } else if (view.getId() == R.id.ibtnRight) {
            String contentStr = etComment.getText().toString().trim();
            // Limits apply to the trimmed text. For example, "  hi  " measures 2 and is sent,
            // while blank input or 201 characters shows the commentError toast and keeps the panel
            // open.
            if (contentStr != null && contentStr.length() >= 1 && contentStr.length() <= 200) {
                hidenKeyBoard();
                hiden();
                // The listener is called without a null check, so setCommentViewVisiableListener
                // must run before the user can press send. With toUser empty, the listener
                // receives just the trimmed text.
                commentViewVisiableListener.submit(toUser + etComment.getText().toString().trim());
            } else {
                Toast.makeText(getContext(), R.string.commentError, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void hidenKeyBoard() {
        DeviceUtils.hideSoftKeyboard(getContext(), etComment);
    }

    private void showKeyBoard() {
        DeviceUtils.showSoftKeyboard(getContext(), etComment);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void show() {
        // The guard ignores show() while the overlay is visible or a slide-in is under way. The
        // animation is started and the overlay made visible in the same call, so the panel appears
        // already animating.
        if (parentView.getVisibility() == View.GONE && !isShow) {
            isShow = true;
            rlCommentLayout.startAnimation(animBottomIn);
            parentView.setVisibility(View.VISIBLE);
            etComment.requestFocus();
        }
    }

    public String getComments() {
        return "" + etComment.getText();
    }

    /**
     * Only starts the slide-out. The overlay becomes GONE and showState(false) fires when the
     * animation ends, not here.
     */
    public void hiden() {
        this.isShow = false;
        rlCommentLayout.startAnimation(animbottomOut);
    }

    public void submitFinish() {
        // Clearing the text fires the TextWatcher, which disables the send button again.
        etComment.setText("");
    }

    /**
     * 返回直接关闭
     */
    public boolean back() {
        // Returns true when a visible overlay was told to slide out, so the caller can consume the
        // back press. It returns false when nothing is shown.
        boolean isShow = false;
        if (parentView.getVisibility() == View.VISIBLE) {
            hiden();
            isShow = true;
        }
        return isShow;
    }

    public void clearComments() {
        etComment.setText("");
    }

    public void setCommentViewVisiableListener(IcommentViewVisiableListener commentViewVisiableListener) {
        this.commentViewVisiableListener = commentViewVisiableListener;
    }

    public boolean isShow() {
        // Reflects view visibility, so it stays true until a slide-out has fully finished.
        return parentView.getVisibility() == View.VISIBLE;
    }

    private class AnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            // At slide-in start the inner panel is made visible, since the last slide-out left it
            // GONE. At slide-out start the keyboard is dismissed before the panel moves.
            if (isShow) {
                rlCommentLayout.setVisibility(VISIBLE);
            } else {
                hidenKeyBoard();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isShow) {
                showKeyBoard();
                // Clearing the flag here means the next animation end, from hiden(), takes the
                // else branch and hides the overlay.
                isShow = !isShow;
                if (commentViewVisiableListener != null) {
                    commentViewVisiableListener.showState(true);
                }
                etComment.requestFocus();
            } else {
                // Both the overlay and the panel go GONE, which is what lets the next show() pass
                // its visibility check.
                parentView.setVisibility(View.GONE);
                rlCommentLayout.setVisibility(GONE);
                if (commentViewVisiableListener != null) {
                    commentViewVisiableListener.showState(false);
                }
            }
        }
    }

    public class TextListener implements TextWatcher {
        private String inputText = "";

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputText = s.toString();
            // This only warns and does not truncate. Longer text stays in the field and is
            // rejected by the length check when send is pressed.
            if (inputText.length() > 200) {
                Toast.makeText(getContext(), R.string.commentError, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // inputText was set by onTextChanged, which runs before afterTextChanged for the same
            // edit. Whitespace-only text counts as empty and disables send.
            if (TextUtils.isEmpty(inputText.trim())) {
                ibtnRight.setClickable(false);
                ibtnRight.setBackgroundResource(R.mipmap.send_comment_disable);
            } else {
                ibtnRight.setClickable(true);
                ibtnRight.setBackgroundResource(R.drawable.send_comment_click);
            }
        }
    }

    /**
     * submit receives the toUser-prefixed text. showState gets true after a slide-in completes and
     * false after a slide-out completes.
     */
    public interface IcommentViewVisiableListener {
        void submit(String commets);

        void showState(boolean state);
    }
}
