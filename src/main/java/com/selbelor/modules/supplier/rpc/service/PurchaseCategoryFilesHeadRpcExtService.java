/*
 * Declares category file head access: fetch the head view by a second-level category id, and check
 * a head for an account, distribution category and level-two id.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.categpryfile.api.dto.PurchaseCategoryFilesHeadViewDTO;

public interface PurchaseCategoryFilesHeadRpcExtService {

    /***
     * 根据二级品类ID查看对应的品类文件表头数据
     */
    public PurchaseCategoryFilesHeadViewDTO getCategoryFilesHeadByLevel2(String licenseId);


    /**
     * 品类文件表头校验
     * @param elsAccount
     * @param distributionCategory
     * @param level2Id
     * @return
     */
    public boolean checkCategoryFilesHead(String elsAccount,String distributionCategory,String level2Id);
}
