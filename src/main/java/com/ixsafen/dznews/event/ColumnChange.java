package com.ixsafen.dznews.event;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

/**
 * Posted when the user has edited the columns: the active ones in their new order.
 */
public class ColumnChange {

    private List<CarouselNews> mActiveDataSet;

    public List<CarouselNews> getmActiveDataSet() {
        return mActiveDataSet;
    }

    public void setmActiveDataSet(List<CarouselNews> mActiveDataSet) {
        this.mActiveDataSet = mActiveDataSet;
    }
}
