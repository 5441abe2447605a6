/*
 * Defines the service contract for PurchaseReconciliationConfirmationUnpaidAccount rows. It adds
 * add, edit, delete by one id or a list of ids, and a string-keyed list lookup to the CRUD
 * inherited from MyBatis-Plus IService.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationUnpaidAccount;

import java.util.List;

/**
 * @Description: 采购对账确认函供方未付货款项
 */
public interface PurchaseReconciliationConfirmationUnpaidAccountService extends IService<PurchaseReconciliationConfirmationUnpaidAccount> {

	public void add(PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount);
	
	public void edit(PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount);
	
	public void delete(String id);
	
	/**
	 * Takes a list of ids; the delete above takes one id.
	 */
	public void deleteBatch(List<String> idList);

    /**
     * Returns a list for one string key, so several rows may match.
     */
    List<PurchaseReconciliationConfirmationUnpaidAccount> selectByMainId(String id);
}
