package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierHumanHolding;

import java.util.List;

/**
 * @Description: 自然人对外投资
 */
public interface SupplierHumanHoldingMapper extends ElsBaseMapper<SupplierHumanHolding> {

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
	 * @return List<SupplierHumanHolding>
	 */
	public List<SupplierHumanHolding> selectByMainId(String mainId);

}
