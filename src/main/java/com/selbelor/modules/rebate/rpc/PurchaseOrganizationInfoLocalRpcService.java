/*
 * Declares organization-info lookups: a list by ids, a single record matched on account,
 * organization code and purchase account, and a list for an account and purchase-account pair.
 */
package com.selbelor.modules.rebate.rpc;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

public interface PurchaseOrganizationInfoLocalRpcService {

    List<PurchaseOrganizationInfoDTO> listByIds(List<String> ids);

    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount,String orgCode,String purchaseAccount);

    List<PurchaseOrganizationInfoDTO> listByCateCode(String elsAccount, String purchaseAccount);
}
