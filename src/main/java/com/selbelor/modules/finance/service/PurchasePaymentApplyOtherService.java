package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;
import java.util.List;

/**
 * Service of PurchasePaymentApplyOther
 */
public interface PurchasePaymentApplyOtherService extends IService<PurchasePaymentApplyOther> {

    /**
     * Reads every row whose main record is mainId.
     */
    List<PurchasePaymentApplyOther> selectByMainId(String mainId);
}
