/*
 * Defines the operations on purchase material group records carried as PurchaseMaterialGroupDTO:
 * create, edit, delete by string id singly or in batch, and query by material group code.
 */
package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialGroupDTO;

import java.util.List;
import java.util.Set;

/**
 * The batch lookup takes a Set, so repeated material group codes are collapsed before the call.
 */
public interface PurchaseMaterialGroupApiService {
    /**
     * 新增
     */
    void savePurchaseMaterialGroup(PurchaseMaterialGroupDTO purchaseMaterialGroupDTO);

    /**
     * 编辑
     */
    void updatePurchaseMaterialGroup(PurchaseMaterialGroupDTO purchaseMaterialGroupDTO);

    /**
     * 删除
     */
    void delPurchaseMaterialGroup(String id);

    /**
     * 批量删除
     */
    void delBatchPurchaseMaterialGroup(List<String> ids);

    /**
     * 根据物料组查询集合
     */
    List<PurchaseMaterialGroupDTO> queryBatchByMaterialGroup(Set<String> materialGroupList);

    /**
     * 根据物料组查询
     */
    PurchaseMaterialGroupDTO queryByMaterialGroup(String materialGroup);
}
