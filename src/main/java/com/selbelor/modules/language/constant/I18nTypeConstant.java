package com.selbelor.modules.language.constant;

/**
 * 多语言所使用范围类型
 */
public interface I18nTypeConstant {

    /**
     * 菜单
     */
    public static final String MENU = "menu";
    /**
     * 参数|字典
     */
    public static final String DICT = "dict";
    /**
     * 按钮文本
     */
    public static final String BTN = "btn";
    /**
     * 提示
     */
    public static final String ALERT = "alert";
    /**
     * 字段
     */
    public static final String FIELD = "field";

}
