/*
 * Collects name, ID card, phone and bank card for real-name certification and posts them with the
 * user id through BusApiClient. The listeners bound in bindListeners receive this activity and
 * share its fields, including the four validity flags that updateSubmitButton combines to enable
 * or disable the submit button. onCreate must look up every view before bindListeners runs.
 * submitCertification reads the field texts at the moment it is called and hands the reply to
 * CertificationCallback.
 */
package com.zt.paymodule.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.zt.paymodule.R;
import com.zt.paymodule.net.BusApiClient;
import com.zt.publicmodule.core.net.bean.LoginInfo;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.UserManager;

public class SelfCardRealNameActivity extends BasePayActivity {
    static final String TAG = SelfCardRealNameActivity.class.getSimpleName();

    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText phoneEdit;
    private EditText bankCardEdit;

    TextView nameWarning;
    TextView idCardWarning;
    TextView phoneWarning;
    TextView bankCardWarning;

    private Button submitButton;

    /**
     * These are the validity flags read by updateSubmitButton; phoneValid starts true, so an
     * untouched phone field never keeps the button disabled on its own.
     */
    boolean nameValid = false;
    boolean idCardValid = false;
    boolean phoneValid = true;
    boolean bankCardValid = false;
    private String thridUserId;
    XiaomaConfigResponse config;
    private TextView tipsView;
    public static int requestCode = 100;

    /**
     * Returns the logged-in user id. When that is empty it returns the id of the first third-party
     * account with channel 3, and with no such account the empty or null id comes back unchanged.
     */
    private String getRealNameUserId() {
        String id = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(id)) {
            // fall back to the third-party account of channel 3
            for (LoginInfo.ThridUserListEntity thirdUser : UserManager.getInstance().getThridUserList()) {
                if (thirdUser.getChannelId() == 3) {
                    id = thirdUser.getUserId();
                    break;
                }
            }
        }
        return id;
    }

    private SpannableString buildProtocolText() {
        String content = String.format("%s由%s和中交金码联合发行，点击提交即表示您已同意《相关协议》", getString(R.string.card_name), getString(R.string.company));
        // Both spans run from the opening bracket through the closing one, hence protocolEnd + 1
        // as the exclusive end, so the brackets themselves are tappable and coloured.
        int protocolStart = content.indexOf("《");
        int protocolEnd = content.indexOf("》");
        SpannableString ss = new SpannableString(content);
        ProtocolClickSpan protocolSpan = new ProtocolClickSpan(this);
        ss.setSpan(protocolSpan, protocolStart, protocolEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan protocolColorSpan = new ForegroundColorSpan(Color.parseColor("#5ac7f4"));
        ss.setSpan(protocolColorSpan, protocolStart, protocolEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void bindListeners() {
        nameEdit.addTextChangedListener(new NameTextWatcher(this));

        idCardEdit.setKeyListener(new IdCardKeyListener(this));
        idCardEdit.addTextChangedListener(new IdCardTextWatcher(this));

        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

        bankCardEdit.addTextChangedListener(new BankCardTextWatcher(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    final void submitCertification() {
        // Opens the waiting dialog before the request starts; the reply goes to
        // CertificationCallback, which is given this activity.
        waitingDialog.show();

        String url = "https://app.buspay.example/app/v2/user/certification/save";
        // The values are read from the fields as they stand at submit time, without trimming,
        // after the fallback user id lookup.
        String userId = getRealNameUserId();
        String name = nameEdit.getText().toString();
        String idCard = idCardEdit.getText().toString();
        String mobile = phoneEdit.getText().toString();
        String bankCard = bankCardEdit.getText().toString();
        BusApiClient.getInstance().saveCertification(url, userId, name, idCard, mobile, bankCard, new CertificationCallback(this));
    }

    /**
     * The button is enabled only when all four flags are true; e.g. valid name, ID card and bank
     * card, with phone still at its initial true, enable it.
     */
    final void updateSubmitButton() {
        if (nameValid && idCardValid && phoneValid && bankCardValid) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.bg_real_name_enabled);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.bg_real_name_disabled);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfcard_real_name);
        setTitle(true, "实名认证");
        thridUserId = getIntent().getStringExtra("selfCardThridUserId");
        final TextView tvProtocolTip = findViewById(R.id.tv_protocol_tip);
        tvProtocolTip.setText(buildProtocolText());
        // LinkMovementMethod routes taps on the text to clickable spans, and the transparent
        // highlight keeps the tapped range from being tinted; the tip is then hidden with GONE.
        tvProtocolTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocolTip.setHighlightColor(Color.TRANSPARENT);
        tvProtocolTip.setVisibility(View.GONE);

        nameEdit = findViewById(R.id.et_name);
        idCardEdit = findViewById(R.id.et_id_card);
        phoneEdit = findViewById(R.id.et_phone);
        bankCardEdit = findViewById(R.id.et_bank_card);

        nameWarning = findViewById(R.id.tv_name_warning);
        idCardWarning = findViewById(R.id.tv_id_card_warning);
        phoneWarning = findViewById(R.id.tv_phone_warning);
        bankCardWarning = findViewById(R.id.tv_bank_card_warning);

        submitButton = findViewById(R.id.btn_real_name);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        tipsView.setText(String.format("您的信息%s会严格保密，请放心填写", getString(R.string.company)));

        // The listeners dereference the views, so binding must follow all the findViewById calls
        // above.
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-parses the cached config JSON on every resume, so config follows the latest cached
        // copy.
        config = new GsonBuilder().create().fromJson(AdCache.getConfigJson(), XiaomaConfigResponse.class);
    }
}
