package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCompanyHolding;

import java.util.List;

/**
 * @Description: 企业控股情况
 */
public interface SupplierCompanyHoldingMapper extends ElsBaseMapper<SupplierCompanyHolding> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 根据主表ID查询子表数据
	 *
	 * @param mainId 主表ID
	 * @return List<SupplierCompanyHolding>
	 */
	public List<SupplierCompanyHolding> selectByMainId(String mainId);

}
