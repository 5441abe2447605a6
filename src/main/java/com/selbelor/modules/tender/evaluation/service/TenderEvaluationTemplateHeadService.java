/*
 * Declares the service for evaluation regulation template heads. Their group children arrive on
 * save and update as TenderEvaluationTemplateRegulationGroupVo lists, not as entities. Heads can
 * be deleted singly or in batches, published, submitted, counted per tab, read back as a VO and
 * copied.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaluationTemplateHeadVO;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaluationTemplateRegulationGroupVo;

import java.util.List;

/**
 * @Description: 评标规则模板头表
 */
public interface TenderEvaluationTemplateHeadService extends IService<TenderEvaluationTemplateHead> {

	/**
	 * 添加一对多
	 * 
	 */
	void saveMain(TenderEvaluationTemplateHead tenderEvaluationTemplateHead,List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateRegulationGroupList);
	
	/**
	 * 修改一对多
	 * 
	 */
	void updateMain(TenderEvaluationTemplateHead tenderEvaluationTemplateHead,List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateRegulationGroupList);
	
	/**
	 * 删除一对多
	 */
	void deleteMain(String id);
	
	/**
	 * 批量删除一对多
	 */
	void deleteBatchMain(List<String> idList);

    /**
     * 发布模板
     * @param ids
     */
	void publishTemplate(String ids);

    /**
     * Submit takes the whole head, unlike publishTemplate, which takes its ids as one string.
     */
    void submit(TenderEvaluationTemplateHead tenderEvaluationTemplateHead);

    /**
     * Same shape as the regulation service's count: a tab type plus a caller-built wrapper.
     */
    List<CountVO> queryTabsCount(String type, QueryWrapper<TenderEvaluationTemplateHead> queryWrapper);

    /**
     * Returns a VO rather than the entity, so the shape differs from the getById inherited from
     * IService.
     */
    TenderEvaluationTemplateHeadVO queryById(String id);

	/**
	 * The copy is driven by the source template's id alone.
	 */
	void copyData(String id);
}
