/*
 * Shows a screen with an upgrade button that opens a download address in another app. initBundle
 * reads the address from the stored app init data. initWidget gives the button a gradient built
 * from the app colour and attaches the click handler that uses that address. The fragment injects
 * nothing and loads no data.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import timber.log.Timber;

public class UnsupportFragment extends HBaseFragment {
    @BindView(R.id.upgrade)
    Button upgrade;

    /**
     * Set once in initBundle, and the click handler may store it back with a scheme prefix.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unsupport;
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        AppInitData appInitData = DUtils.getAppInitData(mContext);
        // The result of getAppInitData is used at once, so it must not be null here.
        url = appInitData.getUrlIndex();
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        upgrade.setBackground(AppColorUtils.newSelectorByGradient(mContext, DUtils.getAppColor(mContext), 30.0F));

        upgrade.setOnClickListener(v -> {
            // An empty or null address is only logged, and the click then does nothing.
            if (TextUtils.isEmpty(url)) {
                Timber.e("onClick: download URL is empty");
                return;
            }

            url = url.startsWith("www") ? "http://" + url : url;
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // If no app can handle the VIEW intent, the exception is printed and the click has no
            // effect.
            try {
                mContext.startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
