package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;

import java.util.List;

/**
 * @Description: 现场检验表单-评分明细表
 */
public interface PurchaseInspectionSocreGroupService extends IService<PurchaseInspectionScoreGroup> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseInspectionScoreGroup>
	 */
	List<PurchaseInspectionScoreGroup> selectByMainId(String mainId);

}
