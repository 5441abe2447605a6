/*
 * Service for rectification report item rows; besides IService CRUD it lists the items under one
 * head id.
 */
package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;

import java.util.List;

/**
 * @Description: 整改单明细
 */
public interface PurchaseSupplierRectificationReportItemService extends IService<PurchaseSupplierRectificationReportItem> {

	public List<PurchaseSupplierRectificationReportItem> selectByMainId(String mainId);
}
