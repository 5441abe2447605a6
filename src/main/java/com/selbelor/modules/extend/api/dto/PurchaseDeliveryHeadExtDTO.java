package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 收货单头（收货模块提供）
 */
@Data
public class PurchaseDeliveryHeadExtDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Same name and type as the deliveryNumber carried on each PurchaseDeliveryItemExtDTO row.
     */
    private String deliveryNumber;
    private String businessUnit;
    private String materialCategory;
    private String materialMiddleCategory;
    private String materialSmallCategory;
}
