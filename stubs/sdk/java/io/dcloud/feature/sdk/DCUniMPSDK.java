// A stand-in for the DCloud uni-MP runtime (DCUniMPSDK; the mini-program runtime is a host program no
// registry serves), not the real SDK: it keeps the packages released to it and the mini-program that is
// open, hands the open mini-program's command events to the registered callback (deliverEvent), starts
// activities for it, and reports its closing (closeUniMP). It runs no mini-program code.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    public interface IDCUniMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    public interface IUniMPOnCloseCallBack {
        void onClose(String appid);
    }

    public interface IUniMPReleaseCallBack {
        void onCallBack(int code, Object pArgs);
    }

    public interface DCUniMPJSCallback {
        void invoke(Object data);
    }

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
    }

    /** What the runtime shows: the open mini-program, its page and its arguments. */
    public static final class OpenedApp {
        public final String appId;
        public final String path;
        public final JSONObject extraData;

        OpenedApp(String appId, String path, JSONObject extraData) {
            this.appId = appId;
            this.path = path;
            this.extraData = extraData;
        }
    }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final Map<String, Integer> releasedVersions = new HashMap<>();
    private Context context;
    private boolean initialized;
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;
    private OpenedApp opened;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        initialized = true;
        if (callback != null) callback.onInitFinished(true);
    }

    public boolean isInitialize() {
        return initialized;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    /** Releases a package file to the run path; code 1 on success, -1 when the file is missing. */
    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callBack) {
        boolean ok = configuration != null && configuration.wgtPath != null && new File(configuration.wgtPath).isFile();
        if (ok) {
            Integer version = releasedVersions.get(appId);
            releasedVersions.put(appId, version == null ? 1 : version + 1);
        }
        if (callBack != null) callBack.onCallBack(ok ? 1 : -1, null);
    }

    /** The released version of a mini-program, or null when none was released. */
    public JSONObject getAppVersionInfo(String appId) {
        Integer version = releasedVersions.get(appId);
        if (version == null) return null;
        try {
            return new JSONObject().put("code", version).put("name", String.valueOf(version));
        } catch (JSONException e) {
            return null;
        }
    }

    public Object openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        if (!initialized) throw new IllegalStateException("uni-MP runtime not initialized");
        opened = new OpenedApp(appId, configuration == null ? null : configuration.redirectPath,
                configuration == null ? null : configuration.extraData);
        return opened;
    }

    public OpenedApp getOpenedApp() {
        return opened;
    }

    /** The open mini-program calls a native command; returns false when no mini-program is open. */
    public boolean deliverEvent(String event, Object data, DCUniMPJSCallback callback) {
        if (opened == null || eventCallBack == null) return false;
        eventCallBack.onUniMPEventReceive(opened.appId, event, data, callback);
        return true;
    }

    /** Starts an activity of the host app on behalf of the open mini-program. */
    public void startActivityForUniMPTask(String appId, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void closeUniMP() {
        OpenedApp app = opened;
        opened = null;
        if (app != null && closeCallBack != null) closeCallBack.onClose(app.appId);
    }
}
