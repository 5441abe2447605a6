package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Juries of a subpackage.
 */
public interface PurchaseTenderProjectJuryHeadMapper extends ElsBaseMapper<PurchaseTenderProjectJuryHead> {

    /**
     * Three named parameters; juryType and checkType are strings, so callers pass the stored
     * codes.
     */
    List<PurchaseTenderProjectJuryHead> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("juryType") String juryType, @Param("checkType") String checkType);
}
