/*
 * Shows the result of signing up for password-free payment. onCreate sets the layout and title and
 * then calls checkResult, which reads the outcome from the launching intent. For channel "4", the
 * outcome comes from a "result" extra. For any other channel, it comes from the status query
 * parameter of the intent's data URI. A success shows the success icon and text and refreshes
 * coupons through CouponHelper; the failure view covers the other outcomes.
 */
package com.zt.paymodule.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.zt.paymodule.R;
import com.zt.paymodule.util.CouponHelper;
import com.zt.publicmodule.core.Constant;

import java.util.List;

/**
 * desc: 免密支付返回结果展示
 */
public class WithHoldResultActivity extends BasePayActivity {

    String logTag="dev";

    /**
     * setCompoundDrawables needs explicit bounds. Here they are set to the icon's intrinsic size
     * so it draws above the text.
     */
    private void showFailure() {
        TextView tv = (TextView) findViewById(R.id.tv);
        Drawable drawable = getDrawable(R.drawable.recharge_failed);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setText(R.string.pay_no_pass_failed);
    }

    /**
     * Besides changing the view, a success also calls CouponHelper.refresh.
     */
    private void showSuccess() {
        TextView tv = (TextView) findViewById(R.id.tv);
        Drawable drawable = getDrawable(R.drawable.withdraw_success);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setText(R.string.pay_no_pass_success);

        CouponHelper.refresh();
    }

    /**
     * Channel "4" with result "success" shows success, and channel "4" with any other result falls
     * through to failure. For other channels, a missing URI returns without showing either state,
     * leaving the layout's default content. A URI whose query is status=NORMAL shows success. An
     * empty status or any other value shows failure.
     */
    void checkResult(){
        String channelId = getIntent().getStringExtra("channelId");
        String resultCode = getIntent().getStringExtra("result");
        if ("4".equals(channelId)){
            if ("success".equals(resultCode)){
                showSuccess();
                return;
            }
        }else {
            Uri uri = getIntent().getData();

            if (uri == null)
                return;

            String url = uri.toString();
            // Each part of the URI is logged at error level under logTag.
            Log.e(logTag, "url: "+ uri);
            String scheme = uri.getScheme();
            Log.e(logTag, "scheme: "+scheme);
            String host = uri.getHost();
            Log.e(logTag, "host: "+host);
            int port = uri.getPort();
            Log.e(logTag, "host: "+port);
            String path = uri.getPath();
            Log.e(logTag, "path: "+path);
            List<String> pathSegments = uri.getPathSegments();
            String query = uri.getQuery();
            Log.e(logTag, "query: "+query);

            String status = uri.getQueryParameter("status");
            Log.e(logTag, "status : "+ status);

            if(!TextUtils.isEmpty(status)){
                if (status.equals("NORMAL")){
                    showSuccess();
                    return;
                }
            }

        }
        // Reached by every path that did not succeed, except the return for a missing URI.
        showFailure();




    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.AppConstants.init(this);
        // The layout must be set before checkResult, because both result views look up R.id.tv.
        setContentView(R.layout.withhold_result_activity);
        setTitle(true,"免密支付");
        checkResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
