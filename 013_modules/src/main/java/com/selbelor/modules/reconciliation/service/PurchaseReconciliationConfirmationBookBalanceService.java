/*
 * Defines the service contract for PurchaseReconciliationConfirmationBookBalance rows. It combines
 * MyBatis-Plus IService CRUD with explicit add, edit and delete methods and a string-keyed list
 * lookup.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationBookBalance;

import java.util.List;

/**
 * @Description: 采购对账确认函供方账面余额
 */
public interface PurchaseReconciliationConfirmationBookBalanceService extends IService<PurchaseReconciliationConfirmationBookBalance> {

	public void add(PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance);
	
	public void edit(PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance);
	
	/**
	 * Takes a single id, while deleteBatch takes a list of ids.
	 */
	public void delete(String id);
	
	public void deleteBatch(List<String> idList);

    /**
     * Returns a list, so several rows can share one key.
     */
    List<PurchaseReconciliationConfirmationBookBalance> selectByMainId(String id);
}
