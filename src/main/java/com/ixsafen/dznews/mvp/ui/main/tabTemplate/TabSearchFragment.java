/*
 * Runs a search tab with a text field, a search icon and a list of hot-word tags. Dagger fills the
 * presenter through setupFragmentComponent. initBundle reads the title-bar flag, initWidget
 * configures the title bar and the input listeners, and initData asks the presenter for hot words,
 * which come back through showHotWordList. Typing then pressing send or Enter, tapping the icon,
 * and tapping a tag all go through doSearch, which opens SearchResultActivity with the keyword.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.search.DaggerSearchComponent;
import com.ixsafen.dznews.di.module.search.SearchModule;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchResultActivity;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagListView;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagView;
import com.ixsafen.dznews.mvp.ui.widget.tag.model.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the search contract's view, receiving hot words and messages from SearchPresenter,
 * and as the tag list's click listener.
 */
public class TabSearchFragment extends HBaseTitleFragment<SearchPresenter> implements SearchContract.View,
        TagListView.OnTagClickListener {

    @BindView(R.id.tagview)
    TagListView mHotWordsList;
    /**
     * Collects every Tag built in showHotWordList, and the whole list is handed to the tag view on
     * each call.
     */
    private final List<Tag> mTags = new ArrayList<>();
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    /**
     * Keeps the default of true when no arguments bundle arrives or it lacks the "NeedTitleBar"
     * key.
     */
    private boolean needTitleBar = true;

    /**
     * Stores the flag under "NeedTitleBar", the same key initBundle reads back, so the flag
     * reaches initTitleBar through the fragment arguments.
     */
    public static TabSearchFragment newInstance(boolean needTitleBar) {
        TabSearchFragment fragment = new TabSearchFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("NeedTitleBar", needTitleBar);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passing this into SearchModule hands the presenter this fragment as its view, and
        // inject(this) assigns mPresenter through TabSearchFragment_MembersInjector.
        DaggerSearchComponent.builder().appComponent(appComponent).searchModule(new SearchModule(this)).build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            needTitleBar = bundle.getBoolean("NeedTitleBar", true);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // initTitleBar reads needTitleBar, so it uses whatever initBundle stored by this point, or
        // the default of true.
        initTitleBar();
        mHotWordsList.setOnTagClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or on an Enter key-down event. The event is null for
                // plain IME actions, hence the check. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    doSearch(etSearch.getText().toString());
                }
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch(etSearch.getText().toString());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only starts the request, and the words are delivered back through showHotWordList.
        mPresenter.getSearchHotWords();
    }

    @Override
    public void showHotWordList(ArrayList<String> datas) {
        // A null or empty list leaves the tag view untouched.
        if (datas != null && datas.size() > 0) {
            for (String t : datas) {
                Tag tag = new Tag();
                // Every hot-word tag is created already checked, and its title is the raw word.
                tag.setChecked(true);
                tag.setTitle(t);
                mTags.add(tag);
            }
            mHotWordsList.setTags(mTags);
        }
    }

    public void doSearch(String keyWord) {
        // TextUtils.isEmpty is true for null and "", so a keyword of only spaces such as " " still
        // passes and opens the results page.
        if (!TextUtils.isEmpty(keyWord)) {
            // The field is cleared on every accepted search, including one started from a tag tap.
            etSearch.setText("");
            SearchResultActivity.openSearchResultPage(getContext(), keyWord);
        } else {
            DZToastUtil.showShort("请输入搜索内容");
        }
    }

    private void initTitleBar() {
        if (needTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            mTitleBar.setTitle("搜索");
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        } else {
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped instead of producing a blank toast.
        if (!TextUtils.isEmpty(message))
            DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to UiUtils.startActivity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onTagClick(TagView tagView, Tag tag) {
        // A tag's title goes through the same check as typed text, so a tag with an empty title
        // shows the toast instead of searching.
        String value = tag.getTitle();
        doSearch(value);
    }
}
