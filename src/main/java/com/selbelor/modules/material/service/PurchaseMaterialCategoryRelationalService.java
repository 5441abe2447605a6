/*
 * Service contract for purchase category relational records. It adds to MyBatis-Plus generic CRUD
 * named save and update methods, delete by one id or an id list, and a lookup of rows by parent
 * id.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialCategoryRelational;

import java.util.List;

/**
 * 采购品类关系表
 */
public interface PurchaseMaterialCategoryRelationalService extends IService<PurchaseMaterialCategoryRelational> {

    /**
     * Works on one entity at a time; no parent id is passed separately.
     */
    void savePurchaseMaterialCategoryRelational(PurchaseMaterialCategoryRelational purchaseMaterialCategoryRelational);

    /**
     * Also takes a single entity, matching the save method.
     */
    void updatePurchaseMaterialCategoryRelational(PurchaseMaterialCategoryRelational purchaseMaterialCategoryRelational);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delPurchaseMaterialCategoryRelational(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchPurchaseMaterialCategoryRelational(List<String> ids);

    /**
     * 根据主表ID查询对应的子表数据
     *
     * @param mainId 主键ID
     * @return List<PurchaseMaterialCategoryRelational>
     */
    List<PurchaseMaterialCategoryRelational> selectByMainId(String mainId);
}
