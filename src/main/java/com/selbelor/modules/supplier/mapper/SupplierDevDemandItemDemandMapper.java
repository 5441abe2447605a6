/*
 * MyBatis mapper for SupplierDevDemandItemDemand, adding a delete and a select by main id to
 * ElsBaseMapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;

import java.util.List;

/**
 * 供应商能力需求
 */
public interface SupplierDevDemandItemDemandMapper extends ElsBaseMapper<SupplierDevDemandItemDemand> {

    public boolean deleteByMainId(String mainId);

    /**
     * When no row matches mainId, MyBatis returns an empty list, not null.
     */
    public List<SupplierDevDemandItemDemand> selectByMainId(String mainId);

}
