/*
 * Remote boolean check on supplier development applications, keyed by account, organization,
 * taxpayer and address details.
 */
package com.selbelor.modules.extend.api.supplier.service;

public interface SupplierDevelopApplyExtRPCService {
    boolean checkAuditSupplierDevelopApplyExit(String elsAccount, String orgCode, String orgName, String taxpayerName, String taxpayerCode, String ifMain, String purchaseAddress);
}
