/*
 * Declares fetching one standard head by id, and an update by id that also takes an account.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.PurchaseStandardHeadDTO;

public interface PurchaseStandardHeadRpcService {

    PurchaseStandardHeadDTO selectById(String id);

    // 标签审核
    void updateById(String id,String elsAccount);

}
