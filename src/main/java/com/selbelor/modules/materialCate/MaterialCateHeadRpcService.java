/*
 * Remote contract resolving a category string from an import organization code.
 */
package com.selbelor.modules.materialCate;

public interface MaterialCateHeadRpcService {
    String getCateByImportOrg(String importOrgCode);
}
