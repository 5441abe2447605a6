/*
 * MyBatis mapper for PurchaseClarificationEvaluationGroup rows, with a delete and a select that
 * each take one mainId string.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationGroup;

import java.util.List;

public interface PurchaseClarificationEvaluationGroupMapper extends ElsBaseMapper<PurchaseClarificationEvaluationGroup> {

    boolean deleteByMainId(String mainId);

    /**
     * When no row matches, MyBatis returns an empty list, not null.
     */
    List<PurchaseClarificationEvaluationGroup> selectByMainId(String mainId);


}
