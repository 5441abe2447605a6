package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import java.util.Map;

/**
 * Service of SendToSupplierService; the members BiddingSendToSupplierServiceImpl carries.
 */
public interface SendToSupplierService {

    /**
     * Supplier account to supplier name, for a clarification.
     */
    Map<String, String> handleSupplier(PurchaseClarificationInfo purchaseClarificationInfo);

    /**
     * Supplier account to supplier name, for a head.
     */
    Map<String, String> handleSupplier(PurchaseMentoringHead head);
}
