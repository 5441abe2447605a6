/*
 * MyBatis mapper for PurchaseClarificationEvaluationRegulationInfo rows, adding a delete and a
 * select that each take one mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationRegulationInfo;

import java.util.List;

/**
 * @Description: 招标流程评标法规其他因素
 */
public interface PurchaseClarificationEvaluationRegulationInfoMapper extends ElsBaseMapper<PurchaseClarificationEvaluationRegulationInfo> {

    boolean deleteByMainId(String mainId);

    /**
     * If no row matches, the result is an empty list.
     */
    List<PurchaseClarificationEvaluationRegulationInfo> selectByMainId(String mainId);


}
