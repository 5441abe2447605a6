/*
 * Defines the service contract for SaleReconciliationConfirmationUnpaidAccount rows. It adds add,
 * edit, delete by one id or a list of ids, and a list lookup by one string to MyBatis-Plus
 * IService CRUD.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationUnpaidAccount;

import java.util.List;

/**
 * @Description: 销售对账确认函供方未付货款项
 */
public interface SaleReconciliationConfirmationUnpaidAccountService extends IService<SaleReconciliationConfirmationUnpaidAccount> {

	public void add(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount);
	
	public void edit(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount);
	
	public void delete(String id);
	
	/**
	 * Takes a list of ids; delete takes one.
	 */
	public void deleteBatch(List<String> idList);

    /**
     * Returns a list, so one key may match many rows.
     */
    List<SaleReconciliationConfirmationUnpaidAccount> selectByMainId(String id);
}
