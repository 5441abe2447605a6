package com.selbelor.modules.cost.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.cost.entity.PurchaseCostHead;
import com.selbelor.modules.cost.entity.PurchaseCostItem;

import java.util.List;

/**
 * Head operations always take the item list alongside the head, so head and items are written
 * together.
 */
public interface PurchaseCostHeadService extends IService<PurchaseCostHead> {

	/**
	 * 添加
	 *
	 * @param purchaseCostHead
	 * @param purchaseCostItemList
	 */
	public void saveMain(PurchaseCostHead purchaseCostHead, List<PurchaseCostItem> purchaseCostItemList);

	/**
	 * 修改
	 *
	 * @param purchaseCostHead
	 * @param purchaseCostItemList
	 */
	public void updateMain(PurchaseCostHead purchaseCostHead, List<PurchaseCostItem> purchaseCostItemList);

	/**
	 * 删除
	 *
	 * @param id
	 */
	public void deleteMain(String id);

	/**
	 * 失效
	 *
	 * @param id
	 */
    void invalid(String id);

}
