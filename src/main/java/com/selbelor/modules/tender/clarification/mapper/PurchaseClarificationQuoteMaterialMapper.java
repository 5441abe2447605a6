/*
 * MyBatis mapper for PurchaseClarificationQuoteMaterial rows, with a delete and a select keyed by
 * one mainId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationQuoteMaterial;

import java.util.List;

public interface PurchaseClarificationQuoteMaterialMapper extends ElsBaseMapper<PurchaseClarificationQuoteMaterial> {

    /**
     * Returns false when no row was affected.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseClarificationQuoteMaterial> selectByMainId(String mainId);


}
