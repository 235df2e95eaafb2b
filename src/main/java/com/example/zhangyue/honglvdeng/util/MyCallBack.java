/*
 * Base network callback for requests whose body is read as a String. It stores any matching
 * authorization header as the session, returns the raw body, then routes on the JSON "code" field.
 * Errors, non-JSON bodies, 500, and 400 or 403-405 (apart from one excepted message) post
 * LoadingDissmiss so screens can hide their loading indicator. Code 408 opens the bank card
 * screen, and only 200 reaches the subclass's abstract onResponse(String) with the untouched body.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.zhangyue.honglvdeng.MyApplication;
import com.example.zhangyue.honglvdeng.activity.BankManagerActivity;
import com.example.zhangyue.honglvdeng.event.LoadingDissmiss;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyCallBack extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        Headers headers = response.headers();
        // contains is case-sensitive, so only header names holding lowercase "authorization" are
        // saved; if several match, the last one wins under "headers" in the "session" preferences.
        for (int i = 0; i < headers.size(); i++) {
            if ((headers.name(i)).contains("authorization") && headers.value(i) != null) {
                MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                        .putString("headers", headers.value(i)).commit();
                Log.e("session", "authorization header saved");
            }
        }

        // A response body can be read only once, so this string is the sole copy handed on to
        // onResponse.
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("接口返回数据", e.toString());
        EventBus.getDefault().post(new LoadingDissmiss());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("接口返回数据", response);        //resopnse就是返回后json的数据
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // optInt yields 0 for a missing or non-numeric code, which matches no case, so nothing
            // is shown and no LoadingDissmiss is posted.
            int code = jsonObject.optInt("code");
            Intent intent = null;
            switch (code) {
                case 400:
                case 403:
                case 404:
                case 405:
                    // Messages containing this phrase are neither toasted nor end the loading
                    // state.
                    if (!jsonObject.optString("msg").contains("孩子基本信息")) {
                        ToastUtils.showLong(MyApplication.getInstance(), jsonObject.optString("msg"));
                        EventBus.getDefault().post(new LoadingDissmiss());
                    }
                    break;
                case 500:
                    EventBus.getDefault().post(new LoadingDissmiss());
                    break;
                case 408:
                    // The waiting screen stays below the bank card screen: its loading indicator goes.
                    EventBus.getDefault().post(new LoadingDissmiss());
                    intent = new Intent(MyApplication.getInstance(), BankManagerActivity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                    break;
                case 200:
                    try {
                        // The subclass receives the full response text and parses its own fields
                        // from it.
                        onResponse(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (JSONException e) {
            // A body that is not JSON counts as a failed request: the loading indicator goes.
            e.printStackTrace();
            EventBus.getDefault().post(new LoadingDissmiss());
        }
    }

    public abstract void onResponse(String response) throws IOException;

}
