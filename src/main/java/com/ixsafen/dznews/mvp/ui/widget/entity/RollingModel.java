/*
 * Wraps one CarouselNews for rolling text display, copying its id and title into public fields and
 * keeping the news item itself in data.
 */
package com.ixsafen.dznews.mvp.ui.widget.entity;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

public class RollingModel {

    public long id;
    @RollingTextView.TitleTxtAnim
    public String title;
    public CarouselNews data;

    public RollingModel(CarouselNews news) {
        id = news.getId();
        title = news.getTitle();
        data = news;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
