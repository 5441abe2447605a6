/*
 * Supplier-side access to category file heads that forwards lookups to the category file RPC
 * service. One method fetches the head for a second-level category, and the other checks a
 * three-level category combination, returning the delegate's answer as is.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.categpryfile.api.dto.PurchaseCategoryFilesHeadViewDTO;
import com.selbelor.modules.categpryfile.api.service.PurchaseCategoryFilesHeadRpcService;
import com.selbelor.modules.supplier.rpc.service.PurchaseCategoryFilesHeadRpcExtService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseCategoryFilesHeadRpcExtServiceImpl implements PurchaseCategoryFilesHeadRpcExtService {

    @Autowired
    PurchaseCategoryFilesHeadRpcService purchaseCategoryFilesHeadRpcService;

    /**
     * 根据二级分类 返回分类档案信息
     * @param level2
     * @return
     */
    @Override
    public PurchaseCategoryFilesHeadViewDTO getCategoryFilesHeadByLevel2(String level2) {
        // Calls the delegate's getCategoryByLevel2 with the second-level code and returns its view
        // DTO unchanged.
        return  purchaseCategoryFilesHeadRpcService.getCategoryByLevel2(level2);
    }

    @Override
    public boolean checkCategoryFilesHead(String level1, String level2, String level3) {
        // All three levels go to checkPurchaseCategoryInfo together, and its boolean is returned
        // without further checks.
        return purchaseCategoryFilesHeadRpcService.checkPurchaseCategoryInfo(level1,level2,level3);
    }
}
