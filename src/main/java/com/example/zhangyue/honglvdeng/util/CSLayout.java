/*
 * Flow layout for a list of text labels. loadView replaces all children with new TextViews.
 * onMeasure measures those children and takes its own height from a dry run of the row algorithm;
 * onLayout runs the same algorithm again to place them. Taps go to the single ItemListener with
 * the label's index and view. The content height is sent out through EventBus only when it differs
 * from the height last sent.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.event.HeightEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 侧边栏"申请成为…"列表：one clickable TextView per label, laid out left to right and wrapped
 * into rows. After each layout that changes its content height it posts a HeightEvent with it.
 */
public class CSLayout extends ViewGroup {
    private ItemListener itemListener;
    /**
     * -1 cannot be a real height, so the first layout always posts an event.
     */
    private int lastHeight = -1;

    public CSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ItemListener {
        void registerListener(int position, TextView textView);
    }

    public void addItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 加载标签；labels 为 null 时清空
     */
    public void loadView(String[] labels) {
        // The old children and their listeners are removed before the null check, so
        // loadView(null) leaves the layout empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < labels.length; i++) {
            // Copied to a final local so that each click listener reports its own index.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(labels[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so addItemListener works whether it is
                    // called before or after loadView.
                    if (itemListener != null) {
                        itemListener.registerListener(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each child may be as wide as the whole row and any height; resolveSize then applies the
        // parent's height limit to the total.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, resolveSize(layoutRows(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Measuring and placing share layoutRows, so the posted height matches the measured one as
        // long as r - l equals the measured width.
        int height = layoutRows(r - l, true);
        if (height != lastHeight) {
            lastHeight = height;
            EventBus.getDefault().post(new HeightEvent(height));
        }
    }

    /**
     * 按行排列子 View，返回总高度；place 为 true 时才真正摆放
     */
    private int layoutRows(int width, boolean place) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        // For example, with width 300, no padding and three 120x40 children, x goes 0 and 120,
        // then 240 + 120 > 300 wraps the third child to y = 40, and the result is 40 + 40 = 80.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // 放不下就换行
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                // The x > getPaddingLeft() test means a child wider than the row starts a row of
                // its own and overflows it, instead of leaving an empty row before it.
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + w, y + h);
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no children this returns only the top plus bottom padding.
        return y + rowHeight + getPaddingBottom();
    }
}
