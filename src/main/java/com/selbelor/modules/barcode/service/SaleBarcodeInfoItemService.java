/*
 * Sale barcode info item service: the generic IService CRUD plus one list lookup by main id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoItem;

import java.util.List;

/**
 * @Description: sale_barcode_info_item
 */
public interface SaleBarcodeInfoItemService extends IService<SaleBarcodeInfoItem> {

	/**
	 * Returns the item rows linked to the given main id.
	 */
	List<SaleBarcodeInfoItem> selectByMainId(String mainId);

}
