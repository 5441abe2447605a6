package com.selbelor.modules.system.vo;

import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 询价报价导出的阶梯报价行
 */
@Data
public class SaleEnquiryQuotePriceVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ExcelProperty("行号")
    private String itemNumber;

    @ExcelProperty("物料编码")
    private String materialNumber;

    @ExcelProperty("阶梯")
    private String ladder;

    @ExcelProperty("阶梯数量")
    private String ladderQuantity;
}
