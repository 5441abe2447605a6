/*
 * Sale barcode level item service: generic IService CRUD plus a list lookup by main id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelItem;

import java.util.List;

/**
 * @Description: sale_barcode_level_item
 */
public interface SaleBarcodeLevelItemService extends IService<SaleBarcodeLevelItem> {

	/**
	 * Returns the level item rows that carry this main id.
	 */
	List<SaleBarcodeLevelItem> selectByMainId(String mainId);

}
