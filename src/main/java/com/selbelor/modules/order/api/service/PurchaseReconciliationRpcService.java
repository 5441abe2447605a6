/*
 * Declares one BigDecimal lookup whose id list arrives as one string.
 */
package com.selbelor.modules.order.api.service;

import java.math.BigDecimal;

public interface PurchaseReconciliationRpcService {
    BigDecimal findByInformationRecords(String elsAccount, String informationRecordId, String idList);

}
