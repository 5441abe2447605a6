/*
 * Defines the service contract for SaleReconciliationConfirmationBookBalance rows. It joins
 * MyBatis-Plus IService CRUD with add, edit, delete by one id or a list of ids, and a list lookup
 * by one string.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationBookBalance;

import java.util.List;

/**
 * @Description: 销售对账确认函供方账面余额
 */
public interface SaleReconciliationConfirmationBookBalanceService extends IService<SaleReconciliationConfirmationBookBalance> {

	public void add(SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance);
	
	public void edit(SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance);
	
	public void delete(String id);
	
	/**
	 * Takes a list of ids; delete takes a single id.
	 */
	public void deleteBatch(List<String> idList);

    /**
     * Returns a list for one string key.
     */
    List<SaleReconciliationConfirmationBookBalance> selectByMainId(String id);
}
