package com.selbelor.modules.tender.sale.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginDeductRecord;
import com.selbelor.modules.tender.sale.mapper.SaleTenderProjectMarginDeductRecordMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginDeductRecordService;
import org.springframework.stereotype.Service;

/**
 * The supplier's copy of the deductions from a supplier's tender margin (service fees paid from the margin).
 */
@Service
public class SaleTenderProjectMarginDeductRecordServiceImpl extends BaseServiceImpl<SaleTenderProjectMarginDeductRecordMapper, SaleTenderProjectMarginDeductRecord> implements SaleTenderProjectMarginDeductRecordService {
}
