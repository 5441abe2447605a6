/*
 * Carries one sale delivery line between services: item, delivery and purchase order numbers and
 * ids, material, quantities, dates, location and remarks. Lombok generates accessors, toString,
 * equals and hashCode; the three Date fields are read and written as yyyy-MM-dd, by Jackson in
 * GMT+8, so any time of day is dropped.
 */
package com.selbelor.modules.delivery.dto;

import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * callSuper = false makes equals and hashCode compare only the fields declared here, ignoring
 * BaseHeadEntity's, so two lines differing only in inherited fields count as equal.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class SaleDeliveryItemDTO extends BaseHeadEntity implements Serializable {

    /** 行编号 */
    private String itemNumber;

    /** ERP送货单号 */
    private String erpOrderNumber;

    /** ERP送货单行号 */
    private String erpOrderItemNumber;

    /** 送货单号 */
    private String deliveryNumber;

    /** 采购订单号 */
    private String orderNumber;

    /** 采购订单行号 */
    private String orderItemNumber;

    /** 物料编号 */
    private String materialNumber;

    /** 采购单位*/
    private String purchaseUnit;

    /** 发货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date deliveryTime;

    /** 计划到货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date planArriveDate;

    /** 采购备注*/
    private String purchaseRemark;

    private String fbk2;

    /** 箱数*/
    private BigDecimal boxQuantity;

    /** 送货单备注*/
    private String supplierRemark;

    /** 送货批次号*/
    private String batchNumber;
    /**
     * 送货数量
     */
    private BigDecimal deliveryQuantity;
    /**
     * 生产日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date productionDate;
    /**
     * 送货库位
     */
    private String storageLocation;


    /** 采购单头id */
    private String orderId;
    /** 采购单行id */
    private String orderItemId;

    /**单位量*/
    private BigDecimal unitaryQuantity;

    /**
     * Like fbk2, a plain string without format annotations, so it passes through JSON and form
     * binding unchanged and counts in equals and hashCode.
     */
    private String batchProduction;

}
