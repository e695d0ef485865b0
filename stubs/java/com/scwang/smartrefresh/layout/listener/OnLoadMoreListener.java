/*
 * Stands in for SmartRefreshLayout's OnLoadMoreListener (no registry serves the 1.0.x library).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
