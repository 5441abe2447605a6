/*
 * Extends ElsBaseMapper for SupplierPunishment with two main-id statements, one deleting and one
 * listing; a single String argument needs no @Param.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierPunishment;

import java.util.List;

/**
 * @Description: supplier_punishment
 */
public interface SupplierPunishmentMapper extends ElsBaseMapper<SupplierPunishment> {

    public boolean deleteByMainId(String mainId);

    public List<SupplierPunishment> selectByMainId(String mainId);
}
