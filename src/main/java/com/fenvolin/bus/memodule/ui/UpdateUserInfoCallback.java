package com.fenvolin.bus.memodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;
import com.google.gson.JsonParser;
import com.zt.publicmodule.core.util.UserManager;

/** A saved nickname is kept with the login and handed back to the caller; a refusal is told. */
class UpdateUserInfoCallback extends SmsCodeManager.Callback {
    private final UserModifyActivity activity;

    UpdateUserInfoCallback(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        String nickName = JsonParser.parseString(data).getAsJsonObject().get("nickName").getAsString();
        UserManager.getInstance().updateUserField("nickName", nickName);
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("name", nickName));
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
