/*
 * Hosts the search result list for one keyword. Callers go through openSearchResultPage, which
 * stores the keyword in a Bundle under KEY_WORD_BUNDLE_KEY and routes to this activity's path.
 * initBundle reads it back into keyWord, and initData hands it to a SearchResultFragment, which
 * reads the same key from its arguments. The title bar only offers a back arrow and the result
 * title.
 */
package com.ixsafen.dznews.mvp.ui.search.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.ui.search.fragment.SearchResultFragment;

@Route(path = "/search/SearchResultActivity")
public class SearchResultActivity extends HBaseTitleActivity {
    /**
     * Shared with SearchResultFragment, so the activity extras and the fragment arguments use one
     * key.
     */
    public static final String KEY_WORD_BUNDLE_KEY = "KeyWord";
    private String keyWord;

    public static void openSearchResultPage(Context context, String keyWord) {
        Bundle mBundle = new Bundle();
        mBundle.putString(KEY_WORD_BUNDLE_KEY, keyWord);
        // The path string must match the @Route value on this class for the router to find the
        // activity.
        PageSkip.startActivity(context, "/search/SearchResultActivity", mBundle);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With no bundle, the keyword stays null and false is returned without the base
        // implementation running.
        if (bundle != null) {
            keyWord = bundle.getString(KEY_WORD_BUNDLE_KEY);
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reuses a fragment found under its class-name tag, so keyWord is only passed when a new
        // fragment is created.
        mFragment = findFragment(SearchResultFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, SearchResultFragment.newInstance(keyWord), SearchResultFragment.class.getName());
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_result;
    }

    private void setTitleBar() {

        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.serach_result);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));


    }


}
