/*
 * Throws an ELSBootException when the condition is true. The enum overloads translate their
 * message first and then pass it to the string overload.
 */
package com.selbelor.common.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

public class AssertI18nUtil {
    private AssertI18nUtil(){

    }
    /**
     * 国际化断言，条件成立时抛出异常
     *
     * @param bool 条件
     * @param ii18nEnum 国际化提示
     */
    public static <T extends Enum<T> & Ii18nEnum> void isTrue(boolean bool,  T ii18nEnum) {
        AssertI18nUtil.isTrue(bool, I18nUtil.translate(ii18nEnum));
    }

    /**
     * The parms are passed to the translation together with the enum.
     */
    public static <T extends Enum<T> & Ii18nEnum> void isTrue(boolean bool, T ii18nEnum, String... parms) {
        AssertI18nUtil.isTrue(bool, I18nUtil.translate(ii18nEnum, parms));
    }

    public static void isTrue(boolean bool, String errorMessage) {
        if (bool) {
            throw new ELSBootException(errorMessage);
        }
    }
}
