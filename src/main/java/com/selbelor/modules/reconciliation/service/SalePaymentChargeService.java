package com.selbelor.modules.reconciliation.service;

import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SalePaymentCharge;

/**
 * Service of SalePaymentCharge
 */
public interface SalePaymentChargeService extends IService<SalePaymentCharge> {

    /**
     * Returns the payment charge lines stored under the main record mainId.
     */
    List<SalePaymentCharge> selectByMainId(String mainId);
}
