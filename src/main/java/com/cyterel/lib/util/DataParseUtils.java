package com.cyterel.lib.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Turns an object's fields into request parameters.
 */
public class DataParseUtils {

    /**
     * Name to value of every instance field of bean, its own and those inherited from superclasses
     * below stopClass (stopClass's own fields are left out). Null values are kept. A null bean
     * gives an empty map.
     */
    public static HashMap<String, Object> getFields(Object bean, Class<?> stopClass) {
        HashMap<String, Object> fields = new HashMap<>();
        if (bean == null) {
            return fields;
        }
        Class<?> cls = bean.getClass();
        while (cls != null && cls != stopClass) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || field.isSynthetic() || fields.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    fields.put(field.getName(), field.get(bean));
                } catch (IllegalAccessException e) {
                    // a field that cannot be read is not sent
                }
            }
            cls = cls.getSuperclass();
        }
        return fields;
    }
}
