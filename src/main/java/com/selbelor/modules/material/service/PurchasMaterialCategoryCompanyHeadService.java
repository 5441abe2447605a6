/*
 * Service contract for company category allocation heads, built on the MyBatis-Plus generic CRUD
 * methods. It offers two ways to persist a head: one pair of methods takes the head alone, and the
 * other pair, saveMain and updateMain, takes the head together with its item rows. Deletion works
 * on a single id or on a list of ids.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyHead;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyItem;

import java.util.List;

/**
 * 集团品类分配表
 */
public interface PurchasMaterialCategoryCompanyHeadService extends IService<PurchasMaterialCategoryCompanyHead> {

    /**
     * Takes only the head, unlike saveMain, which also receives the item rows.
     */
    void savePurchasMaterialCategoryCompanyHead(PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead);

    /**
     * The head-only counterpart of updateMain; no item list is passed.
     */
    void updatePurchasMaterialCategoryCompanyHead(PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delPurchasMaterialCategoryCompanyHead(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchPurchasMaterialCategoryCompanyHead(List<String> ids);

    /**
     * 新增
     *
     * @param purchasMaterialCategoryCompanyHead 实体信息
     * @param purchasMaterialCategoryCompanyItemList 行信息
     */
    void saveMain(PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead, List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList);

    /**
     * 修改
     *
     * @param purchasMaterialCategoryCompanyHead 实体信息
     * @param purchasMaterialCategoryCompanyItemList 行信息
     */
    void updateMain(PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead,List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList);
}
