package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.material.entity.PurchaseMaterialCategory;

import java.util.List;

/**
 * 采购品类表
 */
public interface PurchaseMaterialCategoryService extends IService<PurchaseMaterialCategory> {

    /**
     * Creates a single purchase category record.
     */
    void savePurchaseMaterialCategory(PurchaseMaterialCategory purchaseMaterialCategory);

    /**
     * Updates a single purchase category record; freezing and thawing have their own methods
     * below.
     */
    void updatePurchaseMaterialCategory(PurchaseMaterialCategory purchaseMaterialCategory);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delPurchaseMaterialCategory(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchPurchaseMaterialCategory(List<String> ids);

    /**
     * 冻结品类
     * @param id
     */
    void frozenPurchaseMaterialCode(String id);

    /**
     * 解冻品类
     * @param id
     */
    void thawPurchaseMaterialCode(String id);

    /**
     * 推送品类信息到OA
     *
     * @param purchaseMaterialCategory 采购品类表数据
     * @return Result
     */
    Result<?> pushMaterialCategoryToOA(PurchaseMaterialCategory purchaseMaterialCategory);
}
