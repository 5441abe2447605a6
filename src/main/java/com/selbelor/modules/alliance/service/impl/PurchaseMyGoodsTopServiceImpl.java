/*
 * Thin service for pin rows of purchaser products, where each method forwards a single call to the
 * inherited baseMapper: insert, update by id, delete by id, batch delete by ids, and deleteTop.
 * deleteTop removes the pins that match a head id, main account, sub-account and platform.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsTop;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsTopMapper;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsTopService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购方置顶产品列表
 */
@Service
public class PurchaseMyGoodsTopServiceImpl extends BaseServiceImpl<PurchaseMyGoodsTopMapper, PurchaseMyGoodsTop> implements PurchaseMyGoodsTopService {

    /**
     * 添加
     * @param purchaseMyGoodsTop
     */
    @Override
    public void savePurchaseMyGoodsTop(PurchaseMyGoodsTop purchaseMyGoodsTop) {
        baseMapper.insert(purchaseMyGoodsTop);
    }

    /**
     * 修改
     * @param purchaseMyGoodsTop
     */
    @Override
    public void updatePurchaseMyGoodsTop(PurchaseMyGoodsTop purchaseMyGoodsTop) {
        baseMapper.updateById(purchaseMyGoodsTop);
    }

    /**
     * 删除
     * @param id
     */
    @Override
    public void delPurchaseMyGoodsTop(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 取消置顶
     * @param headId
     * @param subAccount
     * @param elsAccount
     */
    @Override
    public void deleteTop(String headId, String elsAccount, String subAccount, String platform) {
        // The argument order headId, elsAccount, subAccount, platform must match the mapper's
        // signature. All four are Strings, so a swapped pair still compiles but matches different
        // rows.
        baseMapper.deleteTop(headId, elsAccount, subAccount, platform);
    }

    /**
     * 批量删除
     * @param idList
     */
    @Override
    public void delBatchPurchaseMyGoodsTop(List<String> idList) {
        // Removes the rows whose primary keys appear in the list, in one mapper call.
        baseMapper.deleteBatchIds(idList);
    }
}
