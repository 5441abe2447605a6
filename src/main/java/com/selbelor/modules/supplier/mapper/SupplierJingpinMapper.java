package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierJingpin;

import java.util.List;

/**
 * @Description: 竞品情况
 */
public interface SupplierJingpinMapper extends ElsBaseMapper<SupplierJingpin> {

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
	 * @return List<SupplierJingpin>
	 */
	public List<SupplierJingpin> selectByMainId(String mainId);

}
