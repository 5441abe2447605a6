package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleInvoiceHookInformation;

/**
 * @Description: 销售发票勾稽信息
 */
public interface SaleInvoiceHookInformationMapper extends ElsBaseMapper<SaleInvoiceHookInformation> {

}
