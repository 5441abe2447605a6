/*
 * Declares batch reads for reconciliation: bills by a list of numbers, and acceptance or return
 * records by a list of head ids.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseRecAcceptReturnDTO;
import com.selbelor.modules.extend.api.dto.PurchaseReconciliationDTO;

import java.util.List;

public interface ExtendReconciliationService {

    //根据对账单编号列表查询对账单的集合
    List<PurchaseReconciliationDTO> getByNumbers(List<String> invoiceNumbers);

    List<PurchaseRecAcceptReturnDTO> getRecAcceptReturnByHeadIds(List<String> hIds);
}
