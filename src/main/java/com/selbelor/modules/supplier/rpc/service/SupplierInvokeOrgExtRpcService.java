/*
 * Declares one lookup from an account and org code to strings.
 */
package com.selbelor.modules.supplier.rpc.service;

import java.util.List;

public interface SupplierInvokeOrgExtRpcService {

    List<String> getCenterCompany(String elsAccount, String orgCode);
}
