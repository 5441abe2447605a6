/*
 * Declares no fields of its own, so the Lombok-generated equals, hashCode and toString see only an
 * empty object.
 */
package com.selbelor.modules.store.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseReconciliationRpcService.
 */
@Data
public class PlatformInvoiceRespVODTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
