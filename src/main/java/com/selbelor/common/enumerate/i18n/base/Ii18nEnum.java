/*
 * Translation-key and default-text contract shared by the message enums.
 */
package com.selbelor.common.enumerate.i18n.base;

public interface Ii18nEnum {
    String i18nKey();

    String defaultValue();
}
