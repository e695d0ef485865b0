/*
 * A floating image badge that the user can drag around inside its parent and dismiss with a close
 * button. init inflates the image and close views and records the screen width. setImageURI loads
 * the picture, and setDrawId decides whether the close control shows. onTouchEvent moves the view
 * by raw pointer deltas, clamped to the screen width horizontally and to the parent height minus a
 * bottom band vertically. Tapping close hides the view and writes drawId to preferences.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;

public class DragView extends LinearLayout {
    private float screenWidth;//屏幕宽度
    private ImageView img;
    private View closeView;
    private int lastY;
    private int lastX;
    /**
     * Preference key written on close; it is empty when no id was given.
     */
    private String drawId;
    /**
     * Becomes true once a non-zero move happens in the current gesture; it makes onTouchEvent
     * consume events without the default handling.
     */
    private boolean isDrag;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.drag_view, null);
        addView(view);
        img = view.findViewById(R.id.drag_img);
        closeView = view.findViewById(R.id.flCloseWrapper);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                // Only a non-empty id is saved, and the id is stored as both key and value.
                if (!TextUtils.isEmpty(drawId)) {
                    DataHelper.setStringSF(getContext(), drawId, drawId);
                }
            }
        });
        DragView.this.screenWidth = UiUtils.getScreenWidth(getContext());
    }

    public void setImageURI(String uri) {
        ImageLoader.with(getContext()).load(uri).into(img);
    }

    /**
     * An empty or null id clears the field and hides the close control, so the user cannot dismiss
     * the view.
     */
    public void setDrawId(String drawId) {
        if (TextUtils.isEmpty(drawId)) {
            this.drawId = "";
            closeView.setVisibility(GONE);
        } else {
            this.drawId = drawId;
            closeView.setVisibility(VISIBLE);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The vertical bound comes from the parent's height, so the parent is cast to View here.
        View parent = ((View) getParent());
        int h = parent.getHeight();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Keeps ancestors from intercepting the rest of this gesture, so the moves reach
                // this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                // An 86 dp band at the bottom of the parent that the view's top may not enter.
                float bottom = UiUtils.dip2px(getContext(), 86);
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // For example, dx 3 and dy 4 give a distance of 5; a zero distance is treated as
                // no drag.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance == 0) {
                    isDrag = false;
                    break;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                // For example, with a 1080 px screen and a 200 px wide view, x 950 is clamped to
                // 880, so the view stays fully on screen.
                if (x < 0) {
                    x = 0;
                } else if (x > screenWidth - getWidth()) {
                    x = screenWidth - getWidth();
                }
                if (y < 0) {
                    y = 0;
                }
                if (y > h - bottom) {
                    y = h - bottom;
                }
                setX(x);
                setY(y);

                // Resetting the anchor makes each move apply only the change since the previous
                // event.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    setPressed(false);
                }
                break;
        }
        // During a drag the default handling is skipped, so the release that ends a drag is not
        // handled as a click.
        return isDrag || super.onTouchEvent(event);
    }

}
