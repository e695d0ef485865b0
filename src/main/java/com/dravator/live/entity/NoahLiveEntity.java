package com.dravator.live.entity;

/**
 * A live room, as the live platform sends it.
 */
public class NoahLiveEntity {
    public long id;
    /**
     * 1 under review, 4 rejected, 8 coming up, 32 ended, 64 deleted; anything else is live.
     */
    public int state;
    /**
     * "4": a video room, with the player.
     */
    public String type;
    public String cover;
    public String topic;
    public String remark;
    /**
     * The player: 1 and 2 keep it, 32 and 64 play, 8 shows showState, anything else releases it.
     */
    public int showPlayView;
    public String showState;
    public String playStreamUrl;
    /**
     * 2: comments show without review.
     */
    public int commentApproveType;
    public String appShortUrl;
    public String numOfPartakeString;
    public String jjrbGmtGreate;
}
