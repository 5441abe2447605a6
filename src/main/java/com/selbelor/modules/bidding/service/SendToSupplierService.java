/*
 * Contract with two overloads that both return a string-to-string map. One takes a clarification
 * and the other a mentoring head. Each implementation answers for its own kind of document.
 */
package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import java.util.Map;

/**
 * The suppliers a clarification or answer of a sourcing document goes to, one implementation per
 * kind of document (see SendToSupplierServiceFactory).
 */
public interface SendToSupplierService {

    Map<String, String> handleSupplier(PurchaseClarificationInfo purchaseClarificationInfo);

    Map<String, String> handleSupplier(PurchaseMentoringHead head);
}
