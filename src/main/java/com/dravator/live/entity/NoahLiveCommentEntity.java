package com.dravator.live.entity;

/**
 * A comment on a report.
 */
public class NoahLiveCommentEntity {
    public String reviewer;
    public String ccontent;
}
