/*
 * Declares purchase barcode print document operations: a print head is saved or updated together
 * with its print items, and deleted singly or in batch by id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintItem;

import java.util.List;

/**
 * @Description: 采购条码打印
 */
public interface PurchaseBarcodePrintHeadService extends IService<PurchaseBarcodePrintHead> {

	void saveMain(PurchaseBarcodePrintHead purchaseBarcodePrintHead, List<PurchaseBarcodePrintItem> purchaseBarcodePrintItemList);
	
	void updateMain(PurchaseBarcodePrintHead purchaseBarcodePrintHead,List<PurchaseBarcodePrintItem> purchaseBarcodePrintItemList);
	
	void delMain (String id);
	
	/**
	 * Takes a list of head ids.
	 */
	void delBatchMain (List<String> idList);
}
