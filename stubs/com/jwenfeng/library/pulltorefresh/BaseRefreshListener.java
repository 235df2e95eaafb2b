package com.jwenfeng.library.pulltorefresh;

/**
 * Stand-in for PullToRefresh's (com.jwenfeng.pulltorefresh, not served) listener.
 */
public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
