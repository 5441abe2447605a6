/*
 * Declares the requisition material item child-table service over the MyBatis-Plus IService, with
 * select and delete calls by one main id or by id lists.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewSupportItem;

import java.util.List;

/**
 * @Description: 请购物料明细
 */
public interface SupplierAccessMgmtQuareviewSupportItemService extends IService<SupplierAccessMgmtQuareviewSupportItem> {
	
	/**
	 * 通过主表id查询子表下的请购物料明细
	 * @param mainId
	 * @return
	 */
	public List<SupplierAccessMgmtQuareviewSupportItem> selectByMainId(String mainId);

	/**
	 * Takes a list of ids and returns the matching material items.
	 */
	public List<SupplierAccessMgmtQuareviewSupportItem> selectByIds(List<String> ids);

	/**
	 * 通过主表id删除子表下的请购物料明细
	 * @param mainId
	 */
    void deleteByMainId(String mainId);

	/**
	 * List counterpart of deleteByMainId, taking several ids in one call.
	 */
	void deleteByIds(List<String> ids);

	/**
	 * Takes a raw List, so the compiler does not check its element type; returns material items.
	 */
	List<SupplierAccessMgmtQuareviewSupportItem> selectByMainIds(List supplierAccessMgmtQuareviewSupportIds);
}
