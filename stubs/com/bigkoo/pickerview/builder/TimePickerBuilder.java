package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Stand-in for Android-PickerView's (not served) TimePickerBuilder: makes a date picker.
 */
public class TimePickerBuilder {
    private Context context;
    private OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // 年月日时分秒各列是否显示；这里只有年月日（代码只要这三列）
    public TimePickerBuilder setType(boolean[] type) {
        // Ignores type, unlike the library, where it picks the shown columns.
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
