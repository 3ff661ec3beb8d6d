/*
 * Reads identifiers of the SIM that carries mobile data (its ICCID and subscriber ID) and checks
 * whether the ICCID differs from a stored one. Both lookups take the same path. hasMobileData
 * first confirms that data is on, then getActiveSubscriptions lists the subscriptions, returning
 * null without READ_PHONE_STATE. The walk then picks the first subscription whose MCC+MNC code
 * equals CarrierUtils.getDataOperator(), as tested by isDataSim. Most methods catch Throwable and
 * return an empty string, false, 0 or null instead of throwing, and getSubscriberId falls back to
 * systemHelper.getSubscriberId(). All of them rely on the context and DeviceInfo captured in the
 * static block when the class loads.
 */
package aldavio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import log.Logger;
import sdk.AppContext;
import util.StringUtils;
import model.CachedToken;
import tools.DeviceInfo;
import tools.ReflectUtils;

import java.util.Iterator;
import java.util.List;

public class SimInfoUtils {

    /**
     * Set once in the static block below; every system service and permission lookup in this class
     * goes through systemHelper.
     */
    public static Context appContext = null;
    public static DeviceInfo systemHelper = null;

    static {
        // Runs once, on first use of the class, and the context captured here is kept for the life
        // of the class.
        appContext = AppContext.getContext();
        systemHelper = DeviceInfo.getInstance(appContext);
    }

    public static String getIccId() {
        // Stays empty when data is off, no subscription is listed, none matches the data operator,
        // or any step throws.
        String iccIdStr = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) systemHelper.getSystemService("connectivity");
            if (hasMobileData(connectivityManager)) {
                List<SubscriptionInfo> subInfoList = getActiveSubscriptions();
                if (subInfoList != null && !subInfoList.isEmpty()) {
                    Iterator it = subInfoList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SubscriptionInfo subInfo = (SubscriptionInfo) it.next();
                        getSubId(subInfo);
                        // The first matching subscription wins and later ones are not checked, so
                        // two SIMs from the same operator resolve to the first one listed.
                        if (isDataSim(subInfo)) {
                            iccIdStr = subInfo.getIccId();
                            break;
                        }
                    }
                }
            } else {
                Logger.getInstance().debug("[AldaVio] ==>%s", "Data network OFF");
            }
        } catch (Throwable t) {
            Logger.getInstance().logThrowable(t);
        }

        Logger.getInstance().debug("[AldaVio] ==>%s", StringUtils.concat("iccid: ", iccIdStr));
        return iccIdStr;
    }

    public static boolean isDataSim(SubscriptionInfo subInfo) {
        boolean isDataSim = false;
        try {
            if (subInfo != null) {
                int mmc = subInfo.getMcc();
                int mnc = subInfo.getMnc();
                String net;
                // Two-digit MNCs are zero-padded to build the MCC+MNC operator code
                if (mnc < 10) {
                    // For example, MCC 460 with MNC 1 gives "46001", while MNC 11 gives "46011".
                    net = String.valueOf(mmc) + "0" + String.valueOf(mnc);
                } else {
                    net = String.valueOf(mmc) + String.valueOf(mnc);
                }
                String dataNumeric = CarrierUtils.getDataOperator();
                // A null operator string from CarrierUtils throws here and is caught, which leaves
                // the result false.
                isDataSim = dataNumeric.equals(net);
            }
        } catch (Throwable t) {
            Logger.getInstance().logThrowable(t);
        }
        Logger.getInstance().debug("[AldaVio] ==>%s", StringUtils.concatFlag("isDataSim: ", isDataSim));
        return isDataSim;
    }

    public static boolean isSimChanged(String oldIccId) {
        try {
            String currentIccId = getIccId();
            // Reports a change when the current ICCID is empty, the stored one is empty, or the
            // two differ: current "A" with stored "A" gives false, and with stored "B" or "" gives
            // true.
            if (!TextUtils.isEmpty(currentIccId) ? TextUtils.isEmpty(oldIccId) ? true : !currentIccId.equals(oldIccId) : true) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            Logger.getInstance().error(t, "[AldaVio] ==>%s");
            // An unexpected failure reports no change, whereas an empty ICCID reports one.
            return false;
        }
    }

    @SuppressLint({"MissingPermission"})
    public static List<SubscriptionInfo> getActiveSubscriptions() {
        SubscriptionManager subscriptionManager = null;
        try {
            subscriptionManager = (SubscriptionManager) systemHelper.getSystemService("telephony_subscription_service");
            // Without READ_PHONE_STATE the list is not requested, so callers get null just as they
            // do after a failure.
            if (hasPermission("android.permission.READ_PHONE_STATE")) {
                return subscriptionManager.getActiveSubscriptionInfoList();
            }
            return null;
        } catch (Throwable t) {
            Logger.getInstance().logThrowable(t);
        }
        return null;
    }

    public static int getSubId(SubscriptionInfo subInfo) {
        // Maps the subscription's SIM slot to a subscription ID by taking the first element of the
        // array returned for that slot; a null subInfo, an empty array or a reflection failure
        // leaves 0.
        int subID = 0;
        try {
            if (subInfo != null) {
                int slotIndex = subInfo.getSimSlotIndex();
                SubscriptionManager subscriptionManager = (SubscriptionManager) systemHelper.getSystemService("telephony_subscription_service");
                Class c = ReflectUtils.findClass("android.telephony.SubscriptionManager");
                // SubscriptionManager.getSubId(int) is called reflectively and returns an int[]
                subID = ((int[]) ReflectUtils.invokeStaticMethod(c, "getSubId", new Object[]{slotIndex}, new Class[]{Integer.TYPE}))[0];
            }
        } catch (Throwable t) {
            Logger.getInstance().logThrowable(t);
        }
        Logger.getInstance().debug("[AldaVio] ==>%s", "subId: " + subID + " >>> " + subInfo);
        return subID;
    }

    public static String getSubscriberId() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) systemHelper.getSystemService("connectivity");
            if (hasMobileData(connectivityManager)) {
                List<SubscriptionInfo> subInfoList = getActiveSubscriptions();
                if (subInfoList == null || subInfoList.isEmpty()) {
                    return "";
                }
                for (SubscriptionInfo subInfo : subInfoList) {
                    // The ID is resolved for each subscription visited, but only the first data
                    // SIM's ID is used.
                    int subId = getSubId(subInfo);
                    if (isDataSim(subInfo)) {
                        return getSubscriberIdForSub(subId);
                    }
                }
            } else {
                Logger.getInstance().debug("[AldaVio] ==>%s", "Data network OFF");
            }
            // Reached when data is off or no listed subscription matches the data operator.
            return "";
        } catch (Throwable t) {
            Logger.getInstance().error(t, "[AldaVio] ==>%s", t.getMessage());
            // Only a thrown error uses the DeviceInfo fallback; the ordinary not-found cases above
            // return an empty string.
            return systemHelper.getSubscriberId();
        }
    }

    public static String getSubscriberIdForSub(int sub_id) {
        String simSuid = "";
        try {
            if (systemHelper.checkPermission("android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephonyManager = (TelephonyManager) systemHelper.getSystemService("phone");
                // Calls TelephonyManager.getSubscriberId(int) by reflection with the given
                // subscription ID; without READ_PHONE_STATE, or on failure, the empty string is
                // returned.
                simSuid = (String) ReflectUtils.invokeInstanceMethod(telephonyManager, "getSubscriberId", new Object[]{sub_id}, new Class[]{Integer.TYPE});
            }
        } catch (Throwable t) {
            Logger.getInstance().error(t, "[AldaVio] ==>%s", t.getMessage());
        }
        return simSuid;
    }

    public static boolean hasMobileData(ConnectivityManager connectivityManager) {
        // Defaults to false, so a null manager, a missing method or a null result (which fails on
        // unboxing) all count as data off.
        boolean bRet = false;
        try {
            // Mobile data state is read via reflection
            bRet = (Boolean) ReflectUtils.invokeMethod(connectivityManager, "getMobileDataEnabled");
            Logger.getInstance().debug("[AldaVio] ==>%s", "data is on ---------" + bRet);
        } catch (Throwable t) {
            Logger.getInstance().error(t, "[AldaVio] ==>%s", "data is on ----reflect error-----");
        }
        return bRet;
    }

    public static boolean hasPermission(String permission) {
        try {
            // Any failure while checking is treated as the permission being absent.
            return systemHelper.checkPermission(permission);
        } catch (Throwable t) {
            Logger.getInstance().logThrowable(t);
            return false;
        }
    }

    public static boolean isSimChangedFor(CachedToken cacheToken) {
        // With no cached token there is nothing to compare against, so the SIM counts as changed.
        if (cacheToken != null) {
            return isSimChanged(cacheToken.getIccId());
        }
        return true;
    }
}
