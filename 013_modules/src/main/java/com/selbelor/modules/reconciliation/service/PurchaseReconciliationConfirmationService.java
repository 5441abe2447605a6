/*
 * Defines the service contract for purchase reconciliation confirmations. On top of MyBatis-Plus
 * IService CRUD it declares saves that also take a view object, publish and confirm-or-refuse
 * steps returning Result, ERP pull and push, cancellation, and the derivation of unpaid-account
 * items and differences from a view object.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;

import java.util.List;

/**
 * @Description: 采购对账确认函
 */
public interface PurchaseReconciliationConfirmationService extends IService<PurchaseReconciliationConfirmation> {

	/**
	 * Takes both the entity and its view object; updateMain has the same pair of parameters.
	 */
	public void saveMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO);
	
	public void updateMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO);
	
	public void delete(String id);
	
	public void deleteBatch(List<String> idList);

    /**
     * Unlike most methods here it reports its outcome through a Result instead of returning void.
     */
    Result<?> publish(PurchaseReconciliationConfirmation reconciliationConfirmation,PurchaseReconciliationConfirmationVO confirmationVO);

    /**
     * The target status is passed as a String, and the outcome comes back as a Result.
     */
    Result<?> confirmOrRefused(PurchaseReconciliationConfirmation reconciliationConfirmation, String status);

    /**
     * Takes no arguments and returns nothing.
     */
    void getDataByErp();

    /**
     * ids is a single String here, whereas deleteBatch takes a List<String>; cancellation takes
     * its ids the same way.
     */
    void pushDataToErp(String ids);

    void cancellation(String ids);

    /**
     * Returns unpaid-account rows built from the view object passed in.
     */
    List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO);

	void createDifference(PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO);

	void opponentConfirm(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation);
}
