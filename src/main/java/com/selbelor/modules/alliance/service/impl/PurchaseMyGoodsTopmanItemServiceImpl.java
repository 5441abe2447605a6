/*
 * Service for purchaser pin-detail item rows, where every method forwards one call to the
 * inherited baseMapper: insert, update by id, delete by id, and batch delete by a list of ids. No
 * checks or extra fields are added, so whatever the caller puts in the entity is exactly what gets
 * written.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsTopmanItem;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsTopmanItemMapper;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsTopmanItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购方置顶明细产品
 */
@Service
public class PurchaseMyGoodsTopmanItemServiceImpl extends BaseServiceImpl<PurchaseMyGoodsTopmanItemMapper, PurchaseMyGoodsTopmanItem> implements PurchaseMyGoodsTopmanItemService {

    /**
     * 添加
     * @param purchaseMyGoodsTopmanItem
     */
    @Override
    public void savePurchaseMyGoodsTopmanItem(PurchaseMyGoodsTopmanItem purchaseMyGoodsTopmanItem) {
        baseMapper.insert(purchaseMyGoodsTopmanItem);
    }

    /**
     * 修改
     * @param purchaseMyGoodsTopmanItem
     */
    @Override
    public void updatePurchaseMyGoodsTopmanItem(PurchaseMyGoodsTopmanItem purchaseMyGoodsTopmanItem) {
        // updateById takes the row key from the entity itself, so the entity passed in must carry
        // its id.
        baseMapper.updateById(purchaseMyGoodsTopmanItem);
    }

    /**
     * 删除
     * @param id
     */
    @Override
    public void delPurchaseMyGoodsTopmanItem(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList
     */
    @Override
    public void delBatchPurchaseMyGoodsTopmanItem(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
