/*
 * Service for item rows tied to a head record by mainId, used to fetch or remove all items of one
 * head. Generic single-row persistence comes from the inherited MyBatis-Plus IService.
 */
package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopItem;

import java.util.List;

public interface PurchaseMaterialDevelopItemService extends IService<PurchaseMaterialDevelopItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMaterialDevelopItem>
	 */
	public List<PurchaseMaterialDevelopItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

}
