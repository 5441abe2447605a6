package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchasePaymentApplyHeadExtendVO;

/**
 * 付款申请单
 */
public interface PurchasePaymentApplyHeadRpcExtendService {

    /**
     * 生成付款申请单
     * @param paymentApplyHeadExtendVO @{link PurchasePaymentApplyHeadExtendVO}
     */
    void createPaymentApplyBill(PurchasePaymentApplyHeadExtendVO paymentApplyHeadExtendVO);

}
