package com.selbelor.common.excel;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * excel模板导入导出对应字段
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TemplateColumnEntity implements Serializable {
    /**
     * 字典码
     */
    private String dictCode;

    /**
     * 时间格式化
     */
    private String dataFormat;

    /**
     * 是否是计算字段
     */
    private String compute;

    /**
     * 计算公式
     */
    private String formula;

    /**
     * 是否是合计字段 计算列名列表 多个列名字用,分隔
     */
    private String sum;
}
