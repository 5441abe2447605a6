/*
 * Declares two String code generators that share a request id and mfg input; one also takes
 * material support items, the other a reqCode.
 */
package com.selbelor.modules.supplier.service;

import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewSupportItem;

import java.util.List;

public interface IFSCodeGeneratorService {
    /**
     * 生成Code
     */
    String generateCode(String requestId, String mfg, List<SupplierAccessMgmtQuareviewSupportItem> materialItemList);

    /**
     * 生成Code
     */
    String generateCodeByRR(String requestId, String mfg, String reqCode);

}
