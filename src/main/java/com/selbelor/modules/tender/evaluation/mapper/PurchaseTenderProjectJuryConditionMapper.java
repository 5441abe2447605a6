package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryCondition;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Draw conditions of a jury.
 */
public interface PurchaseTenderProjectJuryConditionMapper extends ElsBaseMapper<PurchaseTenderProjectJuryCondition> {

    /**
     * Bound as headId, the id of the jury head the conditions belong to.
     */
    List<PurchaseTenderProjectJuryCondition> selectByMainId(@Param("headId") String headId);
}
