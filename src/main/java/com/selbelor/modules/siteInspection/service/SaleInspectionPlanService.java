package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.SaleInspectionPlan;

import java.util.List;

/**
 * @Description: 现场检验表单-采购方检验计划
 */
public interface SaleInspectionPlanService extends IService<SaleInspectionPlan> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleInspectionPlan>
	 */
	List<SaleInspectionPlan> selectByMainId(String mainId);

}
