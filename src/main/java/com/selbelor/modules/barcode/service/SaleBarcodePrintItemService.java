/*
 * Sale barcode print item service: generic IService CRUD plus a list lookup by main id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintItem;

import java.util.List;

/**
 * @Description: sale_barcode_print_item
 */
public interface SaleBarcodePrintItemService extends IService<SaleBarcodePrintItem> {

	/**
	 * Returns the print item rows tied to this main id.
	 */
	List<SaleBarcodePrintItem> selectByMainId(String mainId);

}
