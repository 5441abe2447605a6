/*
 * Maps SupplierAbnormal, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAbnormal;

import java.util.List;

/**
 * @Description: 供应商异常
 */
public interface SupplierAbnormalMapper extends ElsBaseMapper<SupplierAbnormal> {

	/**
	 * Returns true only if the statement's affected-row count is above zero.
	 */
	boolean deleteByMainId(String mainId);

    List<SupplierAbnormal> selectByMainId(String mainId);

}
