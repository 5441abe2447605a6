/*
 * Declares MyBatis mapper operations for SaleInspectionPlan rows, adding removal and lookup by a
 * parent id to the ElsBaseMapper base.
 */
package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.siteInspection.entity.SaleInspectionPlan;

import java.util.List;

/**
 * @Description: 现场检验表单-采购方检验计划
 */
public interface SaleInspectionPlanMapper extends ElsBaseMapper<SaleInspectionPlan> {

    /**
     * Removes the plan rows linked to the given parent id.
     */
    boolean deleteByMainId(String mainId);

    /**
     * Returns the plan rows linked to the given parent id.
     */
    List<SaleInspectionPlan> selectByMainId(String mainId);
}
