/*
 * Carries supplier contract details on top of the inherited supplier master data, holding bank
 * account, bank name, legal person name and credit code each in a supplier-prefixed and a plain
 * field, plus a supplier address.
 */
package com.selbelor.modules.supplier.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Setters return this for chaining, and equals and hashCode compare only these fields, so two
 * objects differing only in inherited data are equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ContractInfoDTO extends SupplierMasterDataDTO {
    private static final long serialVersionUID = 1L;

    //供应商接口-开户银行账号
    private String supplierBankAccount;

    //供应商接口-开户银行账号
    private String bankAccount;

    //供应商接口-开户银行
    private String supplierBankName;

    //供应商接口-开户银行
    private String bankName;

    //供应商接口-法人姓名
    private String legalPersonName;

    //供应商接口-法人姓名
    private String supplierLegalPersonName;

    //供应商接口-统一社会信用编码
    private String supplierCreditCode;

    //供应商接口-统一社会信用编码
    private String creditCode;

    //供应商接口-供应商地址
    private String supplierAdder;
}
