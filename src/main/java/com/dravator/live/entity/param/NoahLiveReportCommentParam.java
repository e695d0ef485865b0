/*
 * JSON body of the comment request: companyId, the live room and report commented on, the text,
 * and the commenter as reviewer name, userId and userType. There are only setters, so any field
 * never set stays 0 or null.
 */
package com.dravator.live.entity.param;

public class NoahLiveReportCommentParam {
    private long companyId;
    private long liveId;
    private long reportId;
    private String content;
    private String reviewer;
    private String userId;
    private String userType;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public void setContent(String content) {
        this.content = content;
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
