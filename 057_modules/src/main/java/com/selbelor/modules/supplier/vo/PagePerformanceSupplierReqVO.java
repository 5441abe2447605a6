/*
 * Holds the query parameters for a paged supplier-performance lookup. Supplier name,
 * classification, code and status map to columns through @TableField. The status-ignore value and
 * the report start and end times are marked exist = false, so MyBatis-Plus does not treat them as
 * columns. Both times use "yyyy-MM-dd HH:mm:ss" for form binding and for JSON, and the JSON side
 * uses GMT+8.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all seven fields.
 */
@Data
public class PagePerformanceSupplierReqVO implements Serializable {

    @KeyWord
    @TableField("supplier_name")
    private String supplierName;

    @KeyWord
    @TableField("supplier_classify")
    private String supplierClassify;

    @KeyWord
    @TableField("supplier_code")
    private String supplierCode;

    @TableField(exist = false)
    private String ignoreSupplierStatusList;

    /**统计起始时间*/
    @TableField(exist = false)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date reportStartTime;

    /**统计结束时间*/
    @TableField(exist = false)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date reportEndTime;

    /**供方状态*/
    @TableField("supplier_status")
    private String supplierStatus;

}
