package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierDishonest;

import java.util.List;

/**
 * @Description: 失信被执行人
 */
public interface SupplierDishonestMapper extends ElsBaseMapper<SupplierDishonest> {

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
	 * @return List<SupplierDishonest>
	 */
	public List<SupplierDishonest> selectByMainId(String mainId);

}
