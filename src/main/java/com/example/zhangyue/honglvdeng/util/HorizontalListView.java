/*
 * An AdapterView that keeps every item view as a child and scrolls by shifting those children, not
 * by using scrollTo. onMeasure creates the children from the adapter when there are none. onLayout
 * places them edge to edge, works out the scroll range mMaxX and re-applies the current offset.
 * Touch events reach the children first and then a GestureDetector. Drags move the offset through
 * scrollToX, and flings start the Scroller, which computeScroll plays out frame by frame.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表：builds one child per adapter item (the lists are short, so nothing is recycled),
 * lays them out left to right, scrolls and flings sideways and fires the item click listener on a
 * tap.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    // 当前横向滚动距离，0 到 mMaxX
    private int mScrollX = 0;
    /**
     * Content width minus view width, never negative; recomputed on every layout.
     */
    private int mMaxX = 0;
    private Scroller mScroller;
    private GestureDetector mGesture;

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // 数据变化后重建子 View，保留滚动位置
            removeAllViewsInLayout();
            // Because mScrollX is kept here, the next onLayout clamps it against the new content
            // width and restores the shift.
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so that a touch freezes the list; returning true lets the
                // detector follow the rest of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the finger's movement since the last event and is positive when
                // dragging left, so the content moves left with the finger.
                scrollToX(mScrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward swipe has a negative velocityX but
                // must raise mScrollX; the min and max x values keep the fling inside 0 to mMaxX.
                mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                // Hit rects are in this view's coordinates with the scroll shift already applied,
                // so they match e; the child index i serves as the position because every item has
                // a child.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts at the left edge and stops any fling in progress.
        mScrollX = 0;
        mScroller.forceFinished(true);
        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * 按 adapter 建立全部子 View（在 onMeasure 中，数据变化后会重建）
     */
    private void addChildren() {
        // Existing children are treated as still valid; only removing them, in setAdapter or the
        // data observer, forces a rebuild.
        if (mAdapter == null || getChildCount() > 0) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter builds a fresh view for every item.
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        addChildren();
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed width is kept exactly; WRAP_CONTENT and MATCH_PARENT both measure unbounded,
            // because the row may be wider than the view.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // For example, with three 200 px children, no padding and a view 400 px wide, left ends at
        // 600 and mMaxX = 200.
        mMaxX = Math.max(0, left + getPaddingRight() - (r - l));
        int x = Math.min(mScrollX, mMaxX);
        // The children were just placed at offset 0, so mScrollX is reset before scrollToX shifts
        // them to the clamped old position.
        mScrollX = 0;
        scrollToX(x);
    }

    /**
     * 把子 View 平移到滚动位置 x（限制在 0 到 mMaxX）
     */
    private void scrollToX(int x) {
        x = Math.max(0, Math.min(x, mMaxX));
        // For example, with mScrollX at 0 and x at 50, dx is -50, which moves every child 50 px
        // left.
        int dx = mScrollX - x;
        if (dx != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
            mScrollX = x;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the fling ends, which stops the redraw loop.
        if (mScroller.computeScrollOffset()) {
            scrollToX(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 子 View 先处理，手势照样识别滚动和点击
        boolean handled = super.dispatchTouchEvent(ev);
        // OR-ing keeps the detector's true from onDown, so this view receives the rest of the
        // touch sequence even when no child takes the down event.
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
