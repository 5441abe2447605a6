/*
 * Declares the service for regulation detail rows, a child table that is read and deleted by the
 * id of its parent.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationInfo;

import java.util.List;

/**
 * @Description: 规则详情信息表（子表）
 */
public interface TenderEvaluationTemplateRegulationInfoService extends IService<TenderEvaluationTemplateRegulationInfo> {

	public List<TenderEvaluationTemplateRegulationInfo> selectByMainId(String mainId);

	/**
	 * Removes a parent's details in one call instead of by detail id.
	 */
	public void deleteByMainId(String mainId);

}
