/*
 * Holds two static helpers: one wraps an InvocationHandler in a dynamic proxy for a single
 * interface, and one checks a collection for a string, also accepting a ":dev" variant on debug
 * builds.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

@SuppressLint({"BanTargetApiAnnotation"})
public class SdkUtils {
    // A null handler returns null instead of a proxy. Otherwise the proxy uses this class's
    // loader, implements only interfaceClass and sends each call to handler.invoke.
    // Proxy.newProxyInstance throws IllegalArgumentException when interfaceClass is not an
    // interface.
    public static <T> T createProxy(Class<T> interfaceClass, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        Object instance = Proxy.newProxyInstance(SdkUtils.class.getClassLoader(), new Class[]{interfaceClass}, handler);
        return interfaceClass.cast(instance);
    }

    // On debug builds an entry with a ":dev" suffix also counts as a match.
    public static boolean containsWithDev(Collection<String> collection, String str) {
        // For example, when the collection holds "a:dev" but not "a", asking for "a" gives true
        // only when isDebugBuild is true.
        return collection.contains(str) || (isDebugBuild() && collection.contains(str + ":dev"));
    }

    // Decided from Build.TYPE alone; a "userdebug" build counts as debug.
    public static boolean isDebugBuild() {
        return "".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
