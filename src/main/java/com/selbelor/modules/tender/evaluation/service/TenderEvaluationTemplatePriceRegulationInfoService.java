/*
 * Declares the service for price-review regulation rows, a child table that is read and deleted by
 * the id of its parent.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplatePriceRegulationInfo;

import java.util.List;

/**
 * @Description: 价格评审规则表
 */
public interface TenderEvaluationTemplatePriceRegulationInfoService extends IService<TenderEvaluationTemplatePriceRegulationInfo> {

	public List<TenderEvaluationTemplatePriceRegulationInfo> selectByMainId(String mainId);

	/**
	 * Removes a parent's children in one call instead of by child id.
	 */
	public void deleteByMainId(String mainId);

}
