/*
 * Holds a per-thread on/off switch that is on only between enable() and reset() on that thread.
 */
package com.selbelor.modules.system.util;

public class UserQualifiedPermissionDataUtil {

    private static final Object FLAG = new Object();

    private static final ThreadLocal<Object> ENABLED = new ThreadLocal<>();

    public static final void enable() {
        ENABLED.set(FLAG);
    }

    public static final boolean enabled() {
        // A thread that never called enable() holds null, so this returns false.
        return ENABLED.get() == FLAG;
    }

    public static void reset() {
        ENABLED.remove();
    }

}
