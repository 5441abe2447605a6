/*
 * Implements the collection plan service by passing selectByMainId and deleteByMainId straight to
 * the mapper methods of the same name. BaseServiceImpl supplies the other IService operations.
 */
package com.selbelor.modules.rebate.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.BpRebateContractCollectionPlan;
import com.selbelor.modules.rebate.mapper.BpRebateContractCollectionPlanMapper;
import com.selbelor.modules.rebate.service.BpRebateContractCollectionPlanService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: bp_rebate_contract_collection_plan
 */
@Service
public class BpRebateContractCollectionPlanServiceImpl extends BaseServiceImpl<BpRebateContractCollectionPlanMapper, BpRebateContractCollectionPlan> implements BpRebateContractCollectionPlanService {

    @Override
    public List<BpRebateContractCollectionPlan> selectByMainId(String mainId) {
        // Returns the mapper's rows for that head id as they are.
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Drops the mapper's boolean result, so callers cannot tell whether any rows were removed.
        baseMapper.deleteByMainId(mainId);
    }
}
