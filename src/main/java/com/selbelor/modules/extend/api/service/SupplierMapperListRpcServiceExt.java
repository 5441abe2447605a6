package com.selbelor.modules.extend.api.service;

import java.util.List;

/**
 * Supplier codes that stand for the same supplier
 */
public interface SupplierMapperListRpcServiceExt {

    /**
     * The codes mapped to the supplier code, the code itself included.
     */
    List<String> getMapperSupplierList(String supplierCode);
}
