package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierBankruptcy;

import java.util.List;

/**
 * @Description: 破产重组
 */
public interface SupplierBankruptcyMapper extends ElsBaseMapper<SupplierBankruptcy> {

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
	 * @return List<SupplierBankruptcy>
	 */
	public List<SupplierBankruptcy> selectByMainId(String mainId);

}
