/*
 * MyBatis mapper for SupplierMasterFrozen that adds one query returning String values for three
 * named parameters.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierMasterFrozenMapper extends ElsBaseMapper<SupplierMasterFrozen> {

    List<String> getNewestOperatetTimeList(@Param("frozenFunction") String frozenFunction,
                                           @Param("orgType") String orgType,
                                           @Param("orgCode") String orgCode);
}
