/*
 * JSON body of the live list request: the company and the page to fetch.
 */
package com.dravator.live.entity.param;

public class NoahLiveListParam {
    private long companyId;
    private int page;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
