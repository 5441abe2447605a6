package com.selbelor.modules.reconciliation.service;

import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchasePaymentCharge;

/**
 * Service of PurchasePaymentCharge
 */
public interface PurchasePaymentChargeService extends IService<PurchasePaymentCharge> {

    /**
     * Returns the payment charge lines stored under the main record mainId.
     */
    List<PurchasePaymentCharge> selectByMainId(String mainId);
}
