/*
 * MyBatis mapper for evaluation group rows: delete and select by head id, plus a select by
 * subpackage filtered by check type, process type and current step.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderEvaluationGroupMapper extends ElsBaseMapper<PurchaseTenderEvaluationGroup>{

    void deleteByMainId(@Param("headId") String headId);
    List<PurchaseTenderEvaluationGroup> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType,
                                                             @Param("processType") String processType, @Param("currentStep") String currentStep);

    List<PurchaseTenderEvaluationGroup> selectByMainId(@Param("headId") String headId);

}
