/*
 * JSON body of the like request: companyId, the liked report, and the user as reviewer, userId and
 * userType. Unlike a comment, it carries no live id or content.
 */
package com.dravator.live.entity.param;

public class NoahLiveReportLikeParam {
    private long companyId;
    private long reportId;
    private String reviewer;
    private String userId;
    private String userType;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
