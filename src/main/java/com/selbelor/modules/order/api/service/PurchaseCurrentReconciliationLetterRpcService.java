/*
 * Declares one check that maps a letter id to a boxed Boolean result.
 */
package com.selbelor.modules.order.api.service;

public interface PurchaseCurrentReconciliationLetterRpcService {

    Boolean checkLetter(String letterId);

}
