package com.selbelor.common.utils;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;
import com.selbelor.common.util.I18nUtil;

/**
 * 套餐限制断言：条件成立时抛出带错误码的 ApiLimitException，提示按国际化翻译
 */
public final class ApiAssertI18nUtil {

    private ApiAssertI18nUtil() {
    }

    /**
     * @param bool      条件，成立时抛出
     * @param ii18nEnum 提示
     * @param code      返回给前端的错误码，如 "100001"
     */
    public static <T extends Enum<T> & Ii18nEnum> void isTrue(boolean bool, T ii18nEnum, String code) {
        // The exception is raised only when the condition is true. A code that is not a decimal
        // int makes Integer.parseInt throw NumberFormatException instead.
        if (bool) {
            throw new ApiLimitException(Integer.parseInt(code), I18nUtil.translate(ii18nEnum));
        }
    }
}
