package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.finance.mapper.FinanceEnterpriseOutinvoiceMapper;
import com.selbelor.modules.finance.service.FinanceEnterpriseOutinvoiceService;
import org.springframework.stereotype.Service;

/**
 * Service of FinanceEnterpriseOutinvoice
 */
@Service
public class FinanceEnterpriseOutinvoiceServiceImpl extends BaseServiceImpl<FinanceEnterpriseOutinvoiceMapper, FinanceEnterpriseOutinvoice> implements FinanceEnterpriseOutinvoiceService {
}
