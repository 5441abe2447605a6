/*
 * Contract for keeping an audit head and its audit items in step: create, replace, delete one and
 * delete many. Each method treats the head and its item list as one unit.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialAuditHead;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityAuditItem;

import java.util.List;

/**
 * Extends MyBatis-Plus IService for plain head operations. The implementation runs each of these
 * four methods in a transaction, so head and item changes commit or roll back together.
 */
public interface PurchaseMaterialAuditHeadService extends IService<PurchaseMaterialAuditHead> {

	/**
	 * 添加一对多
	 * 
	 * @param purchaseMaterialAuditHead
	 * @param purchaseMaterialQualityAuditItemList
	 */
	public void saveMain(PurchaseMaterialAuditHead purchaseMaterialAuditHead, List<PurchaseMaterialQualityAuditItem> purchaseMaterialQualityAuditItemList);

	/**
	 * 修改一对多
	 *
	 * @param purchaseMaterialAuditHead
	 * @param purchaseMaterialQualityAuditItemList
	 */
	public void updateMain(PurchaseMaterialAuditHead purchaseMaterialAuditHead, List<PurchaseMaterialQualityAuditItem> purchaseMaterialQualityAuditItemList);

	/**
	 * 删除一对多
	 * 
	 * @param id
	 */
	public void deleteMain(String id);

	/**
	 * 批量删除一对多
	 * 
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);
}
