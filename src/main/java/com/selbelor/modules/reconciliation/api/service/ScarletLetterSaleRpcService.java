/*
 * Declares three methods with the same signatures as ScarletLetterPurchaseRpcService, each
 * returning an Integer from a status, an account list and an elsAccount.
 */
package com.selbelor.modules.reconciliation.api.service;

import java.util.List;

public interface ScarletLetterSaleRpcService {
    public Integer countBuyer(String status, List<String> accountList, String elsAccount);

    public Integer countFinance(String status, List<String> accountList, String elsAccount);


    public Integer countBuyerSale(String status, List<String> accountList, String elsAccount);
}
