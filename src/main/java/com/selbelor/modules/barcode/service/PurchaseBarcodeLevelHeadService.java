/*
 * Declares the purchase barcode level relation service: a level head is saved, updated or
 * published together with its level items, and deleted by id or in batch. It also takes a
 * sale-side level head with its items and returns a boolean from adding them on the purchase side.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelItem;

import java.util.List;

/**
 * @Description: 采购条码产品等级关系主表
 */
public interface PurchaseBarcodeLevelHeadService extends IService<PurchaseBarcodeLevelHead> {

	void saveMain(PurchaseBarcodeLevelHead purchaseBarcodeLevelHead, List<PurchaseBarcodeLevelItem> purchaseBarcodeLevelItemList);
	
	void updateMain(PurchaseBarcodeLevelHead purchaseBarcodeLevelHead,List<PurchaseBarcodeLevelItem> purchaseBarcodeLevelItemList);
	
	/**
	 * Publishing takes the same arguments as saveMain and updateMain.
	 */
	void publish(PurchaseBarcodeLevelHead purchaseBarcodeLevelHead, List<PurchaseBarcodeLevelItem> purchaseBarcodeLevelItemList);

	void delMain (String id);
	
	void delBatchMain (List<String> idList);
	
	/**
     * 添加销售条码等级关系
     */
    boolean addBySale(SaleBarcodeLevelHead saleHead, List<SaleBarcodeLevelItem> saleItemList);
}
