/*
 * Copies three known keys from the payment SDK's result map into fields; other keys are ignored,
 * and a missing key leaves its getter returning null.
 */
package com.example.zhangyue.honglvdeng.util;

import java.util.Map;

/**
 * 支付宝支付结果，读取 payV2 返回的 resultStatus、result、memo。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // rawResult must not be null, because iterating its key set would throw
        // NullPointerException.
        for (String key : rawResult.keySet()) {
            if (key.equals("resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (key.equals("result")) {
                result = rawResult.get(key);
            } else if (key.equals("memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * 9000 成功，4000 失败，6001 取消
     */
    public String getResultStatus() {
        // The code is text, so compare it as a string, for example
        // "9000".equals(getResultStatus()).
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
