/*
 * Declares the blacklist strategy range child-table service over the MyBatis-Plus IService, with a
 * read and a delete keyed by the parent head id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;

import java.util.List;

/**
 * @Description: 供应商黑名单策略适用范围
 */
public interface SupplierBlacklistStrategyRangeItemService extends IService<SupplierBlacklistStrategyRangeItem> {
	
	/**
	 * 通过主表id查询子表下的供应商黑名单策略适用范围
	 * @param mainId
	 * @return
	 */
	public List<SupplierBlacklistStrategyRangeItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表下的供应商黑名单策略适用范围
	 * @param mainId
	 */
    public void deleteByMainId(String mainId);

	/**
	 * Deletes by a list of ids in one call rather than by a single parent id.
	 */
	public void deleteBatchByIds(List<String> blackIds);
}
