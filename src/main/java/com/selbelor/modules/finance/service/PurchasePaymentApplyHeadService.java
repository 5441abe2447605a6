package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;

/**
 * @Description: 付款申请头
 */
public interface PurchasePaymentApplyHeadService extends IService<PurchasePaymentApplyHead> {
}
