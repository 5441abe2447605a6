package com.selbelor.modules.confirm.rpc;

/**
 * Purchase orders, as the reconciliation confirmations read them
 */
public interface PurchseOrderItemRpcService {

    /**
     * The purchase principal of the latest purchase order with the supplier account, null when
     * there is none.
     */
    String getLastPurchasePrincipal4ToElsAccount(String toElsAccount);
}
