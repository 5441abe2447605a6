/*
 * Declares the purchase barcode template service: a template head is saved, updated or published
 * together with its items and supplier list, deleted by id or in batch, and copied from an
 * existing template id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;

import java.util.List;

/**
 * @Description: 采购条码模板
 */
public interface PurchaseBarcodeTemplateHeadService extends IService<PurchaseBarcodeTemplateHead> {

	void saveMain(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead, List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList, List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList);
	
	void updateMain(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead,List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList,List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList);
	
	/**
	 * Publishing takes the same three arguments as saving and updating.
	 */
	void publish(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead, List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList, List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList);

	void delMain (String id);
	
	void delBatchMain (List<String> idList);

	/**
	 * Takes only the source template's id.
	 */
	public void templateCopy(String id);
}
