package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsTop;

import java.util.List;

/**
 * @Description: 采购方置顶产品列表
 */
public interface PurchaseMyGoodsTopService extends IService<PurchaseMyGoodsTop> {

    /**
     * 添加
     * @param purchaseMyGoodsTop
     */
	public void savePurchaseMyGoodsTop(PurchaseMyGoodsTop purchaseMyGoodsTop);

    /**
     * 修改
     * @param purchaseMyGoodsTop
     */
	public void updatePurchaseMyGoodsTop(PurchaseMyGoodsTop purchaseMyGoodsTop);

    /**
     * 删除
     * @param id
     */
	public void delPurchaseMyGoodsTop (String id);

    /**
     * 取消置顶
     * @param headId
     * @param subAccount
     * @param elsAccount
     */
    void deleteTop(String headId, String elsAccount, String subAccount, String platform);

    /**
     * 批量删除
     * @param idList
     */
	public void delBatchPurchaseMyGoodsTop (List<String> idList);
}
