/*
 * Service for sale quality-check item rows, extending IService with a fetch of all items under a
 * given head id.
 */
package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;

import java.util.List;

/**
 * @Description: 销售质检明细（来源）
 */
public interface SaleQualityCheckItemService extends IService<SaleQualityCheckItem> {

	public List<SaleQualityCheckItem> selectByMainId(String mainId);
}
