/*
 * Checks the server for a newer version code and, when one exists, shows a custom update dialog
 * whose repeat rate is limited by values kept in CacheDataUtil. Instances come from Builder and
 * check() is the entry point: the response passes through isNeedShowAppUpdate into showUpdateUI,
 * and the update button leads through the storage permission dialog, toUpdate and an optional
 * network warning to startDownload. startDownload does not fetch the file itself; it posts the
 * response on the LiveDataBus "update_info" channel and observes "update_download_progress" to
 * drive the dialog's progress bar. The dialog and its progress views are fields set in
 * showUpdateUI, so that method must run before startDownload can change any UI.
 */
package com.fenvolin.common.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvolin.common.BuildConfig;
import com.fenvolin.common.R;
import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.base.BaseRequestParam;
import com.fenvolin.common.core.LiveDataBus;
import com.fenvolin.common.model.CheckVersionResponse;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.common.network.NetworkScheduler;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.common.utils.DateUtil;
import com.fenvolin.common.utils.NetWorkUtils;
import com.fenvolin.common.utils.PermissionCallback;
import com.fenvolin.common.utils.PrivacyDialogUtil;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built only through Builder because the constructor is private; the Activity passed there is kept
 * as mContext for the whole life of the instance.
 */
public class NewUpdateManager {

    /**
     * Assigned by showUpdateUI. The network dialog, startDownload and the progress observer all
     * find the update button through this field, so they act on the most recently shown dialog.
     */
    private AlertDialog updateDialog;
    /**
     * Copied from the Builder, where it defaults to true.
     */
    private boolean isAutoInstall;
    /**
     * True for a check the user asked for: the per-version, daily and weekly limits are skipped
     * for it, and the "already latest" and error toasts are shown.
     */
    private boolean isHintVersion;

    /**
     * Private "Updater" preferences where check() records hasNewVersion, lastestVersionCode and
     * the running version code and name.
     */
    private SharedPreferences preferences_update;

    private Activity mContext;

    /**
     * getInstallPkgIntent reads the APK_PATH and APP_NAME entries from this map.
     */
    private HashMap<String, String> cache = new HashMap<>();
    private static final String APP_NAME = "APP_NAME";
    private static final String APK_PATH = "APK_PATH";
    private static final String SUFFIX = ".apk";
    private static final int COMPLETE_DOWNLOAD_APK = 2;

    /**
     * App-specific external files directory, assigned in toUpdate; getInstallPkgIntent builds the
     * old-APK folder from it, so it is null until toUpdate has run.
     */
    private String PATH;

    /**
     * A fixed id, so each progress notification replaces the previous one instead of stacking.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID = 3;

    /**
     * Created lazily by initNotificationBuilder and then reused for every progress update.
     */
    private NotificationCompat.Builder ntfBuilder;

    private NotificationManager notificationManager;

    private final String channelId = "filedownloader_channel";

    /**
     * Set to true by isNeedShowAppUpdate for temp "0"; showUpdateUI then stores the shown version
     * so that version is not offered again.
     */
    public boolean isUpdateRemind = false;

    /**
     * These three views are looked up in showUpdateUI and are null until a dialog has been shown,
     * which is why every use checks them for null.
     */
    private ProgressBar downloadProgress;
    private TextView progressText;
    private View progressLayout;
    /**
     * Non-null only while registered on the progress channel; removeProgressObserver sets it back
     * to null so the next startDownload registers a fresh one.
     */
    private Observer<Integer> progressObserver;
    
    // 对话框检查监听器接口
    public interface DialogCheckListener {
        /**
         * onShow fires right after the update dialog appears. onDismiss fires only from the close
         * icon and cancel button handlers, not from the dialog's own dismiss listener.
         */
        void onShow();
        void onDismiss();
    }
    
    // 对话框检查监听器
    public DialogCheckListener mDialogCheckListener;

    /**
     * Optional; when it is null, no show or dismiss callbacks are made.
     */
    public void setDialogCheckListener(DialogCheckListener mDialogCheckListener) {
        this.mDialogCheckListener = mDialogCheckListener;
    }

    /**
     * 请求权限，检测更新
     *
     */
    private void requestPermissionToUpdate(Button btnUpdate, CheckVersionResponse checkVersionResponse) {
        // Only write-storage permission is requested. Denial or cancel leaves the dialog
        // unchanged, so the user can tap update again.
        List<String> permissions = new ArrayList<>(Arrays.asList(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ));
        PrivacyDialogUtil.INSTANCE.showPermissionDialog("权限申请", mContext.getString(R.string.privacy_storage_app_update), permissions, new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The download flow continues only after the permission is granted.
                toUpdate(btnUpdate, checkVersionResponse);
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
     * Returns true when the dialog should be shown under the daily or weekly rule. A newer version
     * than the cached one always shows. For example, cached 10 and server 11 stores 11, clears the
     * time and returns true; the same version with temp "2" and a last-shown time of today returns
     * false.
     */
    private boolean appUpdateDayFilter(int version, String temp) {
        int dialogUpdateVersion = CacheDataUtil.INSTANCE.getAppUpdateDialogLastUpdateVersion();
        if (dialogUpdateVersion < version) {
            CacheDataUtil.INSTANCE.setAppUpdateDialogLastUpdateVersion(version);
            CacheDataUtil.INSTANCE.setAppUpdateDialogLastUpdateTime("");  //  更新最新版本后，比对时间先清空
            return true;
        }
        String lastTimeStr = CacheDataUtil.INSTANCE.getAppUpdateDialogLastUpdateTime();
        // An empty time means no dialog has been shown since this version was cached, so it is
        // shown now.
        if (TextUtils.isEmpty(lastTimeStr)) return true;

        // The time string was written by showUpdateUI through DateUtil.getTodayDetailDate, so that
        // format must match what dateParseToTime parses.
        Date lastTime = DateUtil.dateParseToTime(lastTimeStr);
        if ("2".equals(temp)) {
            //  每日一次
            return !DateUtil.isSameDay(lastTime);
        }
        if ("3".equals(temp)) {
            //  每周一次
            return !DateUtil.isSameWeekWithToday(lastTime);
        }
        // Only reached for a temp other than "2" or "3", which isNeedShowAppUpdate never passes
        // in.
        return true;
    }

    /**
     * Returns true unless the version is already in the stored list. For example, with the list
     * [11], version 11 gives false and version 12 gives true.
     */
    private boolean appUpdateRemindFilter(int version) {
        List<Integer> versions = CacheDataUtil.INSTANCE.getAppUpdateRemindVersions();
        if (!versions.contains(version)) {
            return true;
        }
        return false;
    }

    /**
     * Appends the version once after its dialog has been shown; a duplicate is not stored twice,
     * and a null list stores nothing.
     */
    private void setAppUpdateRemind(int version) {
        if (isUpdateRemind) {
            List<Integer> appUpdateRemindVersions = CacheDataUtil.INSTANCE.getAppUpdateRemindVersions();
            if (appUpdateRemindVersions == null) {
                return;
            }
            if (!appUpdateRemindVersions.contains(version)) {
                appUpdateRemindVersions.add(version);
                CacheDataUtil.INSTANCE.setAppUpdateRemindVersions(appUpdateRemindVersions);
            }
        }
    }

    /**
     * Picks the limiting rule from the server's temp value. Anything other than "0", "2" or "3",
     * including null, shows the dialog on every check, because equals on a constant string returns
     * false for null.
     */
    private boolean isNeedShowAppUpdate(int version, String temp) {
        if ("0".equals(temp)) {
            //  每个版本只提醒一次
            isUpdateRemind = true;
            return appUpdateRemindFilter(version);
        } else if ("2".equals(temp) || "3".equals(temp)) {
            //  每日一次或每周一次， 其他类型视作直接弹窗
            return appUpdateDayFilter(version, temp);
        } else {
            return true;
        }
    }

    /**
     * 检测更新
     */
    public void check() {
        // check() needs the Activity both to show toasts and to build the dialog.
        if (mContext == null) {
            return;
        }
        // The running version code is sent with the common parameters that BaseRequestParam adds.
        ArrayMap map = new ArrayMap<>();
        map.put("version", BuildConfig.VERSION_CODE);
        Map<String, Object> requestMap = new BaseRequestParam().addCommonParamWithMap(map);

        ApiClient.Companion.getInstance().createRetrofit(ICommonApi.class)
                .checkUpdateVersion(requestMap)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new DisposableObserver<ApiResponse<CheckVersionResponse>>() {
                    @Override
                    public void onNext(ApiResponse<CheckVersionResponse> checkVersionResponseApiResponse) {
                        if (checkVersionResponseApiResponse.getSuccess()) {
                            CheckVersionResponse checkVersionResponse = checkVersionResponseApiResponse.getData();
                            // One editor serves every branch and is committed at the end. The
                            // early return for a limited-out dialog skips the commit, so such a
                            // check writes nothing.
                            SharedPreferences.Editor editor = preferences_update.edit();
                            if (mContext != null) {
                                // VERSION_CODE is a string here and is parsed before the
                                // comparison; for example, a server version of 120 against "118"
                                // counts as newer.
                                if (checkVersionResponse != null && checkVersionResponse.getVersion() != null && (checkVersionResponse.getVersion() > Integer.parseInt(BuildConfig.VERSION_CODE))) {
                                    // Forced updates and user-triggered checks bypass all the
                                    // repeat limits.
                                    if (!isHintVersion && !checkVersionResponse.asForceUpdate()) {
                                        boolean isNeedShow = isNeedShowAppUpdate(checkVersionResponse.getVersion(), checkVersionResponse.getTemp());
                                        LogUtils.i("checkUpdateVersion onSuccess version = " + checkVersionResponse.getVersion() + " || temp = " + checkVersionResponse.getTemp());
                                        LogUtils.i("checkUpdateVersion onSuccess showAppUpdate = " + isNeedShow);
                                        if (!isNeedShow) {
                                            return;
                                        }
                                    }
                                    showUpdateUI(checkVersionResponse);
                                    editor.putBoolean("hasNewVersion", true);
                                    editor.putInt("lastestVersionCode", checkVersionResponse.getVersion());
                                } else {
                                    // When no newer version exists, only a user-triggered check
                                    // tells the user so.
                                    if (isHintVersion) {
                                        Toast.makeText(mContext, "当前已是最新版", Toast.LENGTH_LONG).show();
                                    }
                                    editor.putBoolean("hasNewVersion", false);
                                }
                            } else {
                                if (isHintVersion) {
                                    Toast.makeText(mContext, "当前已是最新版", Toast.LENGTH_LONG).show();
                                }
                            }
                            // The running version code and name are stored on every successful
                            // response that reaches this point.
                            editor.putString("currentVersionCode", BuildConfig.VERSION_CODE);
                            editor.putString("currentVersionName", BuildConfig.VERSION_NAME);
                            editor.commit();
                        } else {
                            // An unsuccessful response always shows this toast, while a transport
                            // error in onError shows it only for a user-triggered check.
                            ToastUtils.showShort("检查更新失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isHintVersion) {
                            ToastUtils.showShort("检查更新失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unregisters the shared progress observer and clears the field, so a later startDownload
     * creates and registers a new one.
     */
    private void removeProgressObserver() {
        if (progressObserver != null) {
            LiveDataBus.Companion.getInstance()
                    .with("update_download_progress", Integer.class)
                    .removeObserver(progressObserver);
            progressObserver = null;
        }
    }

    /**
     * Builds the custom update dialog. show() is called before setContentView so the custom layout
     * replaces the content that AlertDialog installs when it is first shown.
     */
    private void showUpdateUI(final CheckVersionResponse checkVersionResponse) {
        if (checkVersionResponse == null) {
            return;
        }
        updateDialog = new AlertDialog.Builder(mContext).create();
        updateDialog.show();
        
        // 通知对话框显示
        if (mDialogCheckListener != null) {
            mDialogCheckListener.onShow();
        }
        
        Window window = updateDialog.getWindow();
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.common_version_dialog_view);
        TextView contentText = window.findViewById(R.id.content);
        TextView titleText = window.findViewById(R.id.title);
        ImageView closeImg = window.findViewById(R.id.update_close);
        Button btnUpdate = window.findViewById(R.id.updateBtn);
        Button btnCancle = window.findViewById(R.id.cancelBtn);
        
        // 获取进度相关视图
        downloadProgress = window.findViewById(R.id.download_progress);
        progressText = window.findViewById(R.id.progress_text);
        progressLayout = window.findViewById(R.id.progress_layout);

        // 设置dialog消失监听器
        updateDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            // Runs on every dismissal, whether from a button or from code, so the progress
            // observer never outlives the dialog.
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                // 移除进度观察者
                removeProgressObserver();
            }
        });
        
        contentText.setText(checkVersionResponse.getMessage());
        // The title is the find_newVersion string followed by the display version from the
        // response.
        titleText.setText(mContext.getResources().getString(R.string.find_newVersion) + checkVersionResponse.getExtVersion());
        // Each tap goes through the permission dialog again before toUpdate runs.
        btnUpdate.setOnClickListener(v -> requestPermissionToUpdate(btnUpdate, checkVersionResponse));
        closeImg.setOnClickListener(v -> {
            updateDialog.dismiss();
            if (mDialogCheckListener != null) {
                mDialogCheckListener.onDismiss();
            }
        });
        // A forced update hides both exits; together with setCancelable(false) below, the user has
        // no way to close the dialog.
        if (checkVersionResponse.asForceUpdate()) {
            btnCancle.setVisibility(View.GONE);
            closeImg.setVisibility(View.GONE);
        }
        btnCancle.setOnClickListener(v -> {
            updateDialog.dismiss();
            if (mDialogCheckListener != null) {
                mDialogCheckListener.onDismiss();
            }
        });
        //为获取屏幕宽、高
        Display d = mContext.getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = updateDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog is 72% of the display width; for example, 1080 px gives 777 px after the int
        // cast drops the fraction.
        p.width = (int) (d.getWidth() * 0.72);
        updateDialog.getWindow().setAttributes(p);
        // The back key cannot dismiss any update dialog, so only the close icon and the cancel
        // button close it.
        updateDialog.setCancelable(false);

        // The show time recorded here is what appUpdateDayFilter compares against on the next
        // check.
        CacheDataUtil.INSTANCE.setAppUpdateDialogLastUpdateTime(DateUtil.getTodayDetailDate());
        if (isUpdateRemind) {
            setAppUpdateRemind(checkVersionResponse.getVersion());
        }
    }

    /**
     * Prepares the download path and decides whether the network warning comes first.
     */
    private void toUpdate(Button btnUpdate, CheckVersionResponse checkVersionResponse) {
        PATH = mContext.getExternalFilesDir(null).getPath();
        // A forced update disables the button so the download can't be started twice. The button
        // is re-enabled by the -1 failure path or when the user cancels the network dialog.
        if (checkVersionResponse.asForceUpdate()) {
            btnUpdate.setEnabled(false);
            btnUpdate.setText(R.string.dw_tips);
        }
        // The download tip toast appears for every update, forced or not.
        Toast.makeText(mContext, R.string.dw_tips, Toast.LENGTH_SHORT).show();
        NetWorkUtils netWorkUtils = new NetWorkUtils(mContext);
        int type = netWorkUtils.getNetType();
        // Any net type other than 1 first shows a confirmation that warns about mobile data use.
        if (type != 1) {
            showNetDialog(checkVersionResponse);
        } else {
            startDownload(checkVersionResponse);
        }
    }

    /**
     * Cancel re-enables the update button that a forced update disabled, and confirm starts the
     * download. Touching outside the dialog does not dismiss it.
     */
    private void showNetDialog(CheckVersionResponse checkVersionResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("下载提示");
        builder.setMessage("您在目前的网络环境下继续下载将可能会消耗手机流量，请确认是否继续下载？");
        builder.setNegativeButton("取消下载", (dialogInterface, which) -> {
            dialogInterface.dismiss();
            if (updateDialog != null) {
                Button btnUpdate = updateDialog.findViewById(R.id.updateBtn);
                if (btnUpdate != null) {
                    btnUpdate.setEnabled(true);
                }
            }
        });
        builder.setPositiveButton("继续下载", (dialogInterface, which) -> {
            dialogInterface.dismiss();
            startDownload(checkVersionResponse);
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Swaps the update button for the progress layout and registers the progress observer before
     * posting the response on "update_info". The download itself is done by whichever component
     * observes that channel.
     */
    private void startDownload(CheckVersionResponse checkVersionResponse) {
        // 隐藏更新按钮，显示进度布局
        if (updateDialog != null) {
            Button btnUpdate = updateDialog.findViewById(R.id.updateBtn);
            if (btnUpdate != null) {
                btnUpdate.setVisibility(View.GONE);
            }
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
        }
        
        // 设置进度监听
        if (progressObserver == null) {
            // Created only when none is registered. A failed download does not remove it, so a
            // retry reuses the same observer.
            progressObserver = new Observer<Integer>() {
                @Override
                public void onChanged(Integer progress) {
                    // Null values are ignored and -1 signals failure; any other value is treated
                    // as a percent, so 45 sets the bar to 45 and the text to "45%".
                    if (progress == null) return;
                    
                    if (progress == -1) {
                        // 下载失败，恢复UI
                        if (updateDialog != null) {
                            Button btnUpdate = updateDialog.findViewById(R.id.updateBtn);
                            if (btnUpdate != null) {
                                // The button is restored and relabelled for a retry, and the
                                // progress layout is hidden again.
                                btnUpdate.setVisibility(View.VISIBLE);
                                btnUpdate.setEnabled(true);
                                btnUpdate.setText("重新下载");
                            }
                            if (progressLayout != null) {
                                progressLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // 更新进度
                        if (downloadProgress != null) {
                            downloadProgress.setProgress(progress);
                        }
                        if (progressText != null) {
                            progressText.setText(progress + "%");
                        }
                    }
                }
            };
            // When the Activity has a lifecycle the observer is bound to it and removed on
            // destroy. Otherwise observeForever is used, and removeProgressObserver, called when
            // the dialog is dismissed, is the only place it is removed.
            if (mContext instanceof LifecycleOwner) {
                LiveDataBus.Companion.getInstance()
                        .with("update_download_progress", Integer.class)
                        .observe((LifecycleOwner) mContext, progressObserver);
            } else {
                LiveDataBus.Companion.getInstance()
                        .with("update_download_progress", Integer.class)
                        .observeForever(progressObserver);
            }
        }
        
        // 设置更新信息
        LiveDataBus.Companion.getInstance().with("update_info", CheckVersionResponse.class).postValue(checkVersionResponse);
    }

    /**
     * The Activity must be non-null because the preferences are opened here.
     */
    private NewUpdateManager(Builder builder) {
        mContext = builder.context;
        isAutoInstall = builder.isAutoInstall;
        isHintVersion = builder.isHintNewVersion;
        preferences_update = mContext.getSharedPreferences("Updater",
                android.content.Context.MODE_PRIVATE);
    }

    /**
     * Fluent setters each return the same Builder; by default isAutoInstall is true and
     * isHintNewVersion is false.
     */
    public static class Builder {

        private Activity context;
        private String checkUrl;
        private boolean isAutoInstall = true;
        private boolean isHintNewVersion = false;

        public Builder(Activity context) {
            this.context = context;

        }

        /**
         * Pass true for a check started by the user, so the repeat limits are skipped and result
         * toasts are shown.
         */
        public Builder isHintNewVersion(boolean hintNewVersion) {
            isHintNewVersion = hintNewVersion;
            return this;
        }

        public Builder checkUrl(String url) {
            checkUrl = url;
            return this;
        }
        /**
         * 是否自动安装
         *
         * @param autoInstall 是否自动安装
         * @return builder
         */
        public Builder isAutoInstall(boolean autoInstall) {
            isAutoInstall = autoInstall;
            return this;
        }

        public NewUpdateManager build() {
            return new NewUpdateManager(this);
        }

    }

    /**
     * Builds the install intent for the APK at the cache's APK_PATH, then deletes the other files
     * in the app-name folder under PATH.
     */
    private Intent getInstallPkgIntent() {
        Intent pkg;
        // 设置intent的data和Type属性
        if (Build.VERSION.SDK_INT >= 24) {
            pkg = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(cache.get(APK_PATH));
            Uri uri = FileProvider.getUriForFile(mContext,
                    "com.fenvolin.taiyuanAndroid0351.fileProvider", apkFile);
            pkg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pkg.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pkg.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            pkg = new Intent(Intent.ACTION_VIEW);
            pkg.setDataAndType(Uri.parse("file://" + cache.get(APK_PATH)),
                    "application/vnd.android.package-archive");
            pkg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        /* 删除指定目录下的旧版本apk **/
        File filePath = new File(PATH + File.separator + mContext.getString(R.string.app_name));
        // Files whose path does not contain the cached APP_NAME are deleted; for example, with
        // APP_NAME "a_2", "a_1.apk" is removed and "a_2.apk" is kept.
        if (filePath.exists()) {
            File[] files = filePath.listFiles();
            if (files != null) {
                for (File file : files) {
                    String currentApkFilePath = file.getPath();
                    String newApkFileName = cache.get(APP_NAME);
                    if (!currentApkFilePath.contains(newApkFileName)) {
                        file.delete();
                    }
                }
            }
        }

        return pkg;
    }

    /**
     * On Android O and later, notifications need a channel, so a low-importance "downloadNotify"
     * channel is created and the builder is tied to it. Older versions use the constructor without
     * a channel. Either way the builder is created only once.
     */
    private void initNotificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ntfBuilder == null) {
                String downloadNotify = "downloadNotify";
                createNotificationChannel(downloadNotify, "apkdownload",
                        NotificationManager.IMPORTANCE_LOW);
                // 此处一定要用NotificationCompat的构造器
                ntfBuilder = new NotificationCompat.Builder(mContext, downloadNotify)
                        .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                mContext.getApplicationInfo().icon));
            }
        } else {
            if (ntfBuilder == null) {
                ntfBuilder = new NotificationCompat.Builder(mContext);
            }
        }
    }

    /**
     * Caches the NotificationManager on first use, which is shared with
     * showDownloadNotificationUI.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) mContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Shows download progress as a notification; for example, 37 shows "37%" and a bar at 37 of
     * 100.
     */
    private void showDownloadNotificationUI(int downloadProgress) {
        if (mContext == null) {
            return;
        }
        String progress = downloadProgress + "%";
        // The PendingIntent wraps an empty Intent and is marked immutable, which recent Android
        // versions require an app to declare.
        PendingIntent downloadPit =
                PendingIntent.getActivity(mContext, 0, new Intent(),
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) mContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        }
        initNotificationBuilder();
        ntfBuilder.setSmallIcon(mContext.getApplicationInfo().icon)
                .setTicker("开始下载...")
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentIntent(downloadPit);
        ntfBuilder.setContentText(progress);
        ntfBuilder.setProgress(100,
                downloadProgress, false);
        // Posting under the same id updates the one existing progress notification.
        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, ntfBuilder.build());
    }
}
