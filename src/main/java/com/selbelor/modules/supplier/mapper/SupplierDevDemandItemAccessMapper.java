/*
 * MyBatis mapper for SupplierDevDemandItemAccess, adding a delete and a select by main id to
 * ElsBaseMapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;

import java.util.List;

/**
 * 供应商能力需求-准入供应商
 */
public interface SupplierDevDemandItemAccessMapper extends ElsBaseMapper<SupplierDevDemandItemAccess> {

    /**
     * MyBatis turns the affected row count into this boolean: true only when at least one row was
     * deleted.
     */
    public boolean deleteByMainId(String mainId);

    public List<SupplierDevDemandItemAccess> selectByMainId(String mainId);

}
