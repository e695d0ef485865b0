/*
 * Shows a full-screen advert image with a close button. openAdvertDialog copies a SuspendParam's
 * image URL, link, title and share flag into a Bundle and routes to this page. initBundle reads
 * them back under the same keys before initWidget loads the image and wires both taps. Tapping the
 * image opens its link in WapDetailActivity and closes the advert.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.core.SuspendParam;

@Route(path = "/main/AdvertActivity")
public class AdvertActivity extends HBaseActivity {

    @BindView(R.id.ivAvert)
    ImageView ivAvert;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    private String linkurl;
    private String title;
    private long IsShare;
    private String imgurl;

    public static void openAdvertDialog(Context context, SuspendParam popuBox) {
        Bundle bundle = new Bundle();
        bundle.putString("imgurl", popuBox.getImgUrl());
        bundle.putString("linkurl", popuBox.getLinkUrl());
        bundle.putString("title", popuBox.getTitle());
        bundle.putLong("IsShare", popuBox.getIsShare());
        PageSkip.startActivity(context, "/main/AdvertActivity",bundle);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With a null bundle all fields stay null or 0, so no image loads and tapping the image
        // does nothing because linkurl is empty.
        if (bundle != null) {
            linkurl = bundle.getString("linkurl");
            title = bundle.getString("title");
            IsShare = bundle.getLong("IsShare");
            imgurl = bundle.getString("imgurl");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBackEnable( false );
        // An empty URL skips loading and leaves ivAvert as the layout defines it.
        if (!TextUtils.isEmpty(imgurl)) {
            ImageLoader.with(this).load(imgurl).into(ivAvert);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ivAvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(linkurl)) {//内容有链接的使用webview打开
                    // Only an IsShare of exactly 1 becomes true; 0 or 2 both give false. The
                    // advert finishes after launching, so going back from the web page does not
                    // return to it.
                    WapDetailActivity.openWapLink(AdvertActivity.this, linkurl, title, imgurl, IsShare == 1, true);
                    finish();
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_advert;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

}
