package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;

/**
 * @Description: 付款申请行
 */
public interface PurchasePaymentApplyItemService extends IService<PurchasePaymentApplyItem> {
}
