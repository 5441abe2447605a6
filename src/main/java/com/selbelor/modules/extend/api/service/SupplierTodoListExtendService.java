/*
 * Declares two counts, one of purchase and one of sale hazardous items, for an account and a list
 * of account names.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface SupplierTodoListExtendService {

    Integer countPurchaseHazardousItemList(String elsAccount, List<String> accountNames);

    Integer countSaleHazardousItemList(String elsAccount, List<String> accountNames);
}
