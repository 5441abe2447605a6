/*
 * Declares six order operations: an address lookup by account, a source-number update, two void
 * price changes, a record lookup and a BigDecimal quantity sum.
 */
package com.selbelor.modules.order.api.service;

import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.math.BigDecimal;

public interface PurchaseOrderNewRpcService {

    DeliveryOrderAddressDTO selectOneByFactory(String elsAccount);

    void updateSourceNumber(String elsAccount, String documentNumber, String sourceNumber, String updateDocType);

    void changeOrderPrice(String orderId);

    /**
     * Takes item ids as a single string, unlike changeOrderPrice, which takes one order id.
     */
    void changeOrderPricePoint(String orderItemIds);

    PurchaseInformationRecordsDTO selectOrderItemByCondition(String elsAccount, String eqQty, String oeCode, String pnCode,
                                                          String erpNumber);

    BigDecimal selectToOrderQuantityItemSum(String orderId, String themeNumber, String orderCode);
}
