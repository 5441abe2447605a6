package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;

import java.util.List;

/**
 * @Description: 主数据工单行信息
 */
public interface SupplierInfoChangeItemMapper extends ElsBaseMapper<SupplierInfoChangeItem> {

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
	 * @return List<SupplierInfoChangeItem>
	 */
	public List<SupplierInfoChangeItem> selectByMainId(String mainId);

}
