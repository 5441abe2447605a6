/*
 * Service contract for quality items, adding fetch and delete of all items under one head id to
 * the generic IService operations, with the head's id passed as mainId.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityItem;

import java.util.List;

public interface PurchaseMaterialQualityItemService extends IService<PurchaseMaterialQualityItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMaterialQualityItem>
	 */
	public List<PurchaseMaterialQualityItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

}
