package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Evaluations of a subpackage, by evaluation info or by subpackage and stage.
 */
public interface PurchaseTenderProjectBidEvaHeadMapper extends ElsBaseMapper<PurchaseTenderProjectBidEvaHead> {

    List<PurchaseTenderProjectBidEvaHead> selectByEvaInfoId(@Param("evaInfoId") String evaInfoId);

    /**
     * Takes the same four named parameters as deleteBySubpackageId; keep the two in step when the
     * stage key changes.
     */
    List<PurchaseTenderProjectBidEvaHead> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType, @Param("processType") String processType, @Param("currentStep") String currentStep);

    void deleteBySubpackageId(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType, @Param("processType") String processType, @Param("currentStep") String currentStep);

    /**
     * Takes the subpackage only, with no check type, process type or step.
     */
    void updateTerminatBySubpackageId(@Param("subpackageId") String subpackageId);
}
