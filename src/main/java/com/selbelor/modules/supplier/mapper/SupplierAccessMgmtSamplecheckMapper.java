/*
 * Maps SupplierAccessMgmtSamplecheck, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtSamplecheck;

import java.util.List;

/**
 * @Description: 供应商准入-样品检测要求
 */
public interface SupplierAccessMgmtSamplecheckMapper extends ElsBaseMapper<SupplierAccessMgmtSamplecheck> {

	/**
	 * Returns true only when the statement affects one or more rows.
	 */
	boolean deleteByMainId(String mainId);

    List<SupplierAccessMgmtSamplecheck> selectByMainId(String mainId);

}
