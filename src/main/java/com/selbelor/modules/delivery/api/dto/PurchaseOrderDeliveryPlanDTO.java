package com.selbelor.modules.delivery.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购订单交货计划的一行。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderDeliveryPlanDTO extends BaseDTO {

    /**
     * Equality ignores BaseDTO fields (callSuper = false), so two plans with equal own fields are
     * equal even when their BaseDTO fields differ.
     */
    private static final long serialVersionUID = 1L;

    /** 订单头id */
    private String headId;

    /** 供应商账号 */
    private String toElsAccount;

    /** 订单号 */
    private String orderNumber;

    /** 订单行号 */
    private String orderItemNumber;

    /** 计划行号 */
    private String itemNumber;

    /** 数量 */
    private BigDecimal quantity;

    /** 采购单位 */
    private String purchaseUnit;

    /** 需求日期 */
    private Date requireDate;

    /** 计划交货日期 */
    private Date planDeliveryDate;

    /** 计划交货数量 */
    private BigDecimal planDeliveryQuantity;

    /** 已收货数量 */
    private BigDecimal receiveQuantity;

    /** 来源单据id */
    private String documentId;

    /** 来源单据行id */
    private String documentItemId;

    /** 来源单据上级id */
    private String documentParentId;

    /** 是否已计入履约 */
    private String isPerformance;

    /** 履约基准日期 */
    private Date performanceBaseDate;
}
