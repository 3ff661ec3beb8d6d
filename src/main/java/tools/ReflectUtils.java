package tools;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reflection helpers: fields and methods looked up through the class hierarchy. */
public class ReflectUtils {
    public static Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getFieldValue(Object target, String name) throws Exception {
        return field(target.getClass(), name).get(target);
    }

    public static void setFieldValue(Object target, String name, Object value) throws Exception {
        field(target.getClass(), name).set(target, value);
    }

    private static Method method(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static Object invokeStaticMethod(Class<?> c, String name, Object[] args, Class<?>[] types) throws Exception {
        return method(c, name, types).invoke(null, args);
    }

    public static Object invokeInstanceMethod(Object target, String name, Object[] args, Class<?>[] types) throws Exception {
        return method(target.getClass(), name, types).invoke(target, args);
    }

    public static Object invokeMethod(Object target, String name) throws Exception {
        return method(target.getClass(), name, new Class<?>[0]).invoke(target);
    }
}
