/*
 * Declares the purchase barcode info document service. A head is saved, updated or published
 * together with four child lists: product items, barcode details, pool items typed as details, and
 * supplier rows. It also deletes documents by id or in batch, copies one document by id, and
 * builds a document as a JSONObject by id.
 */
package com.selbelor.modules.barcode.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;

import java.util.List;

/**
 * @Description: 采购编码主表
 */
public interface PurchaseBarcodeInfoHeadService extends IService<PurchaseBarcodeInfoHead> {

	/**
	 * The fourth list is named for pool items but holds PurchaseBarcodeInfoDetail objects, the
	 * same type as the third.
	 */
	void saveMain(PurchaseBarcodeInfoHead purchaseBarcodeInfoHead, List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList, List<PurchaseBarcodeInfoDetail> purchaseBarcodeInfoDetailList, List<PurchaseBarcodeInfoDetail> purchaseBarcodePoolItemList, List<BarcodeSupplierList> barcodeSupplierListList);
	
	void updateMain(PurchaseBarcodeInfoHead purchaseBarcodeInfoHead,List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList,List<PurchaseBarcodeInfoDetail> purchaseBarcodeInfoDetailList, List<PurchaseBarcodeInfoDetail> purchaseBarcodePoolItemList, List<BarcodeSupplierList> barcodeSupplierListList);

	void publish(PurchaseBarcodeInfoHead purchaseBarcodeInfoHead, List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList, List<PurchaseBarcodeInfoDetail> purchaseBarcodeInfoDetailList, List<PurchaseBarcodeInfoDetail> purchaseBarcodePoolItemList, List<BarcodeSupplierList> barcodeSupplierListList);

	void delMain (String id);
	
	void delBatchMain (List<String> idList);

	/**
	 * 拷贝条码信息单
	 * @param id
	 */
    void copyData(String id);

	/**
	 * Returns a fastjson JSONObject rather than the entity type.
	 */
	JSONObject getDataById(String id);
}
