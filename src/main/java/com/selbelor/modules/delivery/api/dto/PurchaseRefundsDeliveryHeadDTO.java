package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by IntegratedDocumentApiServiceImpl.
 */
@Data
public class PurchaseRefundsDeliveryHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 退货单id */
    private String id;

    /**
     * Alongside documentId, this follows deliveryNumber and documentId on the delivery head DTO.
     */
    private String refundsDeliveryNumber;

    private String documentId;
}
