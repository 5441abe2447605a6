package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplatePriceRegulationInfo;

import java.util.List;

/**
 * @Description: 模板价格细则表体
 */
public interface TenderEvaluationTemplatePriceRegulationInfoMapper extends ElsBaseMapper<TenderEvaluationTemplatePriceRegulationInfo> {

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
    List<TenderEvaluationTemplatePriceRegulationInfo> selectByMainId(String headId);
}
