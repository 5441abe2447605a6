package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsTopmanItem;

import java.util.List;

/**
 * @Description: 采购方置顶明细产品
 */
public interface PurchaseMyGoodsTopmanItemService extends IService<PurchaseMyGoodsTopmanItem> {

    /**
     * 添加
     * @param purchaseMyGoodsTopmanItem
     */
	public void savePurchaseMyGoodsTopmanItem(PurchaseMyGoodsTopmanItem purchaseMyGoodsTopmanItem);

    /**
     * 修改
     * @param purchaseMyGoodsTopmanItem
     */
	public void updatePurchaseMyGoodsTopmanItem(PurchaseMyGoodsTopmanItem purchaseMyGoodsTopmanItem);

    /**
     * 删除
     * @param id
     */
	public void delPurchaseMyGoodsTopmanItem (String id);

    /**
     * 批量删除
     * @param idList
     */
	public void delBatchPurchaseMyGoodsTopmanItem (List<String> idList);
}
