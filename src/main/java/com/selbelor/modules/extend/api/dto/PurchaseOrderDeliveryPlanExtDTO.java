package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单交货计划（订单模块提供）
 */
@Data
public class PurchaseOrderDeliveryPlanExtDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String headId;
    private String toElsAccount;
    private String orderNumber;
    private String orderItemNumber;
    private Date requireDate;
    private Date planDeliveryDate;
    /**
     * Compare quantities with compareTo: BigDecimal equals also checks scale, so 2.0 and 2.00 are
     * not equal.
     */
    private BigDecimal quantity;
    private BigDecimal planDeliveryQuantity;
    private BigDecimal deliveryQuantity;
    private BigDecimal receiveQuantity;
}
