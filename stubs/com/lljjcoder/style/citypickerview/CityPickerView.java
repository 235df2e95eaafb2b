package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

/**
 * Stand-in for CityPicker's (liji.library.dev:citypickerview, not served) CityPickerView. Here it
 * holds a small province/city/district table (national area codes as ids) and showCityPicker()
 * opens a single-choice AlertDialog of "省 市 区" rows, the row closest to the CityConfig checked;
 * tapping a row calls onSelected(province, city, district), cancelling calls onCancel().
 */
public class CityPickerView {
    // 省id, 省, 市id, 市, 区id, 区
    private static final String[][] AREAS = {
            {"110000", "北京市", "110100", "市辖区", "110101", "东城区"},
            {"110000", "北京市", "110100", "市辖区", "110102", "西城区"},
            {"110000", "北京市", "110100", "市辖区", "110105", "朝阳区"},
            {"120000", "天津市", "120100", "市辖区", "120101", "和平区"},
            {"120000", "天津市", "120100", "市辖区", "120102", "河东区"},
            {"120000", "天津市", "120100", "市辖区", "120103", "河西区"},
            {"120000", "天津市", "120100", "市辖区", "120104", "南开区"},
            {"310000", "上海市", "310100", "市辖区", "310101", "黄浦区"},
            {"310000", "上海市", "310100", "市辖区", "310104", "徐汇区"},
    };

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * This only keeps the context for the dialog. The library's init loads its whole area list,
     * while here only the rows above exist.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        String[] items = new String[AREAS.length];
        int checked = 0;
        int best = -1;
        for (int i = 0; i < AREAS.length; i++) {
            String[] area = AREAS[i];
            items[i] = area[1] + " " + area[3] + " " + area[5];
            // 与默认省市区相同的名字最多的一行
            int score = 0;
            if (config != null) {
                if (area[1].equals(config.getDefaultProvinceName())) score++;
                if (area[3].equals(config.getDefaultCityName())) score++;
                if (area[5].equals(config.getDefaultDistrict())) score++;
            }
            // Only a higher score moves the check, so ties keep the earliest row: naming just 天津市
            // checks 和平区, and a null config checks row 0. The library's wheels instead open on
            // each named item.
            if (score > best) {
                best = score;
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String[] area = AREAS[which];
                        listener.onSelected(new ProvinceBean(area[0], area[1]),
                                new CityBean(area[2], area[3]),
                                new DistrictBean(area[4], area[5]));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
