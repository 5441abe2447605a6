package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Data carried by InvokeDeliveryToFinanceRpcService and IntegratedDocumentApiServiceImpl; the supplier
 * fields are those the feedback supplier lookup takes from a delivery.
 */
@Data
public class PurchaseDeliveryHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * getDeliverySupplier looks heads up by this number, and one number can match several heads.
     */
    private String deliveryNumber;

    private String documentId;

    /** 收货单id */
    private String id;

    /** 到货日期 */
    private Date arriveDate;

    /** 供应商账号 */
    private String toElsAccount;

    /** 供应商编码 */
    private String supplierCode;

    /** 供应商名称 */
    private String supplierName;
}
