/*
 * Scans QR codes from the live camera or from a picked gallery image, then does one of three
 * things: returns a bicycle code to the caller, opens a bus stop detail page, or hands the link to
 * a generic scheme jump. initViews wires the buttons and then asks for camera permission, and the
 * grant callback creates the scanner with this activity as its result callback. Camera results go
 * through onScanResultCallback, and gallery images go through parsePhoto and dealWithQrcode. Both
 * paths end in dealWithResult for codes of 11 characters or http links carrying citycode and sn.
 * mCameraScan stays null until permission is granted, so each use of it is null-checked.
 */
package com.fenvolin.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.fenvolin.common.R;
import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.base.BaseDataBindingActivity;
import com.fenvolin.common.base.BaseRequestParam;
import com.fenvolin.common.base.BaseViewModel;
import com.fenvolin.common.databinding.ActivityCustomScanBinding;
import com.fenvolin.common.extension.RxExtensionKt;
import com.fenvolin.common.model.BicycleCodeInfo;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.NetworkScheduler;
import com.fenvolin.common.utils.PermissionCallback;
import com.fenvolin.common.utils.PrivacyDialogUtil;
import com.fenvolin.common.utils.SDKUtil;
import com.fenvolin.common.utils.SchemeUtils;
import com.fenvolin.common.utils.ToastUtil;
import com.fenvolin.common.widget.TitleBar;

import com.king.zxing.CameraScan;
import cameradevice.ScannerCamera;

import com.google.zxing.Result;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import kotlin.TuplesKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.king.zxing.util.CodeUtils;

import com.king.zxing.ICamera;
import com.king.zxing.ICameraControl;



/**
 * Registered with ARouter under /common/qrcode, and acts as the scanner's result callback so
 * decoded codes come back to onScanResultCallback.
 */
@Route(path = "/common/qrcode")
public final class NewCustomScanActivity extends BaseDataBindingActivity<ActivityCustomScanBinding, BaseViewModel>implements CameraScan.OnScanResultCallback {
    /**
     * Created only in the camera-permission grant callback and released in onDestroy.
     */
    private CameraScan mCameraScan;
    /**
     * Desired torch state, flipped by the flash button and pushed to the scanner on each tap.
     */
    private boolean isTorch;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started; the picked image's Intent flows to parsePhoto.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher;

    public NewCustomScanActivity() {

        final NewCustomScanActivity activity = this;
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {    // 注册用于处理结果的回调
            // -1 is Activity.RESULT_OK, so a cancelled pick or a missing Intent is ignored.
            if (result.getResultCode() == -1) {    // 检查结果是否为 OK
                // 获取返回的 Intent
                Intent data = result.getData();

                if (data != null) {
                    activity.parsePhoto(data);
                }
            }
        });
    }


    @Override
    public int getInitVariableId() {
        return 0;
    }

    @Override
    public int getTitleBarType() {
        return TitleBar.TITLE_BAR_TYPE_NONE;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_custom_scan;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height, since this screen shows no title
        // bar.
        ViewGroup.LayoutParams layoutParams = getMBinding().vStatusBarPalcehoder.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        getMBinding().vStatusBarPalcehoder.setLayoutParams(layoutParams);
        final NewCustomScanActivity activity = this;
        getMBinding().ivBack.setOnClickListener(
                view -> {
                    activity.finish();
                }
        );
        getMBinding().tvPhoto.setOnClickListener(
                view -> {
                    activity.todoPhoto();
                }
        );
        getMBinding().llFlash.setOnClickListener(
                view -> {
                    // Without camera permission the tap is ignored and isTorch stays unchanged.
                    if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
                        activity.isTorch = !activity.isTorch;
                        ICameraControl torchController = activity.mCameraScan;
                        if (torchController != null) {
                            torchController.enableTorch(activity.isTorch);
                        }
                    }
                }
        );

        // Permission is requested after the listeners are set; the scanner itself only exists once
        // the grant callback runs.
        requestPermission();
    }

    @Override
    public void onDestroy() {
        ICamera cameraScan = mCameraScan;
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onScanResultCallback(Result scanResult) {
        final NewCustomScanActivity activity = this;
        activity.getMHandler().postDelayed(
                () -> {
                    // 重新开始分析图像
                    CameraScan mCameraScan = activity.mCameraScan;
                    if (mCameraScan != null) {
                        mCameraScan.setAnalyzeImage(true);
                    }
                },
                1500L);
        // 如果扫码结果为空或不符合预期格式，则处理失败逻辑
        if (TextUtils.isEmpty(scanResult.getText()) || ((scanResult.getText().length() != 11) && !((scanResult.getText().contains("citycode") && scanResult.getText().contains("sn")) && scanResult.getText().startsWith("http")))) {
            // 处理以 "https" 或 "http" 开头的 URL
            if (scanResult.getText().startsWith("https") || scanResult.getText().startsWith("http")) {
                // 暂停分析图像
                CameraScan mCameraScan = this.mCameraScan;
                if (mCameraScan != null) {
                    mCameraScan.setAnalyzeImage(false);
                }
                // 解析站点ID并执行相关操作
                String stopId = Uri.parse(scanResult.getText()).getQueryParameter("stopId");
                // A missing or empty stopId selects the else branch, which hands the whole URL to
                // SchemeUtils instead.
                if ((stopId == null || stopId.length() == 0 ? 1 : 0) == 0) {
                    ARouter aRouter = ARouter.getInstance();
                    aRouter.build("/bus_live/stopDetail").withString("station_id", stopId).navigation();
                    uploadScanLog(stopId);
                    return true;
                } else {
                    SchemeUtils.startCommonJump(scanResult.getText(), false, null);
                    return true;
                }
            } else {
                // 暂停分析图像
                CameraScan cameraScan = this.mCameraScan;
                if (cameraScan != null) {
                    cameraScan.setAnalyzeImage(false);
                }
                ToastUtil.INSTANCE.showShort("二维码错误，请重试"); // 提示用户二维码错误
                return true;
            }
        } else {
            // 暂停分析图像
            CameraScan cameraScan = this.mCameraScan;
            if (cameraScan != null) {
                cameraScan.setAnalyzeImage(false);
            }
            String text = scanResult.getText();
            dealWithResult(text);
            return true;
        }
    }


    @Override
    public void onScanResultFailure() {

    }


    /**
     * 异步线程
     */
    private final void asyncThread(Runnable runnable) {
        // Each call starts a new, unpooled thread; the only caller is the gallery image decode.
        new Thread(runnable).start();
    }


    /**
     * 将base36转为decimal
     * 资产序号解码格式
     * 解码格式：
     * 共11位，前四位，城市码
     * 五六七八，站点编码
     * 九十为停车点编码
     * 采用36进制编码，前十位数字，后面26个字母，将36进制的数据转换成10进制使用。
     */
    private final String base36ToDecimal(String code) {
        // BigInteger with radix 36 reads 0-9 and letters in either case, so "0A" gives "10" and
        // "ZZ" gives "1295". Leading zeros vanish in the output, and any other character throws
        // NumberFormatException.
        return new BigInteger(code, 36).toString(10);
    }

    private final void requestPermission() {

        // The dialog explains camera use before asking for CAMERA. If the user denies or cancels,
        // mCameraScan stays null, so the preview never starts and the flash button does nothing.
        PrivacyDialogUtil.INSTANCE.showPermissionDialog("权限申请", getString(R.string.privacy_camera_scan), CollectionsKt.listOf(Permission.CAMERA), new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                NewCustomScanActivity.this.mCameraScan = new ScannerCamera(NewCustomScanActivity.this, NewCustomScanActivity.this.getMBinding().previewView);

                // 配置扫码回调后启动相机
                CameraScan cameraScan = NewCustomScanActivity.this.mCameraScan;
                if (cameraScan != null) {
                    // Each chained setter's return value is null-checked before the next call. The
                    // camera starts only after the callback, beep and vibration are configured.
                    CameraScan scanWithCallback = cameraScan.setOnScanResultCallback(NewCustomScanActivity.this);
                    if (scanWithCallback != null) {
                        CameraScan scanConfigured = scanWithCallback.setPlayBeep(true);
                        if (scanConfigured != null) {
                            ICamera controller = scanConfigured.setVibrate(true);
                            if (controller != null) {
                                controller.startCamera();
                            }
                        }
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Fills four fields from either a URL or an 11-character code. Only when all four are
     * non-empty does it return a BicycleCodeInfo with RESULT_OK and close. Otherwise it shows the
     * error toast and keeps the activity open, and a camera scan resumes through the delayed task.
     */
    private final void dealWithResult(String code) {

        String cityCode = "";
        String bizType = "";
        String parkingId = "";
        String siteId = "";

        // The http check runs before the length check, so an 11-character string starting with
        // http is parsed as a URL.
        if (code.startsWith("http")) {
            Uri parse = Uri.parse(code); // 解析URL
            // The lowercase citycode parameter wins, and an empty or missing one falls back to
            // cityCode.
            if (parse.getQueryParameter("citycode") != null && !parse.getQueryParameter("citycode").isEmpty()) { // 检查citycode参数
                cityCode = parse.getQueryParameter("citycode");
            } else {
                cityCode = parse.getQueryParameter("cityCode");
            }
            if (parse.getQueryParameter("biztype") == null || parse.getQueryParameter("biztype").length() == 0) { // 检查biztype参数
                // This may be null. TextUtils.isEmpty treats null as empty, so a URL without either
                // bizType spelling fails the final check.
                bizType = parse.getQueryParameter("bizType");
            } else {
                bizType = String.valueOf(parse.getQueryParameter("biztype"));
            }
            String sn = parse.getQueryParameter("sn"); // 获取sn参数
            // sn splits into site and parking parts: sn=12345678 gives siteId 12345 and parkingId
            // 678. Exactly three characters leaves siteId empty, and fewer leaves both empty;
            // either way the final check fails.
            if (sn == null || sn.length() < 3) { // 检查sn长度
                siteId = "";
                parkingId = "";
            } else {
                siteId = sn.substring(0, sn.length() - 3); // 除最后三位外作为siteId
                parkingId = sn.substring(sn.length() - 3); // 最后三位作为parkingId
            }
        } else if (code.length() == 11) { // 如果长度为11
            // For example, "00AB" gives 10*36+11 = 371. Only the first ten characters are used,
            // and the 11th is ignored. A character that is not a base-36 digit leaves the fields
            // incomplete, so the code fails the final check.
            try {
                cityCode = base36ToDecimal(code.substring(0, 4));
                siteId = base36ToDecimal(code.substring(4, 8));
                parkingId = base36ToDecimal(code.substring(8,10));
                // A base-36 code always counts as bizType 1.
                bizType = "1";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(bizType) && !TextUtils.isEmpty(parkingId) && !TextUtils.isEmpty(siteId)) {
            // 如果有有效的参数，创建Intent
            Intent intent = new Intent();
            BicycleCodeInfo info = new BicycleCodeInfo();
            info.setCityCode(cityCode);
            info.setBizType(bizType);
            info.setParkingId(parkingId);
            info.setSiteId(siteId);
            intent.putExtra("code_info", info); // 将信息添加到Intent
            // -1 is RESULT_OK; the caller reads the parsed fields from the code_info extra.
            setResult(-1, intent); // 设置返回结果
            finish(); // 结束Activity

        } else {
            ToastUtil.INSTANCE.showShort("二维码错误，请重试"); // 提示用户二维码错误
        }
    }

    @SuppressLint("CheckResult")
    private final void todoPhoto() {
        // The picker needs storage read and write permission before it is opened.
        List<String> permissions = ArraysKt.asList(new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE});
        PrivacyDialogUtil.INSTANCE.showPermissionDialog("权限申请", getString(R.string.privacy_camera_scan), permissions, new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                startPhotoCode();         // 启动相册选择二维码
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

                // never means the user denied permanently, so only the system settings page can
                // grant it now.
                if (never) {
                    ToastUtil.INSTANCE.showShort("权限永久被拒,请前往设置界面打开");
                    SDKUtil.INSTANCE.openAppDetailSetting(NewCustomScanActivity.this);
                } else {
                    ToastUtil.INSTANCE.showShort("权限本次被拒");
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private final void startPhotoCode() {
        // Opens the system picker over the external images collection, limited to image MIME
        // types. The chosen image comes back through the launcher registered in the constructor.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activityResultLauncher.launch(intent);
    }

    /**
     * The bitmap is loaded on the calling thread, the QR code is decoded on a new thread, and
     * routing happens back on the UI thread. An IOException while loading is only logged, and an
     * empty decode result is dropped without a toast.
     */
    private final void parsePhoto(Intent data) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            final NewCustomScanActivity activity = this;
            asyncThread(() -> {
                String result = CodeUtils.parseCode(bitmap);
                // 切换到主线程
                activity.runOnUiThread(() -> {

                    if (!TextUtils.isEmpty(result)) {
                        activity.dealWithQrcode(result);
                    }
                });
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same acceptance rules as onScanResultCallback but never pauses the scanner,
     * since the code came from an image. Its only caller has already rejected empty text.
     */
    private final void dealWithQrcode(String code) {
        if (!TextUtils.isEmpty(code) && ((code.length() == 11) || ((code.contains("citycode") && code.contains("sn")) && code.startsWith("http")))) {
            dealWithResult(code);

        } else if (!code.startsWith("https") && !code.startsWith("http")) {
            ToastUtil.INSTANCE.showShort("二维码错误，请重试");
        } else {
            String stopId = Uri.parse(code).getQueryParameter("stopId");
            if (!(stopId == null || stopId.length() == 0)) {
                ARouter aRouter = ARouter.getInstance();
                aRouter.build("/bus_live/stopDetail").withString("station_id", stopId).navigation();
                uploadScanLog(stopId);
                return;
            }
            SchemeUtils.startCommonJump(code, false, null);
        }

    }

    private final void uploadScanLog(String stationId) {
        new HashMap<>().put("stationId", stationId);
        // The stationId is sent as the only custom field, and addCommonParamWithMap adds the
        // shared request parameters.
        Map map = MapsKt.mapOf(TuplesKt.to("stationId", stationId));
        ICommonApi apiService = ApiClient.Companion.getInstance().createRetrofit(ICommonApi.class);
        Observable compose = apiService.scanLog(new BaseRequestParam().addCommonParamWithMap(map)).compose(NetworkScheduler.INSTANCE.compose());
        // Both callbacks are stateless singletons that ignore the outcome, so the log upload never
        // affects navigation.
        RxExtensionKt.subscribeData(compose, ScanLogSuccessCallback.INSTANCE, ScanLogFailureCallback.INSTANCE);
    }


}
