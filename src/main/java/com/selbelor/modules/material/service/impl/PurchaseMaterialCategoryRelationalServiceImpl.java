/*
 * Plain data access for purchase relation rows between materials and categories. Each save, update
 * and delete method hands the entity or id straight to the base mapper inherited from
 * BaseServiceImpl. selectByMainId instead returns the rows that the injected mapper's own query
 * finds for a main id.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialCategoryRelational;
import com.selbelor.modules.material.mapper.PurchaseMaterialCategoryRelationalMapper;
import com.selbelor.modules.material.service.PurchaseMaterialCategoryRelationalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料关系品类采购关系表
 */
@Service
public class PurchaseMaterialCategoryRelationalServiceImpl extends BaseServiceImpl<PurchaseMaterialCategoryRelationalMapper, PurchaseMaterialCategoryRelational> implements PurchaseMaterialCategoryRelationalService {

    /**
     * This field is used only by selectByMainId, and the other methods go through the inherited
     * base mapper.
     */
    @Autowired
    private PurchaseMaterialCategoryRelationalMapper purchaseMaterialCategoryRelationalMapper;

    @Override
    public void savePurchaseMaterialCategoryRelational(PurchaseMaterialCategoryRelational purchaseMaterialCategoryRelational) {
        super.baseMapper.insert(purchaseMaterialCategoryRelational);
    }

    @Override
    public void updatePurchaseMaterialCategoryRelational(PurchaseMaterialCategoryRelational purchaseMaterialCategoryRelational) {
        super.baseMapper.updateById(purchaseMaterialCategoryRelational);
    }

    @Override
    public void delPurchaseMaterialCategoryRelational(String id) {
        super.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialCategoryRelational(List<String> idList) {
        // The id list is passed on unchanged, with no filtering for empty input or duplicates done
        // here.
        super.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<PurchaseMaterialCategoryRelational> selectByMainId(String mainId) {
        // The given main id is not checked here, so null or unknown values reach the mapper query
        // as they are.
        return purchaseMaterialCategoryRelationalMapper.selectByMainId(mainId);
    }
}
