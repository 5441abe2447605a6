/*
 * Declares one method that receives lists of strings grouped under string keys, named for updating
 * refund times.
 */
package com.selbelor.modules.extend.order.api;

import java.util.List;
import java.util.Map;

public interface PurchaseRefundInvokeChangeNotificationInt{

    void updateRefundTime(Map<String, List<String>> map);
}
