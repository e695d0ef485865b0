/*
 * Contract for a single no-argument onSucc callback that navigator pages implement.
 */
package com.ixsafen.dznews.mvp.ui.main.listener;

public interface INavPageAddDataCallBack {
    /**
     * 刷新
     */
    void onSucc();
}
