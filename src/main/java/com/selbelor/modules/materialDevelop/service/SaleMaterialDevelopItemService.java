/*
 * Service for item rows tied to a head record by mainId, adding lookup and removal by that id to
 * the generic MyBatis-Plus IService operations.
 */
package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;

import java.util.List;

public interface SaleMaterialDevelopItemService extends IService<SaleMaterialDevelopItem> {

	public List<SaleMaterialDevelopItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

}
