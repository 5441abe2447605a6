/*
 * Extends IService for purchase barcode level items and adds a query for the items under one level
 * head id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;

import java.util.List;

/**
 * @Description: 采购条码等级信息
 */
public interface PurchaseBarcodeLevelItemService extends IService<PurchaseBarcodeLevelItem> {

	public List<PurchaseBarcodeLevelItem> selectByMainId(String mainId);
}
