package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationGroup;

import java.util.List;

/**
 * @Description: 评标标准细则
 */
public interface TenderEvaluationTemplateRegulationGroupMapper extends ElsBaseMapper<TenderEvaluationTemplateRegulationGroup> {

    /**
     * 根据主表id删除表体数据
     * @param headId
     * @return
     */
    boolean deleteByMainId(String headId);

    /**
     * 根据主表id查询表体数据
     * @param headId
     * @return
     */
    List<TenderEvaluationTemplateRegulationGroup> selectByMainId(String headId);
}
