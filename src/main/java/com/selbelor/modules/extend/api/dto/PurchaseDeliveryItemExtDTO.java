package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 收货单行（收货模块提供）
 */
@Data
public class PurchaseDeliveryItemExtDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * deliveryNumber with itemNumber names a delivery line; orderNumber with orderItemNumber names
     * the order line it belongs to.
     */
    private String deliveryNumber;
    private String itemNumber;
    private String orderNumber;
    private String orderItemNumber;
    private String materialNumber;
    private String materialDesc;
    private String baiyaoBatchNumber;
}
