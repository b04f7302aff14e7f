package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (1.x is not served by the registry): a view
 * that SmartRefreshLayout shows above its content while it is pulled down, told of each state
 * change and of the end of a refresh.
 */
public interface RefreshHeader {

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * @return how many milliseconds the header stays in its finish state before it hides
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
