/*
 * Declares the purchase barcode pool service. A pool head is saved or updated with its pool items
 * and in/out records, and deleted by id or in batch. A barcode info document, with its items and
 * details, is added to the pool in one call. Two lookups turn a barcode into a BarcodeInfoVO, one
 * of them named for use without a status condition.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolItem;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolRecord;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

/**
 * @Description: purchase_barcode_pool_head
 */
public interface PurchaseBarcodePoolHeadService extends IService<PurchaseBarcodePoolHead> {

	void saveMain(PurchaseBarcodePoolHead purchaseBarcodePoolHead, List<PurchaseBarcodePoolItem> purchaseBarcodePoolItemList, List<PurchaseBarcodePoolRecord> purchaseBarcodePoolRecordList);
	
	void updateMain(PurchaseBarcodePoolHead purchaseBarcodePoolHead,List<PurchaseBarcodePoolItem> purchaseBarcodePoolItemList,List<PurchaseBarcodePoolRecord> purchaseBarcodePoolRecordList);
	
	void delMain (String id);
	
	void delBatchMain (List<String> idList);

	/**
	 * 条码信息单添加到条码池
	 *
	 * @param purchaseBarcodeInfoHead       条码信息单
	 * @param purchaseBarcodeInfoItemList   旗下商品列表
	 * @param purchaseBarcodeInfoDetailList 旗下条码列表
	 */
	public void addByBarcodeInfo(PurchaseBarcodeInfoHead purchaseBarcodeInfoHead,
								 List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList,
								 List<PurchaseBarcodeInfoDetail> purchaseBarcodeInfoDetailList);


	/**
	 * Has the same shape as getBarcodeInfoNoStatus below, and the filtering each one applies is
	 * set by its implementation.
	 */
	BarcodeInfoVO getBarcodeInfo(String barcode);

	/**
	 * 带入销售单 明细  出库条码
	 * @param barcode
	 * @return 销售信息单 明细
	 */
    BarcodeInfoVO getBarcodeInfoNoStatus(String barcode);
}
