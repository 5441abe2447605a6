/*
 * Carries out the prepayment write-off reconciliation service by handing every call straight to a
 * MyBatis mapper, adding no checks or logic of its own. Insert, update and delete by primary key
 * go through the inherited baseMapper. Calls keyed by the parent record's id, and the sale-side
 * query, go through the separately injected mapper field. Both refer to the same mapper type.
 */
package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.finance.mapper.PurchasePrePaymentWriteOffReconciliationMapper;
import com.selbelor.modules.finance.service.PurchasePrePaymentWriteOffReconciliationService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 预付款核销结算对账
 */
@Service
public class PurchasePrePaymentWriteOffReconciliationServiceImpl extends BaseServiceImpl<PurchasePrePaymentWriteOffReconciliationMapper, PurchasePrePaymentWriteOffReconciliation> implements PurchasePrePaymentWriteOffReconciliationService {

	/**
	 * Needed for the custom methods deleteByMainId, selectByMainId and selectFromSale, which are
	 * declared on this mapper interface rather than on the base mapper.
	 */
	@Resource
	private PurchasePrePaymentWriteOffReconciliationMapper purchasePrePaymentWriteOffReconciliationMapper;

	@Override
	public void savePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation) {
		baseMapper.insert(purchasePrePaymentWriteOffReconciliation);
	}

	@Override
	public void updatePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation) {
		baseMapper.updateById(purchasePrePaymentWriteOffReconciliation);
	}

	@Override
	public void delPurchasePrePaymentWriteOffReconciliation(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchasePrePaymentWriteOffReconciliation(List<String> idList) {
		// Removes every row whose primary key is in idList with a single call.
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void deleteByMainId(String mainId) {
		purchasePrePaymentWriteOffReconciliationMapper.deleteByMainId(mainId);
	}

	@Override
	public List<PurchasePrePaymentWriteOffReconciliation> selectByMainId(String id) {
		return purchasePrePaymentWriteOffReconciliationMapper.selectByMainId(id);
	}

    @Override
    public List<PurchasePrePaymentWriteOffReconciliation> selectFromSale(String purchaseHeadId, String elsAccount, String toElsAccount) {
        return purchasePrePaymentWriteOffReconciliationMapper.selectFromSale(purchaseHeadId, elsAccount, toElsAccount);
    }
}
