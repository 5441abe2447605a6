package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierInvesttree;

import java.util.List;

/**
 * @Description: 对外投资
 */
public interface SupplierInvesttreeMapper extends ElsBaseMapper<SupplierInvesttree> {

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
	 * @return List<SupplierInvesttree>
	 */
	public List<SupplierInvesttree> selectByMainId(String mainId);

}
