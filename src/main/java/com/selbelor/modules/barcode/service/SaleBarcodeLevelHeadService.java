package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelItem;

import java.util.List;

/**
 * @Description: sale_barcode_level_head
 */
public interface SaleBarcodeLevelHeadService extends IService<SaleBarcodeLevelHead> {

	/**
	 * 添加一对多
	 *
	 * @param saleBarcodeLevelHead
	 * @param saleBarcodeLevelItemList
	 */
	void saveMain(SaleBarcodeLevelHead saleBarcodeLevelHead,
			List<SaleBarcodeLevelItem> saleBarcodeLevelItemList);

	/**
	 * 修改一对多
	 *
	 * @param saleBarcodeLevelHead
	 * @param saleBarcodeLevelItemList
	 */
	void updateMain(SaleBarcodeLevelHead saleBarcodeLevelHead,
					List<SaleBarcodeLevelItem> saleBarcodeLevelItemList);

	/**
	 * 发布
	 *
	 * @param saleBarcodeLevelHead
	 * @param saleBarcodeLevelItemList
	 */
	void publish(SaleBarcodeLevelHead saleBarcodeLevelHead,
				 List<SaleBarcodeLevelItem> saleBarcodeLevelItemList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

	/**
	 * 从采购分级数据生产销售分级数据
	 * @param purchaseBarcodeLevelHead
	 * @param purchaseBarcodeLevelItemList
	 * @return
     */
	boolean addByPurchase(PurchaseBarcodeLevelHead purchaseBarcodeLevelHead, List<PurchaseBarcodeLevelItem> purchaseBarcodeLevelItemList);
}
