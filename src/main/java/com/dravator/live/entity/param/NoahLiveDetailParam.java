/*
 * JSON body of the live detail request: the room id, upNum as in the contract's getLiveDetail, and
 * identityType. It has setters only.
 */
package com.dravator.live.entity.param;

public class NoahLiveDetailParam {
    private long id;
    private int upNum;
    private String identityType;

    public void setId(long id) {
        this.id = id;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }
}
