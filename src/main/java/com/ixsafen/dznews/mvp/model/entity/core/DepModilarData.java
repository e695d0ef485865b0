/*
 * Groups a column title with its list of SubDepData items; the list is not created here, so it is
 * null until set.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

public class DepModilarData {

    /**
     * Title : 最新：                 栏目标题
     * DepList : []
     */

    private String Title;
    private List<SubDepData> DepList;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<SubDepData> getDepList() {
        return DepList;
    }

    public void setDepList(List<SubDepData> depList) {
        DepList = depList;
    }
}
