/*
 * Sale barcode pool item service: generic IService CRUD with one extra lookup by main id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolItem;

import java.util.List;

/**
 * @Description: sale_barcode_pool_item
 */
public interface SaleBarcodePoolItemService extends IService<SaleBarcodePoolItem> {

	/**
	 * Returns the pool item rows for the given main id.
	 */
	List<SaleBarcodePoolItem> selectByMainId(String mainId);

}
