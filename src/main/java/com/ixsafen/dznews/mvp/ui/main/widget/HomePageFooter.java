package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixsafen.dznews.R;

/**
 * The footer at the end of a home page list.
 */
public class HomePageFooter extends LinearLayout {

    public HomePageFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ui_home_page_footer, this, true);
    }
}
