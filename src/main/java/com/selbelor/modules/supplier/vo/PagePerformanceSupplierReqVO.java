package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * description: 分页查询绩效供应商entity
 */
@Data
public class PagePerformanceSupplierReqVO implements Serializable {

    /** 供应商名称 */
    @KeyWord
    @TableField("supplier_name")
    private String supplierName;

    /** 供应商分类 */
    @KeyWord
    @TableField("supplier_classify")
    private String supplierClassify;

    /** 供应商代码 */
    @KeyWord
    @TableField("supplier_code")
    private String supplierCode;

    /** 需要忽略的供应商状态 */
    @TableField(exist = false)
    private String ignoreSupplierStatusList;

    /** 报告开始日期 */
    @TableField(exist = false)
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reportStartTime;

    /** 报告结束日期 */
    @TableField(exist = false)
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reportEndTime;

    /** 供应商状态 */
    @TableField("supplier_status")
    private String supplierStatus;
}
