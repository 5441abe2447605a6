package com.selbelor.modules.rpc.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

/**
 * Service of InquiryInvokeOrgRpcService; the members InquiryInvokeOrgBeanServiceImpl carries.
 */
public interface InquiryInvokeOrgRpcService {

    /**
     * Finds one purchase organization of the account by category code and organization code.
     */
    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode);
}
