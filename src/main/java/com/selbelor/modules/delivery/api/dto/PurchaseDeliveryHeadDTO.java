package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Data carried by InvokeDeliveryToFinanceRpcService and IntegratedDocumentApiServiceImpl.
 */
@Data
public class PurchaseDeliveryHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deliveryNumber;

    private String documentId;

    /** 收货单id */
    private String id;

    /** 到货日期 */
    private Date arriveDate;
}
