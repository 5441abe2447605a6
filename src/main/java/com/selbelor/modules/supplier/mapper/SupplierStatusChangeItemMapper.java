/*
 * Mapper for status-change item rows, with two extra statements keyed by the owning head's id so
 * that all items of a head are read or removed together.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeItem;

import java.util.List;

/**
 * @Description: 供应商主数据状态变更明细
 */
public interface SupplierStatusChangeItemMapper extends ElsBaseMapper<SupplierStatusChangeItem> {

	//删除子表数据
	public boolean deleteByMainId(String mainId);

	public List<SupplierStatusChangeItem> selectByMainId(String mainId);
}
