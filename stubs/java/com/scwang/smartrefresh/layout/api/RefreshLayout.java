/*
 * Stands in for SmartRefreshLayout's RefreshLayout (no registry serves the 1.0.x library): the
 * refresh and load-more controls of SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Whether pulling up loads more when the content does not fill the layout (true by default).
     */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Starts a refresh from the main looper's next turn; false when refresh is disabled or a
     * refresh or load is running.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more from the main looper's next turn; false when load-more is disabled or a
     * refresh or load is running.
     */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /**
     * The same as finishLoadMore.
     */
    RefreshLayout finishLoadmore();
}
