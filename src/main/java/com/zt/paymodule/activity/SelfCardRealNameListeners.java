package com.zt.paymodule.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zt.publicmodule.core.net.bean.XiaomaConfig;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Field watchers, keys, submit and answer of SelfCardRealNameActivity. Each watcher sets its
 * field's valid flag, shows the field's warning while the text is not valid, and updates the
 * submit button. The phone is optional: empty or a mobile number.
 */
abstract class RealNameFieldWatcher implements TextWatcher {
    final SelfCardRealNameActivity host;

    RealNameFieldWatcher(SelfCardRealNameActivity host) {
        this.host = host;
    }

    abstract boolean check(String text);

    abstract void apply(boolean valid);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        boolean valid = check(text);
        apply(valid);
        warning().setVisibility(valid || text.isEmpty() ? View.GONE : View.VISIBLE);
        host.updateSubmitButton();
    }

    abstract View warning();
}

class NameTextWatcher extends RealNameFieldWatcher {
    NameTextWatcher(SelfCardRealNameActivity host) {
        super(host);
    }

    boolean check(String text) {
        return text.trim().length() >= 2;
    }

    void apply(boolean valid) {
        host.nameValid = valid;
    }

    View warning() {
        return host.nameWarning;
    }
}

class IdCardTextWatcher extends RealNameFieldWatcher {
    IdCardTextWatcher(SelfCardRealNameActivity host) {
        super(host);
    }

    boolean check(String text) {
        return text.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    void apply(boolean valid) {
        host.idCardValid = valid;
    }

    View warning() {
        return host.idCardWarning;
    }
}

class PhoneTextWatcher extends RealNameFieldWatcher {
    PhoneTextWatcher(SelfCardRealNameActivity host) {
        super(host);
    }

    boolean check(String text) {
        return text.isEmpty() || text.matches("1\\d{10}");
    }

    void apply(boolean valid) {
        host.phoneValid = valid;
    }

    View warning() {
        return host.phoneWarning;
    }
}

class BankCardTextWatcher extends RealNameFieldWatcher {
    BankCardTextWatcher(SelfCardRealNameActivity host) {
        super(host);
    }

    boolean check(String text) {
        return text.matches("\\d{16,19}");
    }

    void apply(boolean valid) {
        host.bankCardValid = valid;
    }

    View warning() {
        return host.bankCardWarning;
    }
}

/** ID numbers take digits and the check letter X. */
class IdCardKeyListener extends NumberKeyListener {
    IdCardKeyListener(SelfCardRealNameActivity host) {
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789Xx".toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}

class SubmitClickListener implements View.OnClickListener {
    private final SelfCardRealNameActivity host;

    SubmitClickListener(SelfCardRealNameActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.submitCertification();
    }
}

/** Opens the user protocol of the cached config in the web page. */
class ProtocolClickSpan extends ClickableSpan {
    private final SelfCardRealNameActivity host;

    ProtocolClickSpan(SelfCardRealNameActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View widget) {
        XiaomaConfig protocol = host.config == null ? null : host.config.getUserProtol();
        if (protocol == null) {
            return;
        }
        Intent intent = new Intent().setClassName(host, "com.zt.paymodule.activity.XiaomaWebActivity");
        intent.putExtra("title", protocol.getTitle());
        intent.putExtra("url", protocol.getUrl());
        host.startActivity(intent);
    }
}

/** A saved certification closes the form with RESULT_OK; otherwise the server's message shows. */
class CertificationCallback implements Callback<String> {
    private final SelfCardRealNameActivity host;

    CertificationCallback(SelfCardRealNameActivity host) {
        this.host = host;
    }

    @Override
    public void success(String body, Response response) {
        host.waitingDialog.dismiss();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.has("success") && answer.get("success").getAsBoolean()) {
            host.setResult(android.app.Activity.RESULT_OK);
            host.finish();
        } else {
            String message = answer.has("msg") ? answer.getAsJsonObject("msg").get("message").getAsString() : "实名认证失败";
            Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        host.waitingDialog.dismiss();
        Toast.makeText(host, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
