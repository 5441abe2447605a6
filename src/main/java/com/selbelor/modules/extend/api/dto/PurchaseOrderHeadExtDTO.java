package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 采购订单头（订单模块提供）
 */
@Data
public class PurchaseOrderHeadExtDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Same business unit and category fields as PurchaseDeliveryHeadExtDTO, keyed here by
     * orderNumber.
     */
    private String orderNumber;
    private String businessUnit;
    private String materialCategory;
    private String materialMiddleCategory;
    private String materialSmallCategory;
}
