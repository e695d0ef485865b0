package com.ixsafen.dznews.app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Turns a request param object into the query map of a GET request.
 */
public final class ClassToMap {

    private ClassToMap() {
    }

    /**
     * One entry per instance field, the class's own and its superclasses' (DBaseCommParam's common
     * fields among them), named as the field, valued as String.valueOf; null fields are left out.
     * Where a subclass field hides a superclass field of the same name, the subclass's wins.
     */
    public static Map<String, String> objectToMap(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        if (object == null) {
            return map;
        }
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || !seen.add(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot read " + field, e);
                }
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            }
        }
        return map;
    }
}
