/*
 * Implements CostCenterManageService by handing each call straight to the inherited baseMapper,
 * one mapper call per method with no checks or extra logic.
 */
package com.selbelor.modules.thirddata.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.thirddata.entity.CostCenterManage;
import com.selbelor.modules.thirddata.mapper.CostCenterManageMapper;
import com.selbelor.modules.thirddata.service.CostCenterManageService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject it through the CostCenterManageService
 * interface.
 */
@Service
public class CostCenterManageServiceImpl extends BaseServiceImpl<CostCenterManageMapper, CostCenterManage>
        implements CostCenterManageService {
    @Override
    public void saveCostCenterManage(CostCenterManage costCenterManage) {
        // Inserts a new row from the given entity.
        this.baseMapper.insert(costCenterManage);
    }

    @Override
    public void updateCostCenterManage(CostCenterManage costCenterManage) {
        // Updates the row whose primary key matches the entity's id.
        this.baseMapper.updateById(costCenterManage);
    }

    @Override
    public void delCostCenterManage(String id) {
        // Deletes a single row by its primary key.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchCostCenterManage(List<String> idList) {
        // Deletes every row whose id is in the list, in one mapper call.
        this.baseMapper.deleteBatchIds(idList);
    }
}
