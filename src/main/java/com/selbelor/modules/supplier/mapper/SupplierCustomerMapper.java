package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCustomer;

import java.util.List;

/**
 * @Description: 客户
 */
public interface SupplierCustomerMapper extends ElsBaseMapper<SupplierCustomer> {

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
	 * @return List<SupplierCustomer>
	 */
	public List<SupplierCustomer> selectByMainId(String mainId);

}
