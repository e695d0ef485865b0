/*
 * A decorative layout that inflates four views, stretches each to the full screen width, and gives
 * the two left views one background and the two right views another. It starts anim_login_left on
 * the first pair and anim_login_right on the second pair. Backgrounds come from the HorizontalView
 * styleable with two drawable defaults, and each pair can be swapped later. Only the attribute
 * constructor builds the views; after the one-argument constructor the fields stay null, so the
 * setters need an instance created from XML.
 */
package com.ixsafen.dznews.mvp.ui.widget.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;

public class HorizontalLinearlayout extends RelativeLayout {
    private View viewOne;
    private View viewTwo;
    private View viewThree;
    private View viewFour;

    public HorizontalLinearlayout(Context context) {
        // Inflates nothing, so the four view fields remain null for this instance.
        super(context);
    }

    @RequiresApi(api = 23)
    public HorizontalLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as root attaches the inflated children directly to this RelativeLayout.
        inflater.inflate(R.layout.dz_hroizontal_layout, this);

        viewOne = findViewById(R.id.viewLeftOne);
        viewTwo = findViewById(R.id.viewLeftTwo);
        viewThree = findViewById(R.id.viewRightOne);
        viewFour = findViewById(R.id.viewRightTwo);

        // Indices 0 and 1 are positions in the HorizontalView attribute array. When an attribute
        // is absent, the mipmap defaults below apply. The array is recycled once both values are
        // read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalView);
        int res1 = typedArray.getResourceId(0, R.mipmap.main_mine_wave);
        int res2 = typedArray.getResourceId(1, R.mipmap.main_mine_wave_back);
        typedArray.recycle();

        viewOne.setBackgroundResource(res1);
        viewTwo.setBackgroundResource(res1);
        viewThree.setBackgroundResource(res2);
        viewFour.setBackgroundResource(res2);

        // Each view is widened to the screen width, and requestLayout makes the changed layout
        // params take effect.
        viewOne.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewOne.requestLayout();
        viewTwo.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewTwo.requestLayout();
        viewThree.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewThree.requestLayout();
        viewFour.getLayoutParams().width = (int) DeviceUtils.getScreenWidth(getContext());
        viewFour.requestLayout();

        Animation viewAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_login_left);
        // A separate Animation instance per view keeps the timing state of each view independent.
        Animation viewAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_login_left);
        viewOne.startAnimation(viewAnim1);
        viewTwo.startAnimation(viewAnim2);

        Animation viewAnim3 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_login_right);
        Animation viewAnim4 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_login_right);
        viewThree.startAnimation(viewAnim3);
        viewFour.startAnimation(viewAnim4);
    }

    /**
     * Replaces the background of the left pair; setImageResourceTwo does the same for the right
     * pair.
     */
    public void setImageResourceOne(int res) {
        viewOne.setBackgroundResource(res);
        viewTwo.setBackgroundResource(res);
    }

    public void setImageResourceTwo(int res) {
        viewThree.setBackgroundResource(res);
        viewFour.setBackgroundResource(res);
    }
}
