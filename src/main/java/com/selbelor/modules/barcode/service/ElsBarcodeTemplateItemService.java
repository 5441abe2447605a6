/*
 * Extends IService for barcode template items, adding a query for the items that belong to one
 * template head id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateItem;

import java.util.List;

/**
 * @Description: els_barcode_template_item
 */
public interface ElsBarcodeTemplateItemService extends IService<ElsBarcodeTemplateItem> {

    public List<ElsBarcodeTemplateItem> selectByMainId(String mainId);
}
