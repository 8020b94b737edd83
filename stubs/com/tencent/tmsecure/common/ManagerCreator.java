package com.tencent.tmsecure.common;

import java.util.HashMap;

/**
 * Stand-in for the security SDK's manager registry (the SDK is outside code that cannot be had):
 * hands out one instance per manager class, made on first request.
 */
public final class ManagerCreator {
    private static final HashMap<Class<?>, Object> managers = new HashMap<Class<?>, Object>();

    public static synchronized <T> T getManager(Class<T> clazz) {
        Object manager = managers.get(clazz);
        if (manager == null) {
            try {
                manager = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create manager " + clazz.getName(), e);
            }
            managers.put(clazz, manager);
        }
        return clazz.cast(manager);
    }
}
