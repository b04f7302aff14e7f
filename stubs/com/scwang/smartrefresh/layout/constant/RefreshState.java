package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshState (1.x is not served by the registry): the
 * states a header is told about. This stand-in's layout reaches None, PullDownToRefresh,
 * ReleaseToRefresh, RefreshReleased and Refreshing; it has no second floor
 * (ReleaseToTwoLevel) and does not tell the header about Loading.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    ReleaseToTwoLevel,
    Loading
}
