/*
 * A ListView that gives its parent the combined height of every row, so an outer ScrollView or
 * list can hold it without nested scrolling.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在 ScrollView / ListView 中的 ListView：measures to its full height, so it never scrolls
 * itself.
 */
public class InnerListView extends ListView {

    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size that still fits beside the two mode bits of a MeasureSpec; AT_MOST lets
        // ListView stop at its real content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
