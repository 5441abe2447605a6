/*
 * Declares nine Integer-returning methods, each taking an account and a list of user sub-accounts;
 * the first five are named for purchase-side records and the last four for sale-side ones.
 */
package com.selbelor.modules.extend.order;

import java.util.List;

public interface OrderTodoListRpcService {
    /**
     * Every method here takes its parameters in the same order: account first, then the
     * sub-account list.
     */
    Integer countPurchaseOrderHeadList(String elsAccount, List<String> userSubAccounts);

    Integer countPurchaseOrderItemList(String elsAccount, List<String> userSubAccounts);

    Integer countPurchaseOrderDeliveryPlanList(String elsAccount, List<String> userSubAccounts);

    Integer countPurchaseDeliveryNoticeOrderList(String elsAccount, List<String> userSubAccounts);

    Integer countPurchaseDeliveryNoticeList(String elsAccount, List<String> userSubAccounts);

    Integer countSaleOrderHeadList(String elsAccount, List<String> userSubAccounts);

    Integer countSaleDeliveryNoticeByOrderList(String elsAccount, List<String> userSubAccounts);

    Integer countSaleDeliveryNoticeList(String elsAccount, List<String> userSubAccounts);

    Integer countSaleRefundsDeliveryHeadList(String elsAccount, List<String> userSubAccounts);
}
