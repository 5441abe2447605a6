/*
 * Item-side service that adds a lookup of all item rows belonging to one head id to the generic
 * single-table service.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentItem;

import java.util.List;

public interface PurchaseEstablishmentItemService extends IService<PurchaseEstablishmentItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseEstablishmentItem>
	 */
	public List<PurchaseEstablishmentItem> selectByMainId(String mainId);

}
