/*
 * A search row inflated into this layout. The box shows the configured search words, or a default
 * hint when there are none, and a tap opens the search page. The text is read once, in the
 * constructor, so later config changes do not update a view that already exists.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;

/**
 * A search box at the top of a list. It shows the configured search words as its hint and opens
 * the search page when tapped.
 */
public class ListHeaderSearchView extends LinearLayout {

    public ListHeaderSearchView(Context context) {
        // The one-argument form passes null attributes to the full constructor.
        this(context, null);
    }

    public ListHeaderSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ui_list_header_search, this, true);
        TextView searchBox = (TextView) findViewById(R.id.ui_list_header_search_box);
        AppInitData initData = DUtils.getAppInitData(context);
        // Any level of the config may be null. Init data without config data gives null words, and
        // null or empty words fall back to ui_search_hint.
        AppConfigData configData = initData == null ? null : initData.getAppConfigData();
        String words = configData == null ? null : configData.getSearchWords();
        searchBox.setText(TextUtils.isEmpty(words) ? context.getString(R.string.ui_search_hint) : words);
        // The search page is opened by its route, with no extras.
        searchBox.setOnClickListener(v -> PageSkip.startActivity(getContext(), "/search/SearchActivity", null));
    }
}
