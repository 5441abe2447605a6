/*
 * Declares a finance lookup that, given a supplier account, returns that supplier's previous month
 * reconciliation confirmation records as DTOs.
 */
package com.selbelor.modules.extend.api.finance.service;

import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;

import java.util.List;

public interface FinanceApiExtendService {

    /**
     * 供应商编码 上个月对账确认数据
     * @param supplierAccount
     * @return
     */
    List<PurchaseReconciliationConfirmationDTO> getLastMonthRecComformationBySupplier(String supplierAccount);

}
