/*
 * Declares two PPAP info queries: one takes a list of SupplierPpapInfoDTO, the other takes
 * supplier codes plus one PPAP status string.
 */
package com.selbelor.modules.supplier.service;

import com.selbelor.modules.supplier.service.dto.SupplierPpapInfoDTO;

import java.util.List;

public interface SupplierPpapInfoRpcService {

    List<SupplierPpapInfoDTO> queryInfoList(List<SupplierPpapInfoDTO> supplierPpapInfoDTOS);

    /**
     * ppapStatus is a single string, so one call can cover only one status.
     */
    List<SupplierPpapInfoDTO> queryInfoListByParams(List<String> supplierCodes,String ppapStatus);
}
