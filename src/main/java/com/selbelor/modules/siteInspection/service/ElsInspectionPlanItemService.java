package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanItem;

import java.util.List;

/**
 * @Description: ELS_INSPECTION_PLAN_ITEM
 */
public interface ElsInspectionPlanItemService extends IService<ElsInspectionPlanItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsInspectionPlanItem>
	 */
	List<ElsInspectionPlanItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);

}
