/*
 * MyBatis mapper for PurchaseClarificationEvaluationPriceRegulationInfo rows; each of the two
 * added methods takes one mainId and binds by its name to a mapped statement.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPriceRegulationInfo;

import java.util.List;

/**
 * @Description: 招标流程评标法规价格因素
 */
public interface PurchaseClarificationEvaluationPriceRegulationInfoMapper extends ElsBaseMapper<PurchaseClarificationEvaluationPriceRegulationInfo> {

    /**
     * The result is the row count tested against zero: 3 deleted rows gives true, 0 gives false.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseClarificationEvaluationPriceRegulationInfo> selectByMainId(String mainId);


}
