/*
 * Maps SupplierAccessMgmtInspection, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtInspection;

import java.util.List;

/**
 * @Description: 供应商准入-质量保证协议
 */
public interface SupplierAccessMgmtInspectionMapper extends ElsBaseMapper<SupplierAccessMgmtInspection> {

	boolean deleteByMainId(String mainId);

    List<SupplierAccessMgmtInspection> selectByMainId(String mainId);

}
