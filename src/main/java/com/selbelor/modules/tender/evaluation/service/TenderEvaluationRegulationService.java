/*
 * Declares the service for the evaluation regulation master table. It covers add, edit, single and
 * batch delete, publish, and the counts shown on tabs.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationRegulation;

import java.util.List;

/**
 * @Description: 评标规则总表
 */
public interface TenderEvaluationRegulationService extends IService<TenderEvaluationRegulation> {

    /**
     * 添加
     * @param tenderEvaluationRegulation
     */
    void add(TenderEvaluationRegulation tenderEvaluationRegulation);
    /**
     * 编辑
     * @param tenderEvaluationRegulation
     */
    void edit(TenderEvaluationRegulation tenderEvaluationRegulation);

    /**
     * 删除
     * @param id
     */
    void delete(String id);
    /**
     * 批量删除
     * @param ids
     */
    void deleteBatch(List<String> ids);

	/**
	 * Publishing takes the full entity rather than just its id.
	 */
	void publish(TenderEvaluationRegulation tenderEvaluationRegulation);

    /**
     * Combines a tab type with a QueryWrapper the caller builds, so the caller's filters carry
     * into the returned CountVO list.
     */
    List<CountVO> queryTabsCount(String type, QueryWrapper<TenderEvaluationRegulation> queryWrapper);

}
