/*
 * A sticky section bar for a topic list: one inflated child, 35 dp tall, that shows a group title
 * and a more link. SpecialSubTopDecoration drives it by calling onDataChange with the current
 * header position and scrollChild with an offset. onLayout places the child at its padding and
 * margins, shifted by the stored offset, so the bar can be pushed up by the next header. Callers
 * set the title text, a two-part styled subtitle and the more-link target separately.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeMoreListActivity;

/**
 * 此类描述的是:专题新闻子频道
 */
public class SpecialSubTitleView extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvMore;
    /**
     * Current vertical shift of the child; the decoration passes zero or a negative value.
     */
    private int mOffset;         //需要移动的偏移量
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;
    private Context mContext;
    /**
     * Bar height in px; initView replaces the 100 default with 35 dp.
     */
    private int height=100;
    /**
     * The MIN_VALUE sentinels make the first call with a real value count as a change.
     */
    private int mLastStickyHeadPosition = Integer.MIN_VALUE;
    private int mLastOffset = Integer.MIN_VALUE;
    private DataCallback mDataCallback;         //数据改变时的监听

    public SpecialSubTitleView(Context context) {
        super(context);
        initView(context);
    }

    public SpecialSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpecialSubTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext=context;
        height=(int)DeviceUtils.dpToPixel(mContext,35);
        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.list_item_sub_title_layout, null);
        this.addView(bannerView);
        // Forces the inflated child to the bar height; it was inflated without a parent, so these
        // are the params that addView assigned.
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        layoutParams.height = height;
        bannerView.requestLayout();
        tvTitle = (TextView) findViewById(R.id.tvSubTitle);
        tvMore=(TextView)findViewById(R.id.ftv_more);
        tvMore.setTextColor(DUtils.getAppColor(mContext));
    }

    /**
     * 移动控件
     *
     * @param offset 偏移量
     */
    public void scrollChild(int offset) {
        // Moves the child by the difference from the stored offset, not to an absolute place; for
        // example, going from -10 to -25 shifts it by -15. Passing the same value twice in a row
        // does nothing.
        if (mLastOffset != offset) {
            ViewCompat.offsetTopAndBottom(getChildAt(0), offset - mOffset);
            mOffset = offset;
        }
        mLastOffset = mOffset;
    }

    public void updateData(SimpleNews subTitleResult){
        // Concatenating with an empty string turns a null group name into the text "null".
        tvTitle.setText(""+subTitleResult.getGroupName());
    }

    public void setSubTitle(String title){
        // Only a title with exactly one slash is styled. The text before the slash gets 20 sp and
        // one colour, and the slash and the rest get 14 sp and another; for example, "News/Today"
        // splits at index 4. split drops trailing empty parts, so "News/" is shown plain.
        String[] arr = title.split("/");
        if(arr != null && arr.length==2){
            SpannableString ss = new SpannableString(title);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")), 0, arr[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")), arr[0].length(), title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(20,true),0,arr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(14,true),arr[0].length(),title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(ss);
        }else{
            tvTitle.setText(""+title);
        }
    }

    public void setMoreClickData(SimpleNews subTitleResult){
        // The listener reads subTitleResult when tapped, and each call replaces the previous
        // listener.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeMoreListActivity.openMoreThemeNews(mContext, subTitleResult.getThemeId(), subTitleResult.getGroupName());
            }
        });
    }

    public void onDataChange(int stickyHeadPosition) {
        // The callback fires only when the header position differs from the previous call; the
        // position is recorded even when no callback is set.
        if (mDataCallback != null && mLastStickyHeadPosition != stickyHeadPosition) {
            mDataCallback.onDataChange(stickyHeadPosition);
        }
        mLastStickyHeadPosition = stickyHeadPosition;
    }

    public interface DataCallback {
        void onDataChange(int position);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /**
     * 获取条目高度
     *
     * @return
     */
    public int getBarHeight() {
        // The decoration uses this value as the y just below the bar when it looks for the next
        // header.
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lays out only the first child and ignores RelativeLayout's rules. Adding mOffset to the
        // top keeps scrollChild's shift in place after a relayout.
        View child = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        mLeft = paddingLeft + lp.leftMargin;
        mRight = mLeft + child.getMeasuredWidth();
        mTop = paddingTop + lp.topMargin + mOffset;
        mBottom = mTop + child.getMeasuredHeight();
        child.layout(mLeft, mTop, mRight, mBottom);
    }

    public void disableShowMore(){
        // INVISIBLE rather than GONE, so the link keeps its space in the bar.
        if(tvMore != null)
        tvMore.setVisibility(INVISIBLE);
    }


}
