/*
 * Shows the refund state of one purchase record and, when a refund is still possible, leads on to
 * the order detail screen. initData copies the record from the intent into fields and passes a
 * status code to updateRefundView. For code "1" that method fills the refund form; for "2", "3"
 * and "4" it fills one shared status panel with an icon and text. The refund button is enabled
 * only when the record's refund flag is "1". When returnToRecord is set, onBackPressed also
 * reopens PurchaseRecordActivity.
 */
package com.zt.paymodule.coupon.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity {

    private Button refundButton;
    String orderNo;
    private int couponCount;
    private String payChannel;
    private String templateName;
    private String transMoney;
    private String payStatus;
    private String createTime;
    private PurchaseRecordBody purchaseRecord;
    /**
     * When true, onBackPressed brings PurchaseRecordActivity forward after the default back
     * handling; it starts false and changes only through setReturnToRecord.
     */
    private boolean returnToRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        setTitleText(getString(R.string.apply_refund));
        initData();

    }

    private void setReturnToRecord(boolean result) {
        this.returnToRecord = result;
    }

    private boolean isReturnToRecord() {
        return returnToRecord;
    }

    private void initData() {
        // The record extra is required: every following line reads from it, so the screen cannot
        // start without it.
        purchaseRecord = (PurchaseRecordBody) getIntent().getSerializableExtra("PurchaseRecordBody");
        payChannel = purchaseRecord.getPayChannel();
        templateName = purchaseRecord.getTemplateName();
        // Kept as text because it is only displayed, in the refund amount line and in the
        // confirmation dialog.
        transMoney = String.valueOf(purchaseRecord.getTransMoney());
        payStatus = purchaseRecord.getPayStat();
        createTime = purchaseRecord.getCreateTime();
        orderNo = purchaseRecord.getOrderNo();
        couponCount = purchaseRecord.getCouponCount();
        // 已使用的套餐按退款失败展示
        updateRefundView("1".equals(purchaseRecord.getUseFlag()) ? "4" : payStatus);
    }


    @Override
    protected void dispatchPrimaryAction(int where) {
        // Runs the base handling and then the same back path as the back key, so returnToRecord
        // applies here too.
        super.dispatchPrimaryAction(where);
        this.onBackPressed();
    }

    /**
     * Picks the panel by status code, and a code outside "1" to "4" leaves the layout as inflated.
     * Views are looked up on every call, so the method can be called again with a new status.
     */
    public void updateRefundView(String payStatus) {
        if ("1".equals(payStatus)) {//未退款
            findViewById(R.id.refund_content).setVisibility(View.VISIBLE);
            findViewById(R.id.refund_status).setVisibility(View.GONE);
            refundButton = (Button) findViewById(R.id.btn_refund);
            TextView orderNumber = (TextView) findViewById(R.id.tv_order_no);
            TextView neme = (TextView) findViewById(R.id.tv_name);
            TextView refundMoney = (TextView) findViewById(R.id.tv_refund_money);
            orderNumber.setText(orderNo);
            neme.setText(templateName);
            refundMoney.setText("¥ " + transMoney + "元");
            findViewById(R.id.tv_refund_rule).setOnClickListener(v -> {
                XPGoToWXCSManager.gotoRefundRule(ApplyRefundActivity.this);
            });
            // 1-设置加载文案，2-Button 进入下一步提交订单信息
            if(purchaseRecord.getRefundFlag().equals("1")) {
                // Refund flag "1" enables the button; the click then decides whether a
                // confirmation comes first.
                refundButton.setEnabled(true);
                refundButton.setOnClickListener(v -> {
                    // A record with exactly one coupon first shows the server's refund ratio in a
                    // dialog and goes on only when the positive button is tapped; any other count
                    // goes straight to the order detail.
                    if (couponCount == 1) {
                        //单次计算退款比例
                        String ratio = purchaseRecord.getRefundRatio();
                        // The three placeholders are filled in order with couponCount - 1, the
                        // ratio text and transMoney.
                        String content = String.format("您买的卷，已使用%s张呢，按消费比例%s， 退款金额%s元", couponCount - 1, ratio, transMoney);
                        new AlertDialog.Builder(this).setMessage(content)
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                goToOrderDetail();
                            }).show();
                    } else {
                        goToOrderDetail();
                    }
                });
            } else {
                // Any flag other than "1" keeps the button visible but disabled, with
                // getRefundDesc() as its label.
                refundButton.setEnabled(false);
                refundButton.setText(purchaseRecord.getRefundDesc());
            }
        } else if ("2".equals(payStatus)) { // 已经退款成功
            // Codes "2" to "4" share this status panel and differ only in icon, title and
            // description.
            findViewById(R.id.refund_content).setVisibility(View.GONE);
            findViewById(R.id.refund_status).setVisibility(View.VISIBLE);
            ImageView ivreturn = (ImageView) findViewById(R.id.iv_refund_status);
            TextView tvReturn = (TextView) findViewById(R.id.tv_refund_status);
            TextView tvReturnDesc = (TextView) findViewById(R.id.tv_refund_desc);
            ivreturn.setImageResource(R.drawable.withdraw_success);
            tvReturn.setText("退款已完成");
            tvReturnDesc.setText("钱款已成功返还至原支付账户\n请您查收");
        } else if ("3".equals(payStatus)) {//退款中
            findViewById(R.id.refund_content).setVisibility(View.GONE);
            findViewById(R.id.refund_status).setVisibility(View.VISIBLE);
            ImageView ivreturn = (ImageView) findViewById(R.id.iv_refund_status);
            TextView tvReturn = (TextView) findViewById(R.id.tv_refund_status);
            TextView tvReturnDesc = (TextView) findViewById(R.id.tv_refund_desc);
            ivreturn.setImageResource(R.drawable.withdraw_appraisal);
            tvReturn.setText("退款中");
            tvReturnDesc.setText("您的退款申请正在审核中\n审核通过后钱款将返还至原支付账户\n预计7个工作日之内到账");
        } else if ("4".equals(payStatus)) {//退款失败
            findViewById(R.id.refund_content).setVisibility(View.GONE);
            findViewById(R.id.refund_status).setVisibility(View.VISIBLE);
            ImageView ivreturn = (ImageView) findViewById(R.id.iv_refund_status);
            TextView tvReturn = (TextView) findViewById(R.id.tv_refund_status);
            TextView tvReturnDesc = (TextView) findViewById(R.id.tv_refund_desc);
            ivreturn.setImageResource(R.drawable.refund_fail);
            tvReturn.setText("退款失败");
            tvReturnDesc.setText("套餐已被使用，无法退款");
        }
    }

    private void goToOrderDetail() {
        // the refund order's screen is not in the tree; it is named by class
        Intent intent = new Intent().setClassName(this, "com.zt.paymodule.coupon.activity.PurchaseOrderDetailActivity");
        // The whole record is forwarded under the same extra key this screen read it from.
        intent.putExtra("PurchaseRecordBody", purchaseRecord);
        startActivity(intent);
    }

    /**
     * Shows a borderless dialog that reports a successful refund. Both its confirm button and its
     * close icon dismiss it and then run onBackPressed, so returnToRecord applies as well.
     */
    final void showRefundSuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final Window window = dialog.getWindow();
        // The layout is set after show() because an AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        window.setContentView(R.layout.dialog_refund_success);
        TextView content = (TextView) window.findViewById(R.id.content);
        ImageView close = (ImageView) window.findViewById(R.id.refund_close);
        Button confirmBtn = (Button) window.findViewById(R.id.btn_confirm);
        content.setText(R.string.refund_success);

        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });

        close.setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });

        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // 72% of the display width, truncated to int: a display 1080 pixels wide gives a 777-pixel
        // dialog.
        p.width = (int) (d.getWidth() * 0.72); // 宽度设置为屏幕的0.72
        dialog.getWindow().setAttributes(p);     // 设置生效
        // Back key and outside taps cannot close the dialog, so its two buttons are the only way
        // out.
        dialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default handling has already finished this screen. FLAG_ACTIVITY_CLEAR_TOP then
        // closes the activities above an existing PurchaseRecordActivity rather than stacking
        // another copy.
        if (isReturnToRecord()) {
            Intent intent = new Intent(this, PurchaseRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }
}
