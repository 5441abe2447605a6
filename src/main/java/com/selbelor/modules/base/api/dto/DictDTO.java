package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典项传输对象：值与显示文本
 */
@Data
public class DictDTO implements Serializable {

    /**
     * value is the stored value, and text is what is shown for it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 选项的键
     */
    private String key;

    /**
     * 字典值
     */
    private String value;

    /**
     * 显示文本
     */
    private String text;

    /**
     * 显示文本国际化key
     */
    private String textI18nKey;

    /**
     * 描述
     */
    private String description;
}
