/*
 * Builds the profile header: it inflates its layout into itself, makes the header container two
 * thirds as tall as the screen is wide, and gives setters for the avatar, nickname and
 * backgrounds. All child views are looked up in init(), which the constructors reach through the
 * three-argument one, so the setters work right after construction. Taps on the avatar go to an
 * optional OnUserHeadClick listener, which can be set or replaced at any time through
 * setmOnUserHeadClick.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

public class MineHeadView extends RelativeLayout {
    private Context mContext;

    private RelativeLayout headContant;
    private ImageView iv_headImage;
    private TextView tv_nickName;

    private OnUserHeadClick mOnUserHeadClick;

    public MineHeadView(Context context) {
        this(context, null);
    }

    public MineHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dz_list_headview_mine, this, true);
        headContant = view.findViewById(R.id.headContant);
        // The height is derived from screen width, e.g. a 1080 px wide screen gives a 720 px tall
        // container; requestLayout makes the changed params take effect.
        headContant.getLayoutParams().height = UiUtils.getScreenWidth(getContext()) * 2 / 3;
        headContant.requestLayout();
        tv_nickName = (TextView) view.findViewById(R.id.tvNickName);
        iv_headImage = (ImageView) view.findViewById(R.id.ivHead);

        iv_headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after init is still used; until
                // then taps do nothing.
                if (mOnUserHeadClick != null) {
                    mOnUserHeadClick.onUserHeadClick(v);
                }
            }
        });
    }

    public void setUserHeadImage(String url) {
        // A null url is turned into an empty string before it reaches Glide.
        String imagePath = TextUtils.isEmpty(url) ? "" : url;
        // Disk caching is off and the signature from DUtils joins the cache key, so a new
        // signature value makes Glide load the avatar again instead of reusing a cached copy for
        // the same url.
        GlideApp.with(mContext).load(imagePath).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext))).placeholder(R.mipmap.usermine_head_default).into(iv_headImage);
    }

    public void setUserHeadImage(int res) {
        ImageLoader.with(mContext).asCircle().placeHolder(R.mipmap.usermine_head_default).load(res).into(iv_headImage);
    }

    public void setNickName(String content) {
        // Null content shows as empty text.
        String nickName = TextUtils.isEmpty(content) ? "" : content;
        tv_nickName.setText(nickName);

    }

    public void setTvNickNameBackgroundResource(int resid) {
        tv_nickName.setBackgroundResource(resid);
    }

    public void setTvNickNameBackgroundColor(int color) {
        tv_nickName.setBackgroundColor(color);
    }

    public OnUserHeadClick getmOnUserHeadClick() {
        return mOnUserHeadClick;
    }

    public void setmOnUserHeadClick(OnUserHeadClick mOnUserHeadClick) {
        this.mOnUserHeadClick = mOnUserHeadClick;
    }

    public void setHeadViewBgColor(int id) {
        headContant.setBackgroundColor(id);
    }

    public interface OnUserHeadClick {
        void onUserHeadClick(View view);
    }
}
