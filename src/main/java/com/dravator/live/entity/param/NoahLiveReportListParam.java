/*
 * JSON body of the report list request: the live room id and the page.
 */
package com.dravator.live.entity.param;

public class NoahLiveReportListParam {
    private long id;
    private int page;

    public void setId(long id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
