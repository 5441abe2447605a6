/*
 * Looks up and deletes SupplierDevDemandItemDemand rows by main id. Both calls go to the inherited
 * baseMapper, whose type is SupplierDevDemandItemDemandMapper, so no separate mapper field is
 * injected.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;
import com.selbelor.modules.supplier.mapper.SupplierDevDemandItemDemandMapper;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemDemandService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 生命周期管理-需求阶段外协材料-资质认证资料及附件内容Demand
 */
@Service
public class SupplierDevDemandItemDemandServiceImpl extends BaseServiceImpl<SupplierDevDemandItemDemandMapper, SupplierDevDemandItemDemand> implements SupplierDevDemandItemDemandService {

    /**
     * The rows returned and their order are whatever the mapper's selectByMainId query yields for
     * mainId.
     */
    @Override
    public List<SupplierDevDemandItemDemand> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    /**
     * Deletes every row for mainId in one mapper call.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }
}
