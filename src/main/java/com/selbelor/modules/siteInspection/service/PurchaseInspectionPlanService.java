package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;

import java.util.List;

/**
 * @Description: 现场检验表单-采购方检验计划
 */
public interface PurchaseInspectionPlanService extends IService<PurchaseInspectionPlan> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseInspectionPlan>
	 */
	List<PurchaseInspectionPlan> selectByMainId(String mainId);

}
