/*
 * Five string constants, each value being its constant name in lower case.
 */
package com.selbelor.modules.constant;

/**
 * 国际化类型常量
 */
public interface I18nTypeConstant {


    String MENU = "menu";

    String DICT = "dict";

    String BTN = "btn";

    String ALERT = "alert";

    String FIELD = "field";


}
