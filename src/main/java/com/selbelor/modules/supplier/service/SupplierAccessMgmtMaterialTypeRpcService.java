/*
 * Declares one lookup that returns a list of material type strings for an elsAccount.
 */
package com.selbelor.modules.supplier.service;

import java.util.List;

public interface SupplierAccessMgmtMaterialTypeRpcService {

    List<String> querySupplierAccessMgmtMaterialType(String elsAccount);
}
