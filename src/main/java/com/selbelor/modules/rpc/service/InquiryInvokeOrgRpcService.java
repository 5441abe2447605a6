/*
 * Returns one purchase organisation for an ELS account, an organisation category code and an
 * organisation code, all given as strings.
 */
package com.selbelor.modules.rpc.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

/**
 * Purchase organisations the inquiry module reads by account, category and code; implemented by InquiryInvokeOrgBeanServiceImpl.
 */
public interface InquiryInvokeOrgRpcService {

    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode);
}
