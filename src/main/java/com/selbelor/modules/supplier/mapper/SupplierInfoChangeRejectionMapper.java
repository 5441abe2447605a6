package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;

import java.util.List;

/**
 * @Description: 主数据工单驳回
 */
public interface SupplierInfoChangeRejectionMapper extends ElsBaseMapper<SupplierInfoChangeRejection> {

	/**
	 * 根据主表ID查询数据
	 *
	 * @param mainId 主表ID
	 * @return List<SupplierInfoChangeRejection>
	 */
	public List<SupplierInfoChangeRejection> selectByMainId(String mainId);

}
