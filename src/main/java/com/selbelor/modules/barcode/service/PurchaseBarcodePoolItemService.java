/*
 * Extends IService for purchase barcode pool items, adding a query for the items under one pool
 * head id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolItem;

import java.util.List;

/**
 * @Description: purchase_barcode_pool_item
 */
public interface PurchaseBarcodePoolItemService extends IService<PurchaseBarcodePoolItem> {

	public List<PurchaseBarcodePoolItem> selectByMainId(String mainId);
}
