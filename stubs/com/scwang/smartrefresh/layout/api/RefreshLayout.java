package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (1.x is not served by the registry; 2.x
 * lives in another package): the layout as its listeners and headers see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a refresh: the header shows its finish state, then hides. */
    RefreshLayout finishRefresh();

    /** Ends a load-more: the content slides back. */
    RefreshLayout finishLoadMore();
}
