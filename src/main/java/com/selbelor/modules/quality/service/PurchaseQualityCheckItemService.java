package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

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

	/**
	 * Item rows with their head's supplier account and creation time (columns a.to_els_account and
	 * a.head_create_time of the wrapper), paged and unpaged.
	 */
	IPage<PurchaseQualityCheckItem> queryPageList(IPage<PurchaseQualityCheckItem> page, Wrapper<PurchaseQualityCheckItem> queryWrapper);

	List<PurchaseQualityCheckItem> queryList(Wrapper<PurchaseQualityCheckItem> queryWrapper);
}
