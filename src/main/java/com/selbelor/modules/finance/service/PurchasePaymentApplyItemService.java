package com.selbelor.modules.finance.service;

import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;

/**
 * @Description: 付款申请行
 */
public interface PurchasePaymentApplyItemService extends IService<PurchasePaymentApplyItem> {

    /**
     * Lines of one payment application, looked up by its id.
     */
    List<PurchasePaymentApplyItem> selectByMainId(String mainId);

    /**
     * Overloaded with the method below: one filters by a reconciliation VO, the other by an
     * application head, both for elsAccount.
     */
    List<PurchasePaymentApplyItem> listPurchasePaymentApplyItem(ReconciliationVO reconciliationVO,String elsAccount);

    List<PurchasePrePaymentWriteOffReconciliation> getPurchasePrePaymentWriteOffReconciliations(ReconciliationVO reconciliationVO, String elsAccount);

    /**
     * Shares its name with the method above but returns the application's write-off rows for a
     * head.
     */
    List<PurchasePaymentApplyWriteOff> getPurchasePrePaymentWriteOffReconciliations(PurchasePaymentApplyHead purchasePaymentApplyHead, String elsAccount);

    List<PurchasePaymentApplyItem> listPurchasePaymentApplyItem(PurchasePaymentApplyHead purchasePaymentApplyHead,String elsAccount);
}
