package aldavio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Map;

import app.core.SdkConfig;
import sdk.AppContext;
import tools.DeviceInfo;
import tools.JsonMapConverter;
import util.ResUtils;

/**
 * The SIM's carrier and the server's per-carrier switches. Carrier types: 1 China Mobile (CMCC),
 * 2 China Unicom (CUCC), 3 China Telecom (CTCC), -1 no usable SIM.
 */
public class CarrierUtils {
    private static final String[] CMCC = {"46000", "46002", "46004", "46007", "46008"};
    private static final String[] CUCC = {"46001", "46006", "46009"};
    private static final String[] CTCC = {"46003", "46005", "46011"};

    private static int typeOf(String mccMnc) {
        for (String s : CMCC) if (s.equals(mccMnc)) return 1;
        for (String s : CUCC) if (s.equals(mccMnc)) return 2;
        for (String s : CTCC) if (s.equals(mccMnc)) return 3;
        return -1;
    }

    public static String getCarrierCode() {
        Context context = AppContext.getContext();
        return context == null ? "" : DeviceInfo.getInstance(context).getSimOperator();
    }

    public static int getCarrierType() {
        return typeOf(getCarrierCode());
    }

    public static int getOperatorType() {
        return getCarrierType();
    }

    /** "CMCC", "CUCC", "CTCC" or "UNKNOWN". */
    public static String getOperatorName() {
        switch (getCarrierType()) {
            case 1:
                return "CMCC";
            case 2:
                return "CUCC";
            case 3:
                return "CTCC";
            default:
                return "UNKNOWN";
        }
    }

    public static String getOperator() {
        return getOperatorName();
    }

    public static String getDataOperator() {
        return getOperatorName();
    }

    public static String getCarrierDetail() {
        return getOperatorName() + ":" + getCarrierCode();
    }

    /**
     * The server's per-carrier close flags {CTCC, CUCC, CMCC}, 1 = closed. ConfigFetcher keeps
     * ctccClose, cuccClose and cmccClose as SdkConfig's cacheTtl, waitTime and retryLimit.
     */
    public static int[] getSupportStates() {
        SdkConfig c = SdkConfig.getInstance();
        return new int[]{c.getCacheTtl(), c.getWaitTime(), c.getRetryLimit()};
    }

    public static int[] getCarrierFlags() {
        return getSupportStates();
    }

    /** A SIM is inserted and ready. */
    public static boolean isCarrierReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** The SIM belongs to one of the three supported carriers. */
    public static boolean isCarrierSupported(Context context) {
        return typeOf(DeviceInfo.getInstance(context).getSimOperator()) != -1;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The string resource "yjyz_" + key, else the default. */
    public static String getString(String key, String def) {
        Context context = AppContext.getContext();
        int id = ResUtils.getIdentifier(context, "yjyz_" + key);
        return id > 0 ? context.getString(id) : def;
    }

    public static String getStringOrDefault(String key, String def) {
        return getString(key, def);
    }

    public static String getMessage(String key, String def) {
        return getString(key, def);
    }

    public static String toJsonString(Map<?, ?> map) {
        return JsonMapConverter.toJson(map);
    }

    public static String mapToString(Map<?, ?> map) {
        return toJsonString(map);
    }

    /**
     * The SDK's server addresses, moved to the host that the setting app.YJYZ_HOST names when it
     * is set (scheme, host and port replaced; path kept).
     */
    public static String resolveUrl(String url) {
        String host = System.getProperty("app.YJYZ_HOST");
        if (url == null || url.isEmpty() || host == null || host.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int slash = start < 0 ? -1 : url.indexOf('/', start + 3);
        String path = slash < 0 ? "" : url.substring(slash + 1);
        return (host.endsWith("/") ? host : host + "/") + path;
    }
}
