package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.SaleInspectionScoreGroup;

import java.util.List;

/**
 * @Description: 现场检验表单-检验报告评分分组表
 */
public interface SaleInspectionSocreGroupService extends IService<SaleInspectionScoreGroup> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleInspectionScoreGroup>
	 */
	List<SaleInspectionScoreGroup> selectByMainId(String mainId);

}
