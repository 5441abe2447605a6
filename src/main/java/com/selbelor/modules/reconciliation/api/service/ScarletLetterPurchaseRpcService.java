/*
 * Declares three methods that each take a status string, a list of account strings and an
 * elsAccount string, and each return an Integer.
 */
package com.selbelor.modules.reconciliation.api.service;

import java.util.List;

public interface ScarletLetterPurchaseRpcService {
    public Integer countBuyer(String status, List<String> accountList, String elsAccount);

    public Integer countFinance(String status, List<String> accountList, String elsAccount);

    public Integer countBuyerSale(String status, List<String> accountList, String elsAccount);

}
