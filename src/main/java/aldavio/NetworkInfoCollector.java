package aldavio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import log.Logger;
import sdk.AppContext;
import util.StringUtils;
import tools.DeviceInfo;

import java.util.Iterator;
import java.util.List;

public class NetworkInfoCollector {
    public static volatile NetworkInfoCollector instance = null;

    public volatile int signalDbm = -1;

    public volatile String networkTypeCache = "";

    public Context context;

    public String wifiLevel = "-1";

    public TelephonyManager telephonyManager = null;

    public static DeviceInfo settings = DeviceInfo.of(AppContext.getContext());

    public static NetworkInfoCollector getInstance() {
        if (instance == null) {
            synchronized (NetworkInfoCollector.class) {
                if (instance == null) {
                    instance = new NetworkInfoCollector();
                }
            }
        }
        return instance;
    }

    public String getWifiLevel() {
        try {
            if (CarrierUtils.isCarrierReady(AppContext.getContext())) {
                this.wifiLevel = this.readWifiLevel();
            } else {
                this.wifiLevel = "0";
            }
        } catch (Exception e) {
            Logger.getInstance().logError(e);
            return "-1";
        }

        return this.wifiLevel;
    }

    public int getSignalDbm() {
        try {
            if (!CarrierUtils.isCarrierSupported(AppContext.getContext())) {
                this.signalDbm = 0;
            } else if (this.signalDbm > 0)
                this.signalDbm = -1;
        } catch (Exception e) {
            Logger.getInstance().logError(e);
            return -1;
        }

        return this.signalDbm;
    }

    public final String readWifiLevel() {
        try {
            if (this.context != null) {
                WifiManager wifiManager;
                if ((wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)) != null) {
                    WifiInfo connectionInfo;
                    if ((connectionInfo = wifiManager.getConnectionInfo()) != null && connectionInfo.getBSSID() != null &&
                            "0".equals(this.wifiLevel = String.valueOf(WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 100)))) {
                        this.wifiLevel = "-1";
                    }
                }
            }
        } catch (Exception e) {
            this.wifiLevel = "-1";
            Logger.getInstance().logError(e);
        }

        return this.wifiLevel;
    }


    public String getNetworkTypeName() {

        if (this.telephonyManager == null && this.context == null) {
            // listenSignal loops its own Looper for good: it runs on a thread of its own, not the caller's.
            final Context appContext = this.context = AppContext.getContext();
            new Thread(() -> listenSignal(appContext), "AldaVio-signal").start();
        }
        try {
            if (settings != null && settings.hasPermission("android.permission.READ_PHONE_STATE")) {
                switch (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? this.telephonyManager.getDataNetworkType() : this.telephonyManager.getNetworkType()) {
                    case 1:
                        return "GPRS";
                    case 2:
                        return "EDGE";
                    case 3:
                        return "UMTS";
                    case 4:
                        return "CDMA";
                    case 5:
                        return "EVDO0";
                    case 6:
                        return "EVDOA";
                    case 7:
                        return "1xRTT";
                    case 8:
                        return "HSDPA";
                    case 9:
                        return "HSUPA";
                    case 10:
                        return "HSPA";
                    case 11:
                        return "IDEN";
                    case 12:
                        return "EVDOB";
                    case 13:
                        return "LTE";
                    case 14:
                        return "EHRPD";
                    case 15:
                        return "HSPAP";
                    case 16:
                        return "GSM";
                    case 17:
                        return "TD_SCDMA";
                    case 18:
                        return "IWLAN";
                    case 19:
                        return "LTE_CA";
                    case 20:
                        return "NR";
                    default:
                        return "UNKNOWN";
                }
            }
        } catch (Throwable e) {
            Logger.getInstance().info("[AldaVio] ==>%s", StringUtils.newBuilder("getNetworkType error: ").append(e.getMessage()).toString());
        }

        return "UNKNOWN";
    }

    public void listenSignal(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            final PhoneStateListener listener = new PhoneStateListener() {
                @Override
                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                    super.onSignalStrengthsChanged(signalStrength);
                    onSignalChanged(signalStrength);
                }
            };
            this.context = context;

            if (this.telephonyManager == null) {
                this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) settings.getSystemService("connectivity");
                    List<SubscriptionInfo> subscriptions;
                    if ((subscriptions = SimInfoUtils.getActiveSubscriptions()) != null && !subscriptions.isEmpty()) {
                        Iterator<SubscriptionInfo> iterator = subscriptions.iterator();

                        // Bind to the first subscription that is the data SIM, if any
                        findDataSim:
                        {
                            SubscriptionInfo info;
                            int subId;
                            do {
                                if (!iterator.hasNext()) {
                                    break findDataSim;
                                }

                                info = iterator.next();
                                subId = SimInfoUtils.getSubId(info);
                            } while (!SimInfoUtils.isDataSim(info));

                            this.telephonyManager = this.telephonyManager.createForSubscriptionId(subId);
                        }
                    }

                } else {
                    Logger.getInstance().info("[AldaVio] ==>%s", "API level < 24");
                }

            }

            this.telephonyManager.listen(listener, 256);

            Looper.loop();
        } catch (Exception e) {
            Logger.getInstance().logError(e);
        }
    }


    public void onSignalChanged(SignalStrength signalStrength) {
        int[] gsmTypes = new int[]{3, 5, 6, 8, 9, 10, 12, 14, 15};
        int[] lteTypes = new int[]{13, 18, 19};

        if (this.telephonyManager == null) {
            this.listenSignal(AppContext.getContext());
        }
        try {
            if (DeviceInfo.of(this.context).hasPermission("android.permission.READ_PHONE_STATE")) {
                int networkType = this.telephonyManager.getNetworkType();

                int i;
                for (i = 0; i < 9; ++i) {
                    if (gsmTypes[i] == networkType) {
                        try {
                            this.signalDbm = (Integer) signalStrength.getClass().getMethod("getGsmDbm").invoke(signalStrength);
                            if (this.signalDbm == 0) {
                                this.signalDbm = -1;
                            }
                            Logger.getInstance().debug("[AldaVio] ==>%s", this.signalDbm + " getGsmDbm");
                        } catch (Exception e) {
                            this.signalDbm = -1;
                        }
                        return;
                    }
                }

                for (i = 0; i < 3; ++i) {
                    if (lteTypes[i] == networkType) {
                        try {
                            this.signalDbm = (Integer) signalStrength.getClass().getMethod("getDbm").invoke(signalStrength);
                            if (this.signalDbm == 0) {
                                this.signalDbm = -1;
                            }
                            Logger.getInstance().debug("[AldaVio] ==>%s", this.signalDbm + " getDbm");
                        } catch (Exception e) {
                            this.signalDbm = -1;
                        }
                        return;
                    }
                }
                int asu = signalStrength.getGsmSignalStrength();
                this.signalDbm = asu == 99 ? -1 : 2 * asu - 113;
                if (this.signalDbm == 0) {
                    this.signalDbm = -1;
                }

                Logger.getInstance().debug("[AldaVio] ==>%s", this.signalDbm + " default");
            }
        } catch (Throwable e) {
            Logger.getInstance().logError(e, "[AldaVio] ==>%s", e.toString());
        }
    }
}
