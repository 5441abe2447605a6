/*
 * Defines the service contract for PurchaseReconciliationConfirmationDifferenceDescription rows.
 * It inherits generic CRUD from MyBatis-Plus IService and declares add, edit, delete by one id or
 * a list of ids, and a list lookup by one string.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationDifferenceDescription;

import java.util.List;

/**
 * @Description: 采购对账确认函差异说明
 */
public interface PurchaseReconciliationConfirmationDifferenceDescriptionService extends IService<PurchaseReconciliationConfirmationDifferenceDescription> {

	public void add(PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription);
	
	public void edit(PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription);
	
	public void delete(String id);
	
	/**
	 * Takes a List<String>; the delete above takes one String.
	 */
	public void deleteBatch(List<String> idList);

    /**
     * Returns a list of rows for one string key.
     */
    List<PurchaseReconciliationConfirmationDifferenceDescription> selectByMainId(String id);
}
