package com.selbelor.modules.sample.excel.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 样品检测单批量导入的一行：申请单号、行号、供应商、物料定位样品申请行，检测项目与数量成为检测单行。
 */
@Data
public class PurchaseSampleCheckExcelVo implements Serializable {

    /**
     * Dates are read and written as yyyy-MM-dd in GMT+8, so the time of day is dropped. Sample
     * number, item number, supplier and material together locate the application line.
     */
    private static final long serialVersionUID = 1L;

    /** 样品申请单号 */
    private String sampleNumber;
    /** 样品申请行号 */
    private String itemNumber;
    /** 供应商名称 */
    private String supplierName;
    /** 物料编码 */
    private String materialNumber;
    /** 检测项目 */
    private String checkProject;
    /** 检测数量 */
    private BigDecimal checkQuantity;
    /** 检测开始日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date checkStartDate;
    /** 检测结束日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date checkEndDate;
}
