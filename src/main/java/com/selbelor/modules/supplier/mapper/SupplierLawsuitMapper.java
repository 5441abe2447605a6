package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierLawsuit;

import java.util.List;

/**
 * @Description: 法律诉讼
 */
public interface SupplierLawsuitMapper extends ElsBaseMapper<SupplierLawsuit> {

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
	 * @return List<SupplierLawsuit>
	 */
	public List<SupplierLawsuit> selectByMainId(String mainId);

}
