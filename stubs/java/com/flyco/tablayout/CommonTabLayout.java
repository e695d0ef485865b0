// Replacement for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), which no registry here
// serves; it also has the setSelectFilterColor the app's modified copy added.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs, each an icon above its title. The selected tab shows its selected
 * icon (tinted with the select filter colour when one is set) and the selected text colour.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private float mIconMargin;
    private int mTextSelectColor = 0xFF000000;
    private int mTextUnselectColor = 0xFF888888;
    private boolean mHasSelectFilterColor;
    private int mSelectFilterColor;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout's attributes are ignored here, so tl_ colours, sizes and indicator settings set
     * in XML have no effect. The library's CommonTabLayout reads them in its constructor.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIconMargin = dp2px(2.5f);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per entity, in order, and selects the current tab (the first for a new layout).
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // An empty list just leaves the layout with no tabs here, whereas the library's setTabData
        // throws IllegalStateException for a null or empty list.
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            mTabsContainer.addView(createTab(i, mTabEntities.get(i)),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    private View createTab(final int position, CustomTabEntity entity) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        tab.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) mIconMargin;
        tab.addView(title, titleParams);
        tab.setOnClickListener(v -> {
            if (mCurrentTab != position) {
                mCurrentTab = position;
                updateTabStyles();
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        });
        return tab;
    }

    /**
     * Only the icons and text colours change with the selection here; no indicator, underline or
     * divider is drawn, unlike the library's CommonTabLayout.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            if (selected && mHasSelectFilterColor) {
                icon.setColorFilter(mSelectFilterColor, PorterDuff.Mode.SRC_IN);
            } else {
                icon.clearColorFilter();
            }
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            ((LinearLayout.LayoutParams) title.getLayoutParams()).topMargin = (int) mIconMargin;
        }
        mTabsContainer.requestLayout();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Space between a tab's icon and its title, in dp. */
    public void setIconMargin(float iconMargin) {
        mIconMargin = dp2px(iconMargin);
        updateTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabStyles();
    }

    /** Colour filter laid over the selected tab's icon. */
    public void setSelectFilterColor(int selectFilterColor) {
        mSelectFilterColor = selectFilterColor;
        mHasSelectFilterColor = true;
        updateTabStyles();
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
