/*
 * Adds a list-driven bulk update to the inherited PurchaseCompanyItemHis mapper methods.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;

import java.util.List;

public interface PurchaseCompanyItemHisMapper extends ElsBaseMapper<PurchaseCompanyItemHis> {
	void updateItemList(List<String>  keyList);
}
