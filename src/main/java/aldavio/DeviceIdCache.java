package aldavio;

import android.text.TextUtils;



import log.Logger;
import sdk.AppContext;
import util.ResUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

public class DeviceIdCache {
    public static DeviceIdCache instance;

    public String oaid;

    public static DeviceIdCache getInstance() {
        if (instance == null) {
            synchronized (DeviceIdCache.class) {
                if (instance == null) {
                    instance = new DeviceIdCache();
                }
            }
        }
        return instance;
    }

    public final String readOaid() {
        try {
            HashMap<String, Object> map;
            if ((map = this.readDeviceInfoMap()) != null && !map.isEmpty()) {
                HashMap deviceInfo = (HashMap) map.get("deviceInfo");
                if (deviceInfo != null && !deviceInfo.isEmpty()) {
                    return (String) deviceInfo.get("oaid");
                }
            }
        } catch (Throwable e) {
            Logger.getInstance().logError(e);
        }

        return null;
    }

    public final HashMap<String, Object> readDeviceInfoMap() {
        HashMap<String, Object> map = null;

        try {
            map = this.readMapFromFile(ResUtils.getPrivateFile(AppContext.getContext(), "comm/dbs/.duid"));
        } catch (Throwable e) {
            Logger.getInstance().logError(e);
        }

        return map;
    }

    public String getOaid() {
        // Prefer the stored value, fall back to the shared device file and cache what it yields
        if (TextUtils.isEmpty(this.oaid) && TextUtils.isEmpty(this.oaid = this.loadStoredOaid()) && !TextUtils.isEmpty(this.oaid = this.readOaid())) {
            this.saveOaid(this.oaid);
        }

        return this.oaid;
    }

    public final HashMap<String, Object> readMapFromFile(File file) {
        try {
            if (!file.exists() || !file.isFile()) {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
        ObjectInputStream objectStream = null;
        FileInputStream fileStream = null;
        HashMap map;
        try {
            fileStream = new FileInputStream(file);
            objectStream = new ObjectInputStream(fileStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isAllowedClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unsupported class");
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unsupported proxy class");
                }
            };
            map = (HashMap) objectStream.readObject();
        } catch (Throwable e) {
            try {
                Logger.getInstance().logError(e);
            } catch (Throwable ignored) {
            }
            return null;
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (Throwable e) {
                }

            } else if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (Throwable e) {
                }
            }

        }

        return map;
    }

    private static boolean isAllowedClass(String name) {
        String type = name;
        while (type.startsWith("[")) {
            type = type.substring(1);
        }
        if (type.length() == 1) {
            return true;
        }
        if (type.startsWith("L") && type.endsWith(";")) {
            type = type.substring(1, type.length() - 1);
        }
        if (type.startsWith("java.lang.")) {
            return type.indexOf('.', "java.lang.".length()) < 0;
        }
        return type.startsWith("java.util.");
    }

    public final String loadStoredOaid() {
        return ConfigStore.getStoredOaid();
    }

    public final void saveOaid(String value) {
        ConfigStore.putStoredOaid(value);
    }
}
