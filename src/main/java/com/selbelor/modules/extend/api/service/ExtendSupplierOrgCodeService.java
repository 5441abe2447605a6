/*
 * Declares a boolean check over accountNo, compackCode and orgCode.
 */
package com.selbelor.modules.extend.api.service;

public interface ExtendSupplierOrgCodeService {
    boolean getByAccountList(String accountNo,String compackCode, String orgCode);
}
