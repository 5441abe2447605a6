package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;

/**
 * The supplier's copy of the refunds of a supplier's tender margin.
 */
public interface SaleTenderProjectRefundService extends IService<SaleTenderProjectRefund> {
}
