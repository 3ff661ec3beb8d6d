/*
 * Lazily builds one registry that maps names to annotated methods of INativeMethods
 * implementations found through ServiceLoader. getInstance uses double-checked locking on a
 * volatile field so the scan runs only once, and callers read the resulting map through
 * getmCommands.
 */
package com.fenvolin.uniapp;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

class UniNativeMethods {
    private Map<String, NativeMethodModel> mCommands;
    private static volatile UniNativeMethods instance = null;

    // 加载service路径下的META-INF/services/目录包下，
    // 对应接口全称路径的文件，获取该接口实现类类全称。
    private UniNativeMethods() {
        mCommands = new HashMap<>();
        ServiceLoader<INativeMethods> mServiceLoader = ServiceLoader.load(INativeMethods.class);
        for(INativeMethods impl : mServiceLoader){
            Method[] methods=impl.getClass().getDeclaredMethods();
            for (Method method: methods){
                // setAccessible allows private annotated methods to be invoked later through the
                // stored Method.
                method.setAccessible(true);
                UniMethod uniMethod = method.getAnnotation(UniMethod.class);
                if (uniMethod != null) {
                    String methodNmae = uniMethod.methodName();
                    // An empty annotation name falls back to the Java method name.
                    if (TextUtils.isEmpty(methodNmae)) {
                        methodNmae = method.getName();
                    }
                    NativeMethodModel model = new NativeMethodModel(methodNmae, method, impl);
                    // The first registration wins, and a later method with the same name from any
                    // implementation is dropped. Which one comes first depends on ServiceLoader
                    // iteration and on getDeclaredMethods, whose order is unspecified.
                    if (!mCommands.containsKey(methodNmae)) {
                        mCommands.put(methodNmae, model);
                    }
                }
            }
        }
    }

    public static UniNativeMethods getInstance() {
        if (instance == null) {
            synchronized (UniNativeMethods.class) {
                if (instance == null) {
                    instance = new UniNativeMethods();
                }
            }
        }
        return instance;
    }

    public Map<String, NativeMethodModel> getmCommands() {
        // Returns the map itself, so changes made by callers affect the registry.
        return mCommands;
    }
}
