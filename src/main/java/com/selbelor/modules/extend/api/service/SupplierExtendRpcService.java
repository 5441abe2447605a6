/*
 * Declares one remote lookup that returns a string map of company-level delivery types for a
 * customer account and its supplier codes.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;
import java.util.Map;

public interface SupplierExtendRpcService {

    /**
     * 获取供应商公司级别的交货类型
     * @param elsAccount
     * @param supplierCode
     */
    Map<String, String> getSupplierDeliveryTypeCompanyLevel(String elsAccount, List<String> supplierCode);
    
}
