/*
 * Plan service for sale inspection documents that adds, on top of the inherited base service, a
 * lookup of the plan rows attached to one head id, delegated to the plan mapper.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.SaleInspectionPlan;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionPlanMapper;
import com.selbelor.modules.siteInspection.service.SaleInspectionPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleInspectionPlanServiceImpl extends BaseServiceImpl<SaleInspectionPlanMapper, SaleInspectionPlan> implements SaleInspectionPlanService {

    @Autowired
    private SaleInspectionPlanMapper saleInspectionPlanMapper;

    /**
     * Returns the mapper result as is; the head service's getById reads the same rows through the
     * plan mapper directly.
     */
    @Override
    public List<SaleInspectionPlan> selectByMainId(String mainId){
        return saleInspectionPlanMapper.selectByMainId(mainId);
    }
}
