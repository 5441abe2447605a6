package com.selbelor.modules.materialFlow;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 流向明细导出的列定义：列编码作表头别名的键，列名作表头；隐藏（1）的列不导出，按排序号排列
 */
@Data
public class ColumnDefineDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tableCode;

    private String columnCode;

    private String columnName;

    /**
     * 0 显示，1 隐藏
     */
    private Integer hidden;

    /**
     * sortOrder is a BigDecimal, so compare it with compareTo. equals treats 1.0 and 1.00 as
     * different.
     */
    private BigDecimal sortOrder;
}
