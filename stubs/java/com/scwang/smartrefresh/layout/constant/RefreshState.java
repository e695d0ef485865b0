/*
 * Stands in for SmartRefreshLayout's RefreshState (no registry serves the 1.0.x library): the
 * states of the refresh layout, reported to the header through onStateChanged.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    Refreshing,
    Loading,
    RefreshFinish
}
