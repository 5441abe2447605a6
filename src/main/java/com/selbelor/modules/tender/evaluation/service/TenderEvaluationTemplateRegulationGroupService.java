/*
 * Declares the service for template regulation groups, a child table of the template head that is
 * read and deleted by parent id.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationGroup;

import java.util.List;

/**
 * @Description: 评标规则模板分组（子表）
 */
public interface TenderEvaluationTemplateRegulationGroupService extends IService<TenderEvaluationTemplateRegulationGroup> {

	public List<TenderEvaluationTemplateRegulationGroup> selectByMainId(String mainId);

	/**
	 * Removes a head's groups in one call instead of by group id.
	 */
	public void deleteByMainId(String mainId);

}
