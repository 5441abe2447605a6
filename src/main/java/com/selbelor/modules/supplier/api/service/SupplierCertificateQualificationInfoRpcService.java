/*
 * Declares a service contract for supplier certificate qualification data, keyed by an account
 * string or passed as DTO lists.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierCertificateQualificationInfoDTO;

import java.util.List;

public interface SupplierCertificateQualificationInfoRpcService {
    void deletesupplierCertificateQualificationInfoByElsAccount(String elsAccount);

    void insertSupplierCertificateQualificationInfoBatchSomeColumn(List<SupplierCertificateQualificationInfoDTO> certificateQualificationInfoList);

    /**
     * Returns a list of DTOs for the given account string.
     */
    List<SupplierCertificateQualificationInfoDTO> getDataOnlyAccount(String elsAccount);
}
