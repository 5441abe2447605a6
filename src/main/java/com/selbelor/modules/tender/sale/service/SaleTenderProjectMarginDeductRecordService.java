package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginDeductRecord;

/**
 * The supplier's copy of the deductions from a supplier's tender margin (service fees paid from the margin).
 */
public interface SaleTenderProjectMarginDeductRecordService extends IService<SaleTenderProjectMarginDeductRecord> {
}
