/*
 * Describes one row of a forecast Excel sheet for EasyExcel. Each field is a column whose
 * ExcelProperty names two header rows, the field code above its label, and each column is 25
 * characters wide. Lombok @Data supplies getters and setters, and @Accessors(chain = true) makes
 * each setter return the object, so fields can be set in one chained expression.
 */
package com.selbelor.modules.forecast.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value = "sale_forecast_head对象", description = "Forecast需求预测")
public class SaleForecastHeadExcelVO {

    /**
     * Every column is a String except menge, a BigDecimal, so quantities keep exact decimal
     * values; lfdat is held as text, not as a date type.
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"banfn", "采购申请单号"})
    private String banfn;

    /**
     * 行号
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"bnfpo", "行号"})
    private String bnfpo;

    /**
     * 处理状态
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"status", "处理状态"})
    private String status;

    /**
     * 采购组
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"ekgrp", "采购组"})
    private String ekgrp;

    /**
     * 采购负责人
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"afnam", "采购负责人"})
    private String afnam;

    /**
     * 物料描述
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"txz", "物料描述"})
    private String txz;

    /**
     * 物料编码
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"matnr", "物料编码"})
    private String matnr;

    /**
     * 工厂
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"werks", "工厂"})
    private String werks;

    /**
     * 需求数量
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"menge", "需求数量"})
    private BigDecimal menge;

    /**
     * 基本单位
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"meins", "基本单位"})
    private String meins;

    /**
     * 需求日期
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"lfdat", "需求日期"})
    private String lfdat;

    /**
     * 收货
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"wepos", "收货"})
    private String wepos;

    /**
     * 供应商SAP编码
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"flief", "供应商SAP编码"})
    private String flief;

    /**
     * 修订级别
     */
    @ColumnWidth(25)
    @ExcelProperty(value = {"revlv", "修订级别"})
    private String revlv;
}
