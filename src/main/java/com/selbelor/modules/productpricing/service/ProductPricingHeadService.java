package com.selbelor.modules.productpricing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.productpricing.entity.InventoryItem;
import com.selbelor.modules.productpricing.entity.InventoryTopmanItem;
import com.selbelor.modules.productpricing.entity.ProductPricingHead;
import com.selbelor.modules.productpricing.enumerate.ProductPricingStatusEmun;

import java.util.List;

/**
 * @Description: 产品核价管理
 */
public interface ProductPricingHeadService extends IService<ProductPricingHead> {

	/**
	 * 添加
	 * @param productPricingHead
	 */
	public void saveMain(ProductPricingHead productPricingHead, List<InventoryItem> inventoryItemList,List<InventoryTopmanItem> inventoryTopmanItemList);
	
	/**
	 * 修改
	 * @param productPricingHead
	 */
	public void updateMain(ProductPricingHead productPricingHead,List<InventoryItem> inventoryItemList,List<InventoryTopmanItem> inventoryTopmanItemList,ProductPricingStatusEmun step);
	
	/**
	 * 删除
	 * @param id
	 */
	public void deleteMain (String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);

}
