/*
 * Handles the number-recognition result that BindCardActivity requests after a capture. It parses
 * the JSON "words_result" array and keeps the first 8 characters of the last entry that is at
 * least 8 characters long. That value is posted to the activity's card-number field through
 * runOnUiThread. No usable entry, or an SDK error, shows the same retry toast instead.
 */
package com.fenvolin.code.ui.activity;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenvolin.common.extension.LogExtensionKt;
import com.fenvolin.common.utils.ToastUtil;

import kotlin.text.StringsKt;

public final class OcrResultCallback implements OnResultListener<OcrResponseResult> {
    public OcrResultCallback(BindCardActivity targetActivity) {
        this.targetActivity = targetActivity;
    }
    public final BindCardActivity targetActivity;

    @Override
    public void onResult(OcrResponseResult result) {
        LogExtensionKt.i("result: " + GsonUtils.toJson(result),"AAA");
        // A null result or a null JSON string ends here without any toast, leaving the field
        // unchanged.
        if (null != result) {
            String s = result.getJsonRes();
            if (s != null) {
                JsonArray jsonArray = JsonParser.parseString(s).getAsJsonObject().getAsJsonArray("words_result");
                // 保留最后一个不少于8位的识别结果的前8位
                String numbers = null;
                // Each qualifying entry overwrites the previous one. For example, "123",
                // "1234567890", "87654321" yields "87654321", and "1234567890" alone yields
                // "12345678".
                for (JsonElement jsonElement : jsonArray) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    String words = jsonObject.get("words").getAsString();
                    if (words.length() >= 8) {
                        numbers = StringsKt.take(words, 8);
                    }
                }
                if (numbers == null) {
                   targetActivity. runOnUiThread(() -> {
                        ToastUtil.INSTANCE.showShort("识别有误，请稍后重试");
                    });
                } else {
                    LogExtensionKt.i("OCR 识别结果：" + numbers,"AAA");
                    // The value is copied into a final local so the lambda below can capture it.
                    final String lastValidWord = numbers;
                    targetActivity. runOnUiThread(() -> {
                        targetActivity.getMBinding().edtCardNo.setText(lastValidWord);

                    });
                }
            }
        }
    }

    @Override
    public void onError(OCRError error) {
        // SDK errors are only logged and reported with the generic retry toast; the card field is
        // not cleared.
        LogExtensionKt.i("error: " + error,"AAA");
        targetActivity. runOnUiThread(() -> {
            ToastUtil.INSTANCE.showShort("识别有误，请稍后重试");
        });
    }
}
