/*
 * Collects a name, an ID number and a phone number for real-name verification and submits them.
 * Text watchers keep three validity flags, and refreshSubmitButton enables submit only when all of
 * them hold. A click re-checks the lengths, and then submit has RidingCode build signed body data,
 * sends it through BusApiClient.realNameAuth, and passes the server's data back to
 * RidingCode.realNameVerifyData. A resultCode of 0 sets the activity result and closes the page.
 * onResume refills the phone number from the login name and parses the cached config, which
 * supplies the agreement link for the protocol notice.
 */
package com.zt.paymodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belrifen.lib.RidingCode;
import com.belrifen.lib.model.info.ResultDataInfo;
import com.google.gson.GsonBuilder;
import com.zt.paymodule.R;
import com.zt.paymodule.net.BusApiClient;
import com.zt.publicmodule.core.net.bean.ResultEntity;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealNameActivity extends BasePayActivity {

    /**
     * Log tag, used when building the signed body data fails.
     */
    final static String TAG = RealNameActivity.class.getSimpleName();

    /**
     * Passed to setResult as the result code after a successful verification, so the caller
     * receives 10 rather than RESULT_OK.
     */
    public static int requestCode = 10;
    private EditText nameEdit;
    private EditText idCardEdit;
    TextView nameWarning;
    TextView idCardWarning;

    TextView phoneWarning;
    private EditText phoneEdit;
    private Button submitButton;


    /**
     * Validity flags kept by the text watchers and read by refreshSubmitButton. The setText in
     * onResume fires the phone watcher, so the button is refreshed and disabled from the first
     * resume until the name and ID numbers pass.
     */
    boolean nameValid = false;
    boolean idCardValid = false;
    /**
     * Starts true and nothing in this class changes it, so the phone field never blocks
     * submission.
     */
    boolean phoneValid = true;

    private TextView tipsView;

    /**
     * Parsed again from the cached config JSON on every onResume; the protocol link reads its
     * agreement URL from here.
     */
    XiaomaConfigResponse config;

    /**
     * Builds the notice from the card and company names and turns the 《...》 part into a colored,
     * clickable link.
     */
    private SpannableString buildProtocolText() {
        //《相关协议》
        String str = String.format("%s由%s和中交金码联合发行，点击提交即表示您已同意《相关协议》",
                getString(R.string.card_name),
                getString(R.string.company));

        // indexOf takes the first 《 and 》, so the formatted names must not contain these marks or
        // the span lands in the wrong place. endIndex + 1 is needed because span ends are
        // exclusive, which keeps the closing 》 inside the link.
        int startIndex = str.indexOf("《");
        int endIndex = str.indexOf("》");
        SpannableString spannableString = new SpannableString(str);

        //设置点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Taps before onResume has parsed the config, or when there is no agreement link,
                // do nothing.
                if (config == null) {
                    return;
                }
                String yonghuxieyi = config.getYonghuxieyilink();
                if (!TextUtils.isEmpty(yonghuxieyi)) {
                    Intent intent = new Intent(RealNameActivity.this, XiaomaWebActivity.class);
                    intent.putExtra("url", yonghuxieyi);
                    intent.putExtra("needTitle", false);
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default drawing but removes the underline and shadow, so only the
                // ForegroundColorSpan color marks the link.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置颜色
        ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#5ac7f4"));
        spannableString.setSpan(what, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        setTitle(true, "实名认证");

        TextView tvContractTip = findViewById(R.id.tv_protocol_tip);
        tvContractTip.setText(buildProtocolText());
        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight hides the tap highlight. The view is then set to GONE, so none of this shows
        // unless its visibility is changed.
        tvContractTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvContractTip.setHighlightColor(Color.TRANSPARENT);
        tvContractTip.setVisibility(View.GONE);

        nameEdit = findViewById(R.id.et_name);
        idCardEdit = findViewById(R.id.et_id_card);
        phoneEdit = findViewById(R.id.et_phone);
        nameWarning = findViewById(R.id.tv_name_warning);
        idCardWarning = findViewById(R.id.tv_id_card_warning);
        phoneWarning = findViewById(R.id.tv_phone_warning);
        submitButton = findViewById(R.id.btn_real_name);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        String str = String.format("您的信息%s会严格保密，请放心填写",
                getString(R.string.company));
        tipsView.setText(str);
        bindListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the phone field from the login name on every resume. The setText fires the phone
        // watcher, which refreshes the button.
        phoneEdit.setText(UserManager.getInstance().getUser().getLoginName());
        String data = AdCache.getConfigJson();
        // Parsed again on every resume, so later config changes are picked up.
        config = new GsonBuilder().create().fromJson(data, XiaomaConfigResponse.class);
    }


    private void bindListeners() {

        // 姓名验证，长度检查
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: a name of 1 character or of 9 characters shows the warning, while 2 to
                // 8 characters hide it. Length counts UTF-16 chars.
                String name = nameEdit.getText().toString();
                if (name.length() < 2 || name.length() > 8) {
                    nameWarning.setVisibility(View.VISIBLE);
                    nameValid = false;
                } else {
                    nameWarning.setVisibility(View.GONE);
                    nameValid = true;
                }
                refreshSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 身份证验证，只允许数字和x，并检查长度
        idCardEdit.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                // A text input type lets the soft keyboard offer letters for the x, while
                // getAcceptedChars drops every character except digits and x or X.
                return InputType.TYPE_CLASS_TEXT;
            }

            @Override
            protected char[] getAcceptedChars() {
                return ("0123456789xX").toCharArray();
            }
        });


        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String idCard = idCardEdit.getText().toString();
                // Worked lengths: 0 to 14, 16, and 19 or more give the length error; 17 passes
                // this test and gets the "不足18位" message below; only 15 or 18 are valid. Only the
                // length is checked, so x may appear at any position.
                if (idCard.length() < 15 || idCard.length() == 16 || idCard.length() > 18) {
                    idCardWarning.setText("身份证号长度有误");
                    idCardWarning.setVisibility(View.VISIBLE);
                    idCardValid = false;
                } else if (!(idCard.length() == 18 || idCard.length() == 15)) {
                    idCardWarning.setText("身份证号不足18位");
                    idCardWarning.setVisibility(View.VISIBLE);
                    idCardValid = false;
                } else {
                    idCardWarning.setText("身份证号非法");
                    idCardWarning.setVisibility(View.GONE);
                    idCardValid = true;
                }
                refreshSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 手机号变化时刷新提交按钮
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only refreshes the button; phoneValid is not recomputed.
                refreshSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the length rules with their own messages. Names under 2 or over 8 chars,
                // and ID numbers that are empty or shorter than 18 but not exactly 15, stop here.
                // An ID of 19 or more characters is not caught here and is held back only by the
                // disabled button.
                String name = nameEdit.getText().toString();
                if (name.length() < 2) {
                    ToastUtil.show("请输入真实姓名");
                    return;
                } else if (name.length() > 8) {
                    ToastUtil.show("姓名长度超过限制");
                    return;
                }
                String idCard = idCardEdit.getText().toString();
                if (TextUtils.isEmpty(idCard) || (idCard.length() < 18 && idCard.length() != 15)) {
                    ToastUtil.show("身份证号有误");
                    return;
                }
                submit();
            }
        });

    }


    final void submit() {
        // realNameSignBodyData returns at once. Its signBodyData is sent to the server, and its
        // signParamData is kept locally to verify the reply at the realNameVerifyData step.
        RidingCode ridingCode = RidingCode.getInstance(getApplicationContext());
        ResultDataInfo ds = ridingCode.realNameSignBodyData(
                UserManager.getInstance().getUserId(),
                nameEdit.getText().toString(),
                idCardEdit.getText().toString(),
                phoneEdit.getText().toString(),
                "");
        String resultCode = ds.getResultCode();
        if (resultCode.equals("00000")) {
            String paramsData = ds.getSignParamData();
            String bodyData = ds.getSignBodyData();

            // If either part is null, nothing is sent and no message is shown.
            if (paramsData != null && bodyData != null) {
                // On Android, Retrofit delivers this callback on the main thread, so the toasts
                // and finish() calls inside it run on the UI thread.
                BusApiClient.getInstance().realNameAuth(bodyData,
                        new Callback<ResultEntity<String>>() {
                            @Override
                            public void onResponse(Call<ResultEntity<String>> call, Response<ResultEntity<String>> response) {
                                ResultEntity<String> responseBody = response.body();
                                // An empty body shows a retry message and closes the page.
                                if (responseBody == null) {
                                    String msg = "请求失败，请稍后再试";
                                    ToastUtil.show(msg);
                                    finish();
                                    return;
                                }
                                String resCode = responseBody.getCode();
                                // Code "00000" only means the server accepted the request; the
                                // returned data still has to pass local verification before it
                                // counts as success.
                                if (resCode.equals("00000")) {
                                    String rspData = responseBody.getData();
                                    // Null data leaves the page open with a message, unlike the
                                    // other failures, which call finish.
                                    if (rspData == null) {
                                        String msg = "返回数据为空指针";
                                        ToastUtil.show(msg);
                                        return;
                                    }
                                    // Combines the locally kept params with the server data; the
                                    // result is JSON whose integer resultCode decides the outcome.
                                    String rst = ridingCode.realNameVerifyData(paramsData, rspData);
                                    try {
                                        JSONObject obj = new JSONObject(rst);
                                        int code = obj.getInt("resultCode");
                                        // The literal 00000 is the int 0, so only resultCode 0
                                        // counts as success. Any other value keeps the page open
                                        // with a failure toast, and unparsable JSON only prints
                                        // the stack trace.
                                        if (code == 00000) {
                                            Toast.makeText(RealNameActivity.this, "实名认证成功", Toast.LENGTH_SHORT).show();
                                            // the gold-card tab reads this result code as success
                                            setResult(requestCode);
                                            finish();
                                        } else {
                                            Toast.makeText(RealNameActivity.this, "实名认证失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A non-success server code shows the server's result text and
                                    // closes the page.
                                    String msg = responseBody.getResult();
                                    ToastUtil.show(msg);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResultEntity<String>> call, Throwable t) {
                                // A transport failure appends the exception message to the toast
                                // and closes the page.
                                String msg = "请求失败，请稍后再试" + t.getMessage();
                                ToastUtil.show(msg);
                                finish();
                            }
                        });

            }
        } else {
            // The library message goes only to the log; the user sees a generic failure message
            // and stays on the page.
            Log.e(TAG, "realNameSignBodyData(): " + ds.getResultMsg());
            ToastUtil.show("实名认证失败，请稍后再试");
        }
    }

    /**
     * 刷新提交按钮
     */
    final void refreshSubmitButton() {
        // The enabled state and the background change together so that the button's look matches
        // whether it can be tapped.
        if (nameValid && idCardValid && phoneValid) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.bg_real_name_enabled);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.bg_real_name_disabled);
        }
    }
}
