package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Service of ElsPurchaseStatisticsWriteOff
 */
public interface ElsPurchaseStatisticsWriteOffService extends IService<ElsPurchaseStatisticsWriteOff> {

    void saveelsPurchaseStatisticsWriteOff(ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff);

    void updateelsPurchaseStatisticsWriteOff(ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff);

    void delelsPurchaseStatisticsWriteOff(String id);

    void delBatchelsPurchaseStatisticsWriteOff(List<String> idList);

    void cancelReleaseAmountByPurchase(String id);

    void releaseWriteOffAmount(List<PurchasePaymentApplyWriteOff> paymentWriteOffList);

    /**
     * All three arguments are Strings in purchaseHeadId, elsAccount, toElsAccount order. A swapped
     * call still compiles.
     */
    void cancelReleaseAmountBySale(String purchaseHeadId, String elsAccount, String toElsAccount);

    void cancelReleaseAmountFromSale(String saleHeadId);

    /**
     * Overloaded. This variant pairs a reconciliation with its prepayment write-off rows, and the
     * next takes payment-apply write-offs only. A sale-side variant follows under its own name.
     */
    void writeOffAmountOccupy(ReconciliationVO reconciliationVO, List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffReconciliationList);

    void writeOffAmountOccupy(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList);

    void writeOffAmountOccupyBySale(ReconciliationVO reconciliationVO, List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList);

    /**
     * Unlike the sale variant below, the purchase variant also takes the reconciliation number
     * alongside the rows.
     */
    void handlePrePaymentWriteOffList(List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList, String reconciliationNumber);

    void handleSalePrePaymentWriteOffList(List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList);

    /**
     * Keys are Strings and the input is a set, so each business id can appear at most once as a
     * key.
     */
    Map<String, ElsPurchaseStatisticsWriteOff> getStatisticsSourceMap(Set<String> businessIds);
}
