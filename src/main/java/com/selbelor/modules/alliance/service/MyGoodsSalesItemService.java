/*
 * Service contract for sales item rows, built on the generic IService operations.
 */
package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyGoodsSalesItem;

import java.util.List;

/**
 * @Description: 商品销售记录明细
 */
public interface MyGoodsSalesItemService extends IService<MyGoodsSalesItem> {

	/**
	 * Returns the item rows linked to the given main record id.
	 */
	public List<MyGoodsSalesItem> selectByMainId(String mainId);
}
