/*
 * Sale barcode template item service: generic IService CRUD plus a list lookup by main id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateItem;

import java.util.List;

/**
 * @Description: sale_barcode_template_item
 */
public interface SaleBarcodeTemplateItemService extends IService<SaleBarcodeTemplateItem> {

	/**
	 * Returns the template item rows for the given main id.
	 */
	List<SaleBarcodeTemplateItem> selectByMainId(String mainId);

}
