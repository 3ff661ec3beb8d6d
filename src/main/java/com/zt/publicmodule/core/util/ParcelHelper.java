package com.zt.publicmodule.core.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Parcels a bean field by field: every instance field of the class and its superclasses that is
 * neither static nor transient, in name order, through Parcel.writeValue/readValue. The bean needs
 * a no-argument constructor, and nested beans must be Parcelable or Serializable.
 */
public class ParcelHelper {

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) {
                    f.setAccessible(true);
                    result.add(f);
                }
            }
        }
        result.sort(Comparator.comparing((Field f) -> f.getDeclaringClass().getName()).thenComparing(Field::getName));
        return result;
    }

    public static void writeToParcel(Object bean, Parcel dest, int flags) {
        try {
            for (Field f : fields(bean.getClass())) {
                dest.writeValue(f.get(bean));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> Parcelable.Creator<T> createCreator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                try {
                    java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    T bean = constructor.newInstance();
                    for (Field f : fields(type)) {
                        f.set(bean, source.readValue(type.getClassLoader()));
                    }
                    return bean;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
