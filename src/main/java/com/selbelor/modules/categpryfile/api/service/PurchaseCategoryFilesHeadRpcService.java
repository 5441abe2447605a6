package com.selbelor.modules.categpryfile.api.service;

import com.selbelor.modules.categpryfile.api.dto.PurchaseCategoryFilesHeadViewDTO;

/**
 * Lookups by second-level category code, plus a yes/no check that a company, category code and
 * category level go together.
 */
public interface PurchaseCategoryFilesHeadRpcService {

    /**
     * 根据二级分类编码获取文档
     * @param level2Code
     * 二级分类编码
     */
    PurchaseCategoryFilesHeadViewDTO getCategoryByLevel2(String level2Code);

    /**
     *
     * @param companyCode
     * 公司code
     * @param categoryCode
     * 文档code
     * @param categoryLevel
     * 文档类别
     */
    boolean checkPurchaseCategoryInfo(String companyCode, String categoryCode, String categoryLevel);
}
