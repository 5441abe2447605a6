/*
 * Declares two lookups of certificated info DTOs, selected by a bean name and a list of org codes;
 * the second also narrows the results by a list of purchase orgs.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseCertificatedInfoDTO;

import java.util.List;

public interface PurchaseCertificatedInfoRpcService {

    List<PurchaseCertificatedInfoDTO> listByToElsAccounts(String beanName, List<String> orgCodes);

    List<PurchaseCertificatedInfoDTO> listByToElsAccountsAndPurchaseOrgs(String beanName, List<String> orgCodes, List<String> purchaseOrgs);
}
