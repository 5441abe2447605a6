package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户自定义列头（跨模块传递）：列定义及该用户的显示设置
 */
@Data
public class UserColumnDefineDTO implements Serializable {

    /**
     * Most flags are strings, but sort is an Integer and is compared to 1, not "1". hidden uses
     * "0" for shown and "1" for hidden.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 列定义主键
     */
    private String id;

    /**
     * 字段编码
     */
    private String columnCode;

    /**
     * 列名称
     */
    private String columnName;

    /**
     * 列名称国际化key
     */
    private String columnNameI18nKey;

    /**
     * 列分组
     */
    private String columnGroup;

    /**
     * 是否隐藏："0" 显示，"1" 隐藏
     */
    private String hidden;

    /**
     * 千分位
     */
    private String thousands;

    /**
     * 对齐方式
     */
    private String alignType;

    /**
     * 固定列
     */
    private String fixType;

    /**
     * 是否可排序：1 可排序
     */
    private Integer sort;

    /**
     * 是否可编辑
     */
    private String edit;

    /**
     * 链接
     */
    private String link;

    /**
     * 扩展链接
     */
    private String extendLink;

    /**
     * 是否必填
     */
    private String required;

    /**
     * 字段类型
     */
    private String fieldType;

    /**
     * 数据格式
     */
    private String dataFormat;

    /**
     * 字典编码
     */
    private String dictCode;

    /**
     * 筛选所用的字典编码
     */
    private String columnFilter;

    /**
     * 列宽度
     */
    private String columnWidth;

    /**
     * 插槽
     */
    private String scopedSlots;

    /**
     * 自定义渲染
     */
    private String customRender;

    /**
     * 字段颜色（JSON）
     */
    private String fieldColors;

    /**
     * 下拉选项（JSON 数组）
     */
    private String options;
}
