package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (1.x is not served by the registry):
 * called when the user releases a pull-down past the header; the app ends it with finishRefresh().
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
