package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import java.util.List;

/**
 * 供应商银行信息
 */
public interface SupplierBankInfoRpcService {

    List<SupplierBankInfoDTO> getDataOnlyAccount(String elsAccount);

    void deleteByElsAccount(String elsAccount);

    void insertBatchSomeColumn(List<SupplierBankInfoDTO> list);
}
