/*
 * MyBatis mapper for PurchaseClarificationEvaluationPrinciples rows, adding a delete and a select
 * keyed by mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPrinciples;

import java.util.List;

/**
 * @Description: 评标原则流程
 */
public interface PurchaseClarificationEvaluationPrinciplesMapper extends ElsBaseMapper<PurchaseClarificationEvaluationPrinciples> {

    /**
     * Deleting for a mainId that has no rows returns false, because the count is 0.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseClarificationEvaluationPrinciples> selectByMainId(String mainId);


}
