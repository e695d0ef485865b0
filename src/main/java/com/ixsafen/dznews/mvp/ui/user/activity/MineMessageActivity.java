/*
 * A message center with two tabs, push messages and comment replies, each a fragment in a pager
 * that cannot be swiped. mClassName lists the fragment classes in tab order, so the tab constants
 * double as pager indexes. Tapping a tab label calls selectTab. selectTab moves the pager, resets
 * both labels to the unfocused look, then paints the chosen label in the app color. Label
 * backgrounds are outlined GradientDrawables with mirrored corner radii. Unfocused labels are
 * wrapped in a LayerDrawable that pushes the inner edge outward.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessagePushFragment;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessageReplyFragment;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;

/**
 * 消息中心
 */
@Route(path = "/user/MineMessageActivity")
public class MineMessageActivity extends HBaseTitleActivity implements View.OnClickListener {

    /**
     * These values are also pager positions and indexes into mClassName; reordering mClassName
     * changes what each tab shows.
     */
    private static final int TAB_TYPE_MESSAGE_PUSH = 0;//消息推送
    private static final int TAB_TYPE_MESSAGE_REPLY = 1;//评论回复

    private FragmentPagerAdapter mAdapter;
    /**
     * Filled in the constructor, so it is ready before initWidget builds the adapter that reads
     * it.
     */
    private Class[] mClassName;

    @BindView(R.id.tvMessagePush)
    TextView tvMessagePush;
    @BindView(R.id.tvMessageReply)
    TextView tvMessageReply;

    /**
     * Radii in pixels, in the pair order top-left, top-right, bottom-right, bottom-left. Push gets
     * 10 on its two left corners and reply gets 10 on its two right corners.
     */
    private static final float[] cornerRadius_push =  {10,10,0,0,0,0,10,10};
    private static final float[] cornerRadius_reply = {0,0,10,10,10,10,0,0};

    /**
     * These stay 0 until initWidget reads them. Any selectTab before then would paint with color
     * 0.
     */
    private int colorUnfocus_text = 0;
    private int colorUnfocus_stroke = 0;
    private int colorApp = 0;

    @BindView(R.id.contentViewPager)
    NoScrollViewPager mViewPager;


    public MineMessageActivity(){
        mClassName = new Class[]{MessagePushFragment.class,MessageReplyFragment.class};
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setTitleBar();

        colorUnfocus_text = getResources().getColor(R.color.service_list_item_title);
        colorUnfocus_stroke = getResources().getColor(R.color.message_center_stroke);
        colorApp = DUtils.getAppColor(this);

        tvMessagePush.setOnClickListener(this);
        tvMessageReply.setOnClickListener(this);

        mViewPager.setNoScroll(true);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is created by class name with no arguments; position 0 is
                // MessagePushFragment and position 1 is MessageReplyFragment.
                return Fragment.instantiate(MineMessageActivity.this, mClassName[position].getName(), null);
            }

            @Override
            public int getCount() {
                return mClassName.length;
            }
        };

        mViewPager.setAdapter(mAdapter);

        // Called last, after the colors are loaded and the adapter is set, so the first paint uses
        // real colors.
        selectTab(TAB_TYPE_MESSAGE_PUSH);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_center;
    }

    /**
     * Nothing is injected; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    public void selectTab(int tabType) {
        mViewPager.setCurrentItem(tabType);

        // Both labels are reset first, so the focused style below overrides only the chosen one.
        // Any value other than 0 or 1 leaves both labels unfocused.
        resetTextViewBackground();

        if (tabType == TAB_TYPE_MESSAGE_PUSH){
            tvMessagePush.setTextColor(colorApp);
            tvMessagePush.setBackgroundDrawable(getFocusDrawable(colorApp,true));

        }else if (tabType == TAB_TYPE_MESSAGE_REPLY){
            tvMessageReply.setTextColor(colorApp);
            tvMessageReply.setBackgroundDrawable(getFocusDrawable(colorApp,false));
        }

    }

    private void resetTextViewBackground(){
        tvMessagePush.setTextColor(colorUnfocus_text);
        tvMessagePush.setBackgroundDrawable(getDefultDrawable(colorUnfocus_stroke,true));

        tvMessageReply.setTextColor(colorUnfocus_text);
        tvMessageReply.setBackgroundDrawable(getDefultDrawable(colorUnfocus_stroke,false));
    }

    private GradientDrawable getFocusDrawable(int color,boolean isPush){
        GradientDrawable gradientDrawable = new GradientDrawable();
        if(isPush){
            gradientDrawable.setCornerRadii(cornerRadius_push);
        } else {
            gradientDrawable.setCornerRadii(cornerRadius_reply);
        }

        // Stroke is 1dp converted to pixels and truncated by the int cast. No fill color is set,
        // so only the outline is drawn.
        gradientDrawable.setStroke((int) DeviceUtils.dpToPixel(this, 1), color);
        return gradientDrawable;
    }

    /**
     * Uses the same outline as the focused state, wrapped in a layer whose inner edge is inset by
     * -2dp.
     */
    private LayerDrawable getDefultDrawable(int color,boolean isPush){
        GradientDrawable gradientDrawable = getFocusDrawable(color,isPush);
        Drawable[] drawables = new Drawable[]{gradientDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        if(isPush){
            // A negative inset enlarges the layer. For push, the right edge moves 2dp past the
            // label's bounds, and reply does the same on its left, so the stroke on that side lies
            // outside the label.
            layerDrawable.setLayerInset(0, 0, 0, (int) DeviceUtils.dpToPixel(this, -2), 0);
        } else {
            layerDrawable.setLayerInset(0,(int) DeviceUtils.dpToPixel(this, -2),0,0,0);
        }

        return layerDrawable;
    }



    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        // Only the two tab labels register this listener; any other id is ignored.
        switch (viewId){
            case R.id.tvMessagePush:
                selectTab(TAB_TYPE_MESSAGE_PUSH);
                break;

            case R.id.tvMessageReply:
                selectTab(TAB_TYPE_MESSAGE_REPLY);
                break;

            default:
                break;
        }

    }


    private void setTitleBar(){
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("我的消息");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }
}
