package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;
import java.util.Map;

/**
 * Service of SalePaymentApplyItem
 */
public interface SalePaymentApplyItemService extends IService<SalePaymentApplyItem> {

    /**
     * Lines of one sale payment application, looked up by its id.
     */
    List<SalePaymentApplyItem> selectByMainId(String mainId);

    /**
     * Unlike the purchase side, these reads take no account argument.
     */
    List<SalePaymentApplyItem> listSalePaymentApplyItem(ReconciliationVO reconciliationVO);

    List<SalePrePaymentWriteOffReconciliation> getSalePrePaymentWriteOffReconciliations(ReconciliationVO reconciliationVO);

    void deleteByMainId(String mainId);

    /**
     * Maps purchase ids to sale ids, in one method starting from purchase write-offs, in the other
     * from sale write-offs.
     */
    Map<String,String> exchangePurchaseSaleIds(List<PurchasePaymentApplyWriteOff> writeOffList);

    Map<String, String> exchangePurchaseSaleIdsFromSale(List<SalePaymentApplyWriteOff> writeOffList);
}
