package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's (not served) OptionsPickerView. Here show() opens an
 * AlertDialog listing the options; tapping one calls onOptionsSelect(index, 0, 0, null).
 */
public class OptionsPickerView<T> {
    private Context context;
    private OnOptionsSelectListener listener;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        this.options = optionsItems;
    }

    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            items[i] = String.valueOf(options.get(i));
        }
        // Picking takes one tap here, while the library shows wheels and reports only on its
        // confirm button.
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
