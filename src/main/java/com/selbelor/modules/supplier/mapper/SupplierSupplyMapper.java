/*
 * MyBatis mapper for SupplierSupply on ElsBaseMapper, adding a delete and a list query that each
 * take one main id.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierSupply;

import java.util.List;

/**
 * @Description: supplier_supply
 */
public interface SupplierSupplyMapper extends ElsBaseMapper<SupplierSupply> {

    public boolean deleteByMainId(String mainId);

    public List<SupplierSupply> selectByMainId(String mainId);
}
