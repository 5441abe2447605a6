package com.selbelor.modules.report.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.List;

public interface ReportInvokeSupplierRpcService {

    List<SupplierMasterDataDTO> selectSupplerList(String toElsAccount, List<String> toElsAccounts);

}
