/*
 * Copies the resultStatus, result and memo entries of a string map into three fields and prints
 * them in a fixed braced form. Fields with no matching key stay null, and the setters can
 * overwrite any of them afterwards.
 */
package com.fenvolin.payment.core;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PayResult {
    private String result;
    private String resultStatus;
    private String memo;

    /**
     * A null map throws at once. Keys are compared with TextUtils.equals, so a null key is simply
     * not matched and any other key is ignored; for example {resultStatus="A", other="B"} sets
     * only resultStatus and leaves result and memo null.
     */
    public PayResult(Map<String, String> map) {
        Intrinsics.checkNotNull(map);
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = map.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = map.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = map.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Null fields print as the text null, e.g. resultStatus={A};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    public final String getMemo() {
        return memo;
    }

    public final String getResult() {
        return result;
    }

    public final String getResultStatus() {
        return resultStatus;
    }

    public final void setMemo(String str) {
        memo = str;
    }

    public final void setResult(String str) {
        result = str;
    }

    public final void setResultStatus(String str) {
        resultStatus = str;
    }
}
