package com.selbelor.modules.tender.sale.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;
import com.selbelor.modules.tender.sale.mapper.SaleTenderProjectRefundMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectRefundService;
import org.springframework.stereotype.Service;

/**
 * The supplier's copy of the refunds of a supplier's tender margin.
 */
@Service
public class SaleTenderProjectRefundServiceImpl extends BaseServiceImpl<SaleTenderProjectRefundMapper, SaleTenderProjectRefund> implements SaleTenderProjectRefundService {
}
