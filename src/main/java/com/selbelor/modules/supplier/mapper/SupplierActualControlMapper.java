/*
 * Maps SupplierActualControl, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierActualControl;

import java.util.List;

/**
 * @Description: 供应商实际控制人
 */
public interface SupplierActualControlMapper extends ElsBaseMapper<SupplierActualControl> {

	/**
	 * The boolean is the affected-row count compared against zero, so zero rows gives false.
	 */
	boolean deleteByMainId(String mainId);

    List<SupplierActualControl> selectByMainId(String mainId);

}
