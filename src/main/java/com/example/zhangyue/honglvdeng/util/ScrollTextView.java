/*
 * Cycles a single-line TextView through a list of titles using a Runnable that reposts itself on
 * the view's own message queue. startScroll shows the first title and schedules the next run. Each
 * run advances the index, slides the new text in and schedules the following run. Detaching the
 * view from its window removes the pending run, which ends the chain.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页公告滚动：shows the titles one at a time, each sliding in from below, every
 * SCROLL_INTERVAL ms, and starts over after the last.
 */
public class ScrollTextView extends TextView {
    private static final int SCROLL_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private List<String> list = new ArrayList<>();
    private int index = 0;

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 after the last title: with 3 titles the index goes 1, 2, 0, 1.
            index = (index + 1) % list.size();
            setText(list.get(index));
            // Starts one full view height below its place and slides up over ANIM_DURATION ms.
            TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setDuration(ANIM_DURATION);
            startAnimation(animation);
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * 从第一条开始滚动；再次调用会重新开始
     */
    public void startScroll() {
        // Removing any pending run first keeps a second call from leaving two chains posting at
        // once.
        removeCallbacks(scrollRunnable);
        index = 0;
        if (list.size() == 0) {
            setText("");
            return;
        }
        setText(list.get(0));
        // A single title has nothing to cycle, so no run is posted.
        if (list.size() > 1) {
            postDelayed(scrollRunnable, SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(scrollRunnable);
    }
}
