/*
 * Defines the service contract for sale reconciliation confirmations. It declares both plain add
 * and edit of the entity and saveMain and updateMain that also take a view object. It also covers
 * publish, confirm or refuse, which has an email variant keyed by a token, opponent confirmation,
 * difference creation and unpaid-item extraction.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;

import java.util.List;

/**
 * @Description: 销售对账确认函
 */
public interface SaleReconciliationConfirmationService extends IService<SaleReconciliationConfirmation> {

	public void add(SaleReconciliationConfirmation saleReconciliationConfirmation);
	
	public void edit(SaleReconciliationConfirmation saleReconciliationConfirmation);
	
	public void delete(String id);
	
	public void deleteBatch(List<String> idList);

    /**
     * Returns void, unlike the purchase service's confirmOrRefused, which returns a Result.
     */
    void confirmOrRefused(SaleReconciliationConfirmation reconciliationConfirmation, String status);

    /**
     * Reports its outcome through a Result, the only method here that does.
     */
    Result<?> publish(SaleReconciliationConfirmation reconciliationConfirmation,SaleReconciliationConfirmationVO confirmationVO);

    void saveMain(SaleReconciliationConfirmation reconciliationConfirmation,SaleReconciliationConfirmationVO confirmationVO);

    void updateMain(SaleReconciliationConfirmation reconciliationConfirmation,SaleReconciliationConfirmationVO confirmationVO);

    /**
     * Identifies the confirmation by a token string instead of an entity, next to the target
     * status string.
     */
    void emailConfirmOrRefuesd(String token, String status);

	void createDifference(SaleReconciliationConfirmationVO saleReconciliationConfirmationVO);

	void opponentConfirm(SaleReconciliationConfirmation saleReconciliationConfirmation);

	/**
	 * Returns PurchaseReconciliationConfirmationUnpaidAccount rows, the same element type as the
	 * purchase service's extractUnPaidAccountItem.
	 */
	List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(SaleReconciliationConfirmationVO saleReconciliationConfirmationVO);
}
