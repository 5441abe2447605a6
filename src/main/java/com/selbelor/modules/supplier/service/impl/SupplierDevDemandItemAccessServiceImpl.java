/*
 * Looks up and deletes SupplierDevDemandItemAccess rows by main id. Both calls go to the inherited
 * baseMapper, whose type is SupplierDevDemandItemAccessMapper, so no separate mapper field is
 * injected.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;
import com.selbelor.modules.supplier.mapper.SupplierDevDemandItemAccessMapper;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemAccessService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 生命周期管理-需求阶段外协材料-资质认证资料及附件内容Access
 */
@Service
public class SupplierDevDemandItemAccessServiceImpl extends BaseServiceImpl<SupplierDevDemandItemAccessMapper, SupplierDevDemandItemAccess> implements SupplierDevDemandItemAccessService {

    /**
     * The rows returned and their order are whatever the mapper's selectByMainId query yields for
     * mainId.
     */
    @Override
    public List<SupplierDevDemandItemAccess> selectByMainId(String mainId) {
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
