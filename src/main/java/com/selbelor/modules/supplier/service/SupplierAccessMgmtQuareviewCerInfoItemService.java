/*
 * Declares the certificate record child-table service over the MyBatis-Plus IService, with select
 * and delete calls by one main id or by a list of ids.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCerInfoItem;

import java.util.List;

/**
 * @Description: 证照录像
 */
public interface SupplierAccessMgmtQuareviewCerInfoItemService extends IService<SupplierAccessMgmtQuareviewCerInfoItem> {
	
	/**
	 * 通过主表id查询子表下的证照录像
	 * @param mainId
	 * @return
	 */
	public List<SupplierAccessMgmtQuareviewCerInfoItem> selectByMainId(String mainId);

	
	/**
	 * Takes a list of ids and returns the matching certificate items.
	 */
	public List<SupplierAccessMgmtQuareviewCerInfoItem> selectByIds(List<String> mainIds);

	/**
	 * 通过主表id删除子表下的证照录像
	 * @param mainId
	 */
    public void deleteByMainId(String mainId);

	/**
	 * List counterpart of deleteByMainId, taking several ids in one call.
	 */
	public void deleteByIds(List<String> mainId);

}
