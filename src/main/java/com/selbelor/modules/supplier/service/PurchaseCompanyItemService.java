/*
 * Declares the company item child-table service over the MyBatis-Plus IService, with reads and
 * deletes keyed by parent head id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;

import java.util.List;

/**
 * @Description: 合作公司列表
 */
public interface PurchaseCompanyItemService extends IService<PurchaseCompanyItem> {
	
	/**
	 * 通过主表id查询子表下的合作公司列表
	 * @param mainId
	 * @return
	 */
	public List<PurchaseCompanyItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表下的合作公司列表
	 * @param mainId
	 */
    public void deleteByMainId(String mainId);

	/**
	 * Takes a list of ids instead of one main id and returns the company items for them.
	 */
	List<PurchaseCompanyItem> selectByMainIdList(List<String> list);

	/**
	 * Same name and signature as the head service's updatePurchaseCompanyHeadList.
	 */
	void updatePurchaseCompanyHeadList(List<String> list);
}
