package com.selbelor.common.util;

import java.util.Arrays;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * 枚举工具
 */
public class EnumUtils {

    private EnumUtils() {
    }

    /**
     * 按条件找出枚举中的第一个常量；没有时为空
     */
    public static <E extends Enum<E>> Optional<E> getEnumObject(Class<E> clazz, Predicate<E> predicate) {
        // Constants are tested in declaration order, so when several match, the earliest declared
        // wins.
        return Arrays.stream(clazz.getEnumConstants()).filter(predicate).findFirst();
    }
}
