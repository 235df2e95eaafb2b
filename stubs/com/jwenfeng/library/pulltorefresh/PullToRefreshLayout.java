package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for PullToRefreshLayout (com.jwenfeng.pulltorefresh, not served). Here a FrameLayout
 * around its one content child: pulling down past 60dp while the child is at its top calls
 * refresh(), pulling up at its bottom calls loadMore(); no header/footer is drawn. A pull is
 * ignored until finishRefresh()/finishLoadMore(). autoRefresh()/autoLoadMore() call the listener
 * at once.
 */
public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener refreshListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int touchSlop;
    private int pullDistance;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    public void autoRefresh() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    public void autoLoadMore() {
        loadingMore = true;
        if (refreshListener != null) {
            refreshListener.loadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !getChildAt(0).canScrollVertically(-1)) {
                    return true;
                }
                if (dy < -touchSlop && !getChildAt(0).canScrollVertically(1)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            // A pull is judged only here, from the whole distance since ACTION_DOWN against
            // pullDistance (60dp, so 180px at density 3). The content never follows the finger,
            // unlike the library, which drags it down along with the header.
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy > pullDistance && !refreshing && !loadingMore) {
                    autoRefresh();
                } else if (dy < -pullDistance && !refreshing && !loadingMore) {
                    autoLoadMore();
                }
                break;
        }
        return true;
    }
}
