/*
 * Maps SupplierAccessItem, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;

import java.util.List;

/**
 * @Description: 供应商准入明细
 */
public interface SupplierAccessItemMapper extends ElsBaseMapper<SupplierAccessItem> {

	/**
	 * A zero affected-row count comes back as false, and any other count as true.
	 */
	boolean deleteByMainId(String mainId);

    List<SupplierAccessItem> selectByMainId(String mainId);

}
