package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseReconciliationRpcService and PurchaseReconciliationRpcService.
 */
@Data
public class PlatformInvoiceRespVODTO implements Serializable {

    /**
     * Fixed value: without it any change to the class would alter the computed UID.
     */
    private static final long serialVersionUID = 1L;
}
