/*
 * Declares one per-account query whose Set result holds no duplicate strings.
 */
package com.selbelor.modules.mainData.service;

import java.util.Set;

public interface PurchaseFixedHeadRpcService {
    public Set<String> getNotClosePurchaseFixedHead(String elsAccount);
}
