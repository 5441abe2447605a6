/*
 * Maps SaleStandardItem, adding mainId-keyed delete and select statements and a list-based batch
 * update.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SaleStandardItem;

import java.util.List;

/**
 * @Description: 销售准入审核明细
 */
public interface SaleStandardItemMapper extends ElsBaseMapper<SaleStandardItem> {

	/**
	 * True when at least one row was affected, and false when none matched.
	 */
	boolean deleteByMainId(String mainId);

    List<SaleStandardItem> selectByMainId(String mainId);

    /**
     * 批量更新
     */
    void updateBatchById(List<SaleStandardItem> saleStandardItems);
}
