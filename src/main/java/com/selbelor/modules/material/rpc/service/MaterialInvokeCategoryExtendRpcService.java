package com.selbelor.modules.material.rpc.service;

import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryDivisionDTO;

/**
 * (MaterialInvokeCategoryExtendRpcService)业务接口
 *
 */
public interface MaterialInvokeCategoryExtendRpcService {

    /**
     * 获取分类信息
     * @param bigCateCode
     * @param middleCateCode
     * @param subCateCode
     * @return
     */
    PurchaseCategoryDivisionDTO queryCategoryDivision(String bigCateCode, String middleCateCode, String subCateCode);
}
