/*
 * Defines the service contract for SaleReconciliationConfirmationDifferenceDescription rows. It
 * inherits IService CRUD and declares add, edit, delete by one id or a list of ids, and a
 * string-keyed list lookup.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationDifferenceDescription;

import java.util.List;

/**
 * @Description: 销售对账确认函差异说明
 */
public interface SaleReconciliationConfirmationDifferenceDescriptionService extends IService<SaleReconciliationConfirmationDifferenceDescription> {

	public void add(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription);
	
	public void edit(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription);
	
	public void delete(String id);
	
	/**
	 * Takes a List<String>, while delete takes one String.
	 */
	public void deleteBatch(List<String> idList);

    /**
     * Returns every row for one string key as a list.
     */
    List<SaleReconciliationConfirmationDifferenceDescription> selectByMainId(String id);
}
