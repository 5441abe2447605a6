/*
 * Declares the supplier site photo and video child-table service over the MyBatis-Plus IService,
 * with select and delete calls by one main id or by an id list.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCurrentIItem;

import java.util.List;

/**
 * @Description: 供应商现场照录像
 */
public interface SupplierAccessMgmtQuareviewCurrentIItemService extends IService<SupplierAccessMgmtQuareviewCurrentIItem> {
	
	/**
	 * 通过主表id查询子表下的供应商现场照录像
	 * @param mainId
	 * @return
	 */
	public List<SupplierAccessMgmtQuareviewCurrentIItem> selectByMainId(String mainId);

	/**
	 * Takes a list of ids and returns the matching site items.
	 */
	public List<SupplierAccessMgmtQuareviewCurrentIItem> selectByIds(List<String> ids);
	/**
	 * 通过主表id删除子表下的供应商现场照录像
	 * @param mainId
	 */
    public void deleteByMainId(String mainId);

	/**
	 * List counterpart of deleteByMainId, taking several ids in one call.
	 */
	void deleteByIds(List<String> ids);
}
