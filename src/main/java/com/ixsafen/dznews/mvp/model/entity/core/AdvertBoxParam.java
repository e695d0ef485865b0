/*
 * Pairs two SuspendParam values, one stored as the suspend box and one as the popup box; both use
 * the same type and are null until set.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class AdvertBoxParam {

    private SuspendParam SuspendBox;

    private SuspendParam PopupBox;

    public SuspendParam getSuspendBox() {
        return SuspendBox;
    }

    public void setSuspendBox(SuspendParam suspendBox) {
        SuspendBox = suspendBox;
    }

    public SuspendParam getPopupBox() {
        return PopupBox;
    }

    public void setPopupBox(SuspendParam popupBox) {
        PopupBox = popupBox;
    }
}
