package com.selbelor.modules.taxcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.taxcode.entity.PurchaseFinanceTaxCode;

/**
 * Mapper of the finance tax codes of the tax code pages
 */
public interface TaxCodeMapper extends ElsBaseMapper<PurchaseFinanceTaxCode> {
}
