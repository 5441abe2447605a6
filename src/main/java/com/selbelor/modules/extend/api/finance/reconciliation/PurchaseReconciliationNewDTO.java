package com.selbelor.modules.extend.api.finance.reconciliation;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseReconciliationRpcService.
 */
@Data
public class PurchaseReconciliationNewDTO implements Serializable {

    /**
     * Fixed so serialized copies stay readable across builds; change it only to reject older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;
}
