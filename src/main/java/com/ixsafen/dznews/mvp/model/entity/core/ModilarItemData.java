package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

/**
 * One block of a block-list page: a sub-column with its contents.
 */
public class ModilarItemData {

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
