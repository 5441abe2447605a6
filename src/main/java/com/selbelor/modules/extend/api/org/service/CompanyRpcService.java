/*
 * Remote lookup contract for company records, fetched singly or in lists by id, code, elsAccount
 * or source id.
 */
package com.selbelor.modules.extend.api.org.service;

import com.selbelor.modules.extend.api.org.dto.CompanyExtendDTO;

import java.util.List;

/**
 * @Description: 公司表
 */
public interface CompanyRpcService {
    CompanyExtendDTO getCompanyById(String code);

    List<CompanyExtendDTO> getByCodes(List<String> departCodes);
    
    CompanyExtendDTO findOneByElsAccount(String elsAccount);

    /**
     * Returns a bare id string rather than a CompanyExtendDTO.
     */
    String getPlatformCompanyIdOne();
    
    List<CompanyExtendDTO> getCompanyByIds(List<String> purchaseCompanyIds);
    
    CompanyExtendDTO findCompanyBySourceId(String tenantId);
}
