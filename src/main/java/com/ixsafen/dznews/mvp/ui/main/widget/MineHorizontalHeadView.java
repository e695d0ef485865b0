/*
 * Draws the row of three tabs on the "mine" page: settings, messages and an image/text mode
 * switch. The view is the click listener for all three tabs and routes taps by view id in onClick.
 * The mode is read once from ImageLoader in init and then kept in the imageMode field; each switch
 * updates the label and icon and also writes the new mode back through ImageLoader.setPictrueMode.
 * The caller must set the login flag with setLogin before the settings tab is tapped, because that
 * flag is passed on to the settings page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;

public class MineHorizontalHeadView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private RelativeLayout rlTabMessage;//我的消息布局
    private LinearLayout rlTabImgMode;//图片模式布局
    private RelativeLayout rlTabSetting;//功能设置布局
    private TextView tvImageMode;//显示图片模式文字
    private ImageView ivImageMode;

    /**
     * False until setLogin is called; only used to fill the "hasLogin" extra for the settings
     * page.
     */
    private boolean isLogin;

    /**
     * 1 means picture mode and 2 text mode, as the display methods use them; any other value shows
     * neither and makes the switch tab do nothing.
     */
    private int imageMode;

    public MineHorizontalHeadView(Context context) {
        this(context, null);
    }

    public MineHorizontalHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineHorizontalHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_head_mine_sd, this, true);
        rlTabMessage = view.findViewById(R.id.rlTabMessage);
        rlTabImgMode = view.findViewById(R.id.rlTabImgMode);
        rlTabSetting = view.findViewById(R.id.rlTabSetting);
        tvImageMode = view.findViewById(R.id.tvImageMode);
        ivImageMode = view.findViewById(R.id.ivImageMode);

        rlTabMessage.setOnClickListener(this);
        rlTabImgMode.setOnClickListener(this);
        rlTabSetting.setOnClickListener(this);
        // Read only here, so a mode change made elsewhere after this view is built is not shown.
        imageMode = ImageLoader.getPictrueTextMode(context);
        setImageModeShow(imageMode);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rlTabSetting://功能设置
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", mBundle);
                break;

            //                    不需要登录判断
            case R.id.rlTabMessage://消息通知
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;

            case R.id.rlTabImgMode://图片模式切换
                // Flips 2 to 1 and 1 to 2; the field is updated after the show method has already
                // stored the same value.
                if (2 == imageMode) {//文字模式下点击切换
                    showPicMode();
                    imageMode = 1;
                } else if (1 == imageMode) {
                    showTxtMode();
                    imageMode = 2;
                }
                break;


        }
    }


    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    //设置文字模式显示
    private void setImageModeShow(int imageMode) {

        // On init this writes the mode it just read back to the store, leaving it unchanged.
        if (1 == imageMode) {//图片模式
            showPicMode();
        } else if (2 == imageMode) {
            showTxtMode();
        }
    }

    //设置成文字模式
    private void showTxtMode() {
        tvImageMode.setText("文字模式");
        ivImageMode.setImageResource(R.mipmap.ic_my_center_txt);
        // Storing the mode lets the next instance of this view, and any other ImageLoader reader,
        // see it.
        ImageLoader.setPictrueMode(context, 2);
    }

    //设置成图片模式
    private void showPicMode() {
        tvImageMode.setText("图片模式");
        ivImageMode.setImageResource(R.mipmap.ic_my_center_img);
        ImageLoader.setPictrueMode(context, 1);
    }
}
