package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Evaluation settings of a subpackage by stage.
 */
public interface PurchaseTenderProjectEvaSettingHeadMapper extends ElsBaseMapper<PurchaseTenderProjectEvaSettingHead> {

    /**
     * Takes only subpackage and check type, without the process type and current step that
     * selectBySubpackageId also takes.
     */
    void deleteBySubpackageId(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType);

    List<PurchaseTenderProjectEvaSettingHead> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType, @Param("processType") String processType, @Param("currentStep") String currentStep);
}
