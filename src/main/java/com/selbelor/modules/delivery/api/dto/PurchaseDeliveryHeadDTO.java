package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by InvokeDeliveryToFinanceRpcService and IntegratedDocumentApiServiceImpl.
 */
@Data
public class PurchaseDeliveryHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deliveryNumber;

    private String documentId;
}
