/*
 * Declares one RPC lookup of a purchase organization by two system strings and the current
 * account.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

public interface SupplierInvokeOrgRpcService {

    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String sysCode, String sysName, String currentElsAccount);
}
