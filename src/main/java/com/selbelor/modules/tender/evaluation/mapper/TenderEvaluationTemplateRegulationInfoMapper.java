package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationInfo;

import java.util.List;

/**
 * @Description: 模板评标标准细则
 */
public interface TenderEvaluationTemplateRegulationInfoMapper extends ElsBaseMapper<TenderEvaluationTemplateRegulationInfo> {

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
    List<TenderEvaluationTemplateRegulationInfo> selectByMainId(String headId);
}
