/*
 * A bottom sheet for picking a reading font size from up to six positions, offered through a
 * 0–1000 SeekBar and a one-row GridView of labels. Both inputs lead to upPosition, which snaps the
 * bar to a fixed progress for the index, notifies IFontSizeCallBack, redraws the labels so the
 * chosen one takes the app color, and saves the index through DUtils. setItems must run before any
 * selection, because it creates the adapter that upPosition refreshes and it restores the saved
 * index. show() slides the panel in, a touch on the overlay slides it out, and AnimListener hides
 * the overlay once that ends.
 */
package com.ixsafen.dznews.mvp.ui.widget.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

/**
 * 修改阅读界面字体大小，底部弹出
 */
public class HorizontalFontBar extends FrameLayout {
    private Animation animbottomOut;
    private Animation animBottomIn;
    private View parentView;
    private SeekBar seekBar;
    /**
     * Selected position, which FontAdapter compares against to color the chosen label.
     */
    private int index = 0;
    /**
     * Number of labels the adapter reports. It starts at 1 and becomes the length of the array
     * passed to setItems.
     */
    private int size = 1;
    private IFontSizeCallBack callBack;
    private GridView gvFont;
    private FontAdapter adapter;
    private Context mContext;
    String[] mItems;

    private int width = 0;

    private RelativeLayout rlFontContain;

    //阅读设置里的progress
    private float[] progressArr = new float[]{2, 22, 40, 58.7f, 78.5f, 98.5f};
    /**
     * True from show() until the slide-in ends, and false once a touch starts the slide-out.
     * AnimListener uses it to tell which animation finished.
     */
    private boolean isShow = false;
    private String appcolor;

    public HorizontalFontBar(Context context) {
        super(context);
        init(context);
    }

    public HorizontalFontBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalFontBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        parentView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_font_bar, null);
        addView(parentView);
        parentView.setVisibility(View.GONE);

        width = (int) DeviceUtils.getScreenWidth(mContext);

        animbottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        animbottomOut.setFillAfter(true);
        animbottomOut.setAnimationListener(new AnimListener());
        animBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        animBottomIn.setFillAfter(true);
        animBottomIn.setAnimationListener(new AnimListener());

        seekBar = (SeekBar) findViewById(R.id.fontSeekBar);
        rlFontContain = (RelativeLayout) findViewById(R.id.rlFontContain);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are mapped. The setProgress call inside upPosition
                // reports fromUser false, so snapping the bar does not trigger this mapping again.
                if (fromUser) {
                    // 将拖动进度映射到字号位置
                    if (progress < 150) {
                        upPosition(0);
                    } else if (progress < 300) {
                        upPosition(1);
                    } else if (progress < 500) {
                        // For example, a drag to 450 falls in this band, and upPosition(2) then
                        // snaps the bar to 400 from progressArr[2] = 40.
                        upPosition(2);
                    } else if (progress < 680) {
                        upPosition(3);
                    } else if (progress < 880) {
                        upPosition(4);
                    } else {
                        upPosition(5);
                    }
                }
            }
        });
        // The bands above assume this 0–1000 range. progressArr values times ten, from 20 to 985,
        // also fall inside it.
        seekBar.setMax(1000);

        gvFont = (GridView) findViewById(R.id.gvFont);
        gvFont.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the font index, so labels line up with
                // progressArr. A position above 5 is ignored by upPosition.
                upPosition(position);
            }
        });

        parentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event that reaches the overlay, including down and move, restarts
                // the slide-out and is consumed.
                rlFontContain.startAnimation(animbottomOut);
                isShow = false;
                return true;
            }
        });
    }

    public void setProgressBg(Drawable drawable, String appcolor) {
        // Any exception here, such as Color.parseColor rejecting the string, is swallowed.
        // appcolor and the progress drawable were already applied by then.
        try {
            this.appcolor = appcolor;
            seekBar.setProgressDrawable(drawable);
            // SeekBar.getThumb exists only from API 16 (JELLY_BEAN), so older devices keep the
            // default thumb color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Drawable thumb = seekBar.getThumb();
                thumb.setColorFilter(Color.parseColor(appcolor), PorterDuff.Mode.SRC_ATOP);
                seekBar.invalidate();
            }
        } catch (Exception e) {
        }
    }

    public void show() {
        isShow = true;
        rlFontContain.startAnimation(animBottomIn);
        parentView.setVisibility(View.VISIBLE);
    }

    public void setItems(String[] items) {
        // A null or empty array leaves the earlier items, count and adapter unchanged.
        if (items != null && items.length > 0) {
            mItems = items;
            size = items.length;
            gvFont.setNumColumns(items.length);
            adapter = new FontAdapter();
            gvFont.setAdapter(adapter);
            // Restores the saved index. upPosition also writes it back and calls the callback if
            // one is set, so a callback registered before setItems receives an initial
            // notification.
            int index = DUtils.getFontSize(mContext);
            upPosition(index);
        }
    }

    public void upPosition(int index) {
        // An out-of-range index changes nothing. For example, index 1 sets progress (int)(22 * 10)
        // = 220.
        if (index >= 0 && index < progressArr.length) {
            this.index = index;
            int progress = (int) (progressArr[index] * 10);
            seekBar.setProgress(progress);
            if (callBack != null) {
                callBack.upFontSize(index);
            }
            // Fails if setItems has not created the adapter yet. The redraw recolors the labels
            // against the new index.
            adapter.notifyDataSetChanged();

            // Saved on every change, including the restore done by setItems.
            DUtils.setFontSize(mContext, index);
        }
    }

    public class FontAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on each call instead of reusing convertView. When appcolor
            // is empty, the selected label keeps the layout's own color, while every other label
            // is gray #666666.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_font_item_layout, null);
            TextView tvFont = (TextView) view.findViewById(R.id.tvItemTitle);
            tvFont.setText(mItems[position]);
            if (position == index) {
                if (!TextUtils.isEmpty(appcolor))
                    tvFont.setTextColor(Color.parseColor(appcolor));
            } else {
                tvFont.setTextColor(Color.parseColor("#666666"));
            }
            return view;
        }

    }

    public interface IFontSizeCallBack {
        void upFontSize(int index);
    }

    public void setIFontSizeCallBack(IFontSizeCallBack fontCallBack) {
        callBack = fontCallBack;
    }

    private class AnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isShow) {
                // The end of a slide-in only clears the flag. The end of a slide-out takes the
                // else branch and removes the overlay.
                isShow = !isShow;
            } else {
                parentView.setVisibility(View.GONE);
            }
        }
    }

}
