package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixsafen.dznews.R;

/**
 * A small "reply" menu shown above a comment. Tapping it closes the menu and hands the listener the
 * tag of the comment's view (null when the list set none).
 */
public class CommentOpratePopWindwo<T> extends PopupWindow {

    private CommentOpratePopClick<T> mClick;
    private View mAnchor;

    public CommentOpratePopWindwo(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.ui_pop_comment_operate, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        getContentView().setOnClickListener(v -> {
            dismiss();
            if (mClick != null) {
                mClick.comment(entityOf(mAnchor));
            }
        });
    }

    public void setClickLisener(CommentOpratePopClick<T> click) {
        mClick = click;
    }

    /**
     * Shows the menu centred above the anchor.
     */
    public void show(View anchor) {
        mAnchor = anchor;
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = -(anchor.getHeight() + content.getMeasuredHeight());
        showAsDropDown(anchor, x, y);
    }

    @SuppressWarnings("unchecked")
    private T entityOf(View anchor) {
        return anchor == null ? null : (T) anchor.getTag();
    }

    public interface CommentOpratePopClick<T> {
        void comment(T entity);
    }
}
