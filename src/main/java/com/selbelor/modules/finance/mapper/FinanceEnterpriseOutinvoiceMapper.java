package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;

/**
 * Mapper of FinanceEnterpriseOutinvoice
 */
public interface FinanceEnterpriseOutinvoiceMapper extends ElsBaseMapper<FinanceEnterpriseOutinvoice> {
}
