/*
 * Pairs one SimpleNews detail with an ArrayList of LiveBean playbill entries; both the getter and
 * the setter use the concrete ArrayList type, and both fields stay null until set.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.ArrayList;

public class LiveDetailEntity {

    private SimpleNews Detail;
    private ArrayList<LiveBean> PlaybillList;

    public SimpleNews getDetail() {
        return Detail;
    }

    public void setDetail(SimpleNews detail) {
        Detail = detail;
    }

    public ArrayList<LiveBean> getPlaybillList() {
        return PlaybillList;
    }

    public void setPlaybillList(ArrayList<LiveBean> playbillList) {
        PlaybillList = playbillList;
    }
}
