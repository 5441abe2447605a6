/*
 * Extends IService for purchase barcode template items, adding a parent-id query and a resolve
 * call that takes a map of string parameters and returns template items.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;

import java.util.List;
import java.util.Map;

/**
 * @Description: purchase_barcode_template_item
 */
public interface PurchaseBarcodeTemplateItemService extends IService<PurchaseBarcodeTemplateItem> {

	public List<PurchaseBarcodeTemplateItem> selectByMainId(String mainId);

	List<PurchaseBarcodeTemplateItem> templateResolve(Map<String,String> param);
}
