package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

/**
 * One section of a theme (special topic) with its contents.
 */
public class ThemeData {

    private long Id;
    private String Title;
    private List<SimpleNews> ContentList;

    public long getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public List<SimpleNews> getContentList() {
        return ContentList;
    }
}
