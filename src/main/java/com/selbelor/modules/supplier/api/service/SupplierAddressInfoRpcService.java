package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import java.util.List;

/**
 * 供应商地址信息
 */
public interface SupplierAddressInfoRpcService {

    List<SupplierAddressInfoDTO> getDataOnlyAccount(String elsAccount);

    void deleteByElsAccount(String elsAccount);

    void insertBatchSomeColumn(List<SupplierAddressInfoDTO> list);
}
