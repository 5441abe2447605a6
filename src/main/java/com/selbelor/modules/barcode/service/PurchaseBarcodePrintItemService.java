/*
 * Extends IService for purchase barcode print items and adds a query for the items under one print
 * head id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintItem;

import java.util.List;

/**
 * @Description: purchase_barcode_print_item
 */
public interface PurchaseBarcodePrintItemService extends IService<PurchaseBarcodePrintItem> {

	public List<PurchaseBarcodePrintItem> selectByMainId(String mainId);
}
