/*
 * Declares a lookup that returns a list of user id strings for a given purchase order number and
 * item number.
 */
package com.selbelor.modules.extend.order.service;

import java.util.List;

public interface PurchaseDeliveryScheduleExtendRpcService {

    /**
     * 根据采购订单查询供应商的userid（客商）
     * @param purchaseOrderNumber
     * @param purchaseItemNumber
     * @return
     */
    List<String> findUserIds(String purchaseOrderNumber, String purchaseItemNumber);
}
