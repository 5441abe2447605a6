package com.selbelor.common.context;

/**
 * @Description: 长度校验对应的实体类
 *
 * The entity class whose table column lengths SrmLength checks values against on the current
 * thread. Validation that wants the database lengths sets the class before validating and clears
 * it afterwards; with no class set only the annotation's own lengths apply.
 */
public class SrmLengthCheckTableHolder {

    /**
     * A class left set after validation carries into the next task on a pooled thread, so clear it
     * in a finally block.
     */
    private static final ThreadLocal<Class<?>> CHECK_CLASS = new ThreadLocal<>();

    private SrmLengthCheckTableHolder() {
    }

    public static void set(Class<?> clazz) {
        CHECK_CLASS.set(clazz);
    }

    public static Class<?> get() {
        return CHECK_CLASS.get();
    }

    public static void clear() {
        CHECK_CLASS.remove();
    }
}
