package com.selbelor.common.context;

/**
 * The business account (the ELS account a document belongs to) that the current thread works
 * for, where it differs from the tenant.
 */
public class BusAccountHolder {

    /**
     * Bound to the thread, so a pooled thread keeps the value until clear() is called.
     */
    private static final ThreadLocal<String> BUS_ACCOUNT = new ThreadLocal<>();

    private BusAccountHolder() {
    }

    public static void set(String busAccount) {
        BUS_ACCOUNT.set(busAccount);
    }

    public static String get() {
        return BUS_ACCOUNT.get();
    }

    public static void clear() {
        BUS_ACCOUNT.remove();
    }
}
