/*
 * Maps PurchaseStandardItem, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;

import java.util.List;

/**
 * @Description: 采购准入审核明细
 */
public interface PurchaseStandardItemMapper extends ElsBaseMapper<PurchaseStandardItem> {

	/**
	 * True when the statement affects at least one row.
	 */
	boolean deleteByMainId(String mainId);

    List<PurchaseStandardItem> selectByMainId(String mainId);

}
