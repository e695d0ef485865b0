/*
 * Stands in for SmartRefreshLayout's OnRefreshLoadMoreListener (no registry serves the 1.0.x
 * library): both listeners in one.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
