package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;

import java.util.List;

/**
 * @Description: 采购质检明细表
 */
public interface PurchaseQualityCheckItemService extends IService<PurchaseQualityCheckItem> {

	/**
	 * Returns the item rows whose head id is mainId, so callers can load one inspection document's
	 * details.
	 */
	public List<PurchaseQualityCheckItem> selectByMainId(String mainId);
}
