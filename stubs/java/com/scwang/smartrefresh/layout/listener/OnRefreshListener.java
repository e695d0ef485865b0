/*
 * Stands in for SmartRefreshLayout's OnRefreshListener (no registry serves the 1.0.x library).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
