package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel 按用户自定义列导出时的一列
 */
@Data
public class ExcelUserColumnDefineVO implements Serializable {

    /**
     * columnWidth is a string while sort and hidden are integers; hidden uses 1, as
     * SrmConstant.YES_1, for a hidden column.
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
     * 是否隐藏：0 显示，1 隐藏（隐藏的列不导出）
     */
    private Integer hidden;

    /**
     * 列顺序
     */
    private Integer sort;

    /**
     * 字段类型
     */
    private String fieldType;

    /**
     * 数据格式（日期格式等）
     */
    private String dataFormat;

    /**
     * 字典编码
     */
    private String dictCode;

    /**
     * 列宽度
     */
    private String columnWidth;

    /**
     * 对齐方式
     */
    private String alignType;
}
