package com.selbelor.modules.base.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by MDTKPurchaseEbiddingItemRpcService.
 */
@Data
public class PurchaseEbiddingItemHisDTO implements Serializable {

    /**
     * Declares no fields of its own.
     */
    private static final long serialVersionUID = 1L;
}
