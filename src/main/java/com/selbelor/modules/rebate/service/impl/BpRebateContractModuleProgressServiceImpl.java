/*
 * Implements the module progress service by passing selectByMainId and deleteByMainId straight to
 * the mapper methods of the same name. BaseServiceImpl supplies the other IService operations.
 */
package com.selbelor.modules.rebate.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.BpRebateContractModuleProgress;
import com.selbelor.modules.rebate.mapper.BpRebateContractModuleProgressMapper;
import com.selbelor.modules.rebate.service.BpRebateContractModuleProgressService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: bp_rebate_contract_module_progress
 */
@Service
public class BpRebateContractModuleProgressServiceImpl extends BaseServiceImpl<BpRebateContractModuleProgressMapper, BpRebateContractModuleProgress> implements BpRebateContractModuleProgressService {

    @Override
    public List<BpRebateContractModuleProgress> selectByMainId(String mainId) {
        // Returns the mapper's rows for that head id as they are.
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Drops the mapper's boolean result, so callers cannot tell whether any rows were removed.
        baseMapper.deleteByMainId(mainId);
    }
}
