package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

import java.util.List;

/**
 * What the sourcing modules read of the enterprise accounts.
 */
public interface InquiryInvokeAccountRpcService {

    /**
     * Looks up one enterprise by its ELS account.
     */
    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);

    List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> supplierAccountList);
}
