/*
 * Service for sale-side rectification item rows; besides IService CRUD it lists the items under
 * one head id.
 */
package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;

import java.util.List;

/**
 * @Description: 销售整改明细
 */
public interface SaleSupplierRectificationReportItemService extends IService<SaleSupplierRectificationReportItem> {

	public List<SaleSupplierRectificationReportItem> selectByMainId(String mainId);
}
