package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePrePaymentWriteOffReconciliation;

import java.util.List;

/**
 * @Description: 预付款核销结算对账
 */
public interface PurchasePrePaymentWriteOffReconciliationService extends IService<PurchasePrePaymentWriteOffReconciliation> {

	/**
	 * 保存
	 *
	 * @param purchasePrePaymentWriteOffReconciliation
	 */
	void savePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation);

    /**
     * 修改
     *
     * @param purchasePrePaymentWriteOffReconciliation
     */
    void updatePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation);

	/**
	 * 删除
	 *
	 * @param id
	 */
	void delPurchasePrePaymentWriteOffReconciliation(String id);

	/**
	 * 批量删除
	 *
	 * @param idList
	 */
	void delBatchPurchasePrePaymentWriteOffReconciliation(List<String> idList);

	/**
	 * 根据主表id删除子表数据
	 *
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 根据主表id查询子表数据
	 *
	 * @param mainId
	 * @return
	 */
	public List<PurchasePrePaymentWriteOffReconciliation> selectByMainId(String mainId);

    /**
     * 从销售方查询
     *
     * @param purchaseHeadId 采购头id
     * @param elsAccount     elsAccount
     * @param toElsAccount   对方els账号
     * @return {@link List}<{@link PurchasePrePaymentWriteOffReconciliation}>
     */
    List<PurchasePrePaymentWriteOffReconciliation> selectFromSale(String purchaseHeadId, String elsAccount, String toElsAccount);

}
