/*
 * Holds a supplier's bank account details as a Lombok bean built on SupplierBankInfoDTO, adding
 * location, account, bank-code, scanned-file and free-form fields. Most text fields carry an
 * SrmLength annotation with a display title and i18n key. Their max is 100, except filePath at
 * 1000. Lombok generates getters, chainable setters, equals, hashCode and toString.
 */
package com.selbelor.modules.enterprise.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * Because equals and hashCode skip the superclass, two instances that differ only in fields
 * inherited from SupplierBankInfoDTO compare equal and hash alike. Sets or map keys of these
 * objects can therefore merge such records. Generated setters return this instance so calls can be
 * chained.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierBankInfoVo extends SupplierBankInfoDTO {

    /**
     * A fixed value keeps the serialization identifier stable when fields are added or removed,
     * rather than letting the JVM derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String headId;
    private String toElsAccount;
    /**
     * 序号
     */
    private String itemNumber;
    /**
     * 开户国家
     */
    @SrmLength(max = 100, scopeTitle = "银行国家", scopeI18key = "i18n_title_bankCountry")
    private String bankCountry;
    /**
     * 开户地区（省）
     */
    @SrmLength(max = 100, scopeTitle = "银行地区", scopeI18key = "i18n_field_WEnM_45c146a0")
    private String bankProvince;
    /**
     * 开户城市
     */
    @SrmLength(max = 100, scopeTitle = "银行城市", scopeI18key = "i18n_title_bankCity")
    private String bankCity;
    /**
     * 开户行全称
     */
    @SrmLength(max = 100, scopeTitle = "开户行全称", scopeI18key = "i18n_title_bankBranchName")
    private String bankBranchName;
    /**
     * 银行账号
     */
    @SrmLength(max = 100, scopeTitle = "银行账号", scopeI18key = "i18n_field_bankAccount")
    private String bankAccount;
    /**
     * 银行账号名称
     */
    @SrmLength(max = 100, scopeTitle = "银行账号名称", scopeI18key = "i18n_title_bankAccountName")
    private String bankAccountName;

    /**
     * 合作银行类型
     */
    @SrmLength(max = 100, scopeTitle = "合作银行类型", scopeI18key = "i18n_title_cooperationBankType")
    private String cooperationBankType;

    /**
     * 银行代码
     */
    @SrmLength(max = 100, scopeTitle = "银行代码", scopeI18key = "i18n_title_bankCode")
    private String bankCode;
    /**
     * IBAN（国际银行帐户号码）
     */
    @SrmLength(max = 100, scopeTitle = "IBAN（国际银行帐户号码）", scopeI18key = "i18n_title_bankCodeIBAN")
    private String iban;
    /**
     * SWIFT CODE（银行国际代码）
     */
    @SrmLength(max = 100, scopeTitle = "SWIFT CODE（银行国际代码）", scopeI18key = "i18n_title_swiftCode")
    private String swiftCode;
    /**
     * 开户资料扫描件名称
     */
    @SrmLength(max = 100, scopeTitle = "开户资料扫描件名称", scopeI18key = "i18n_title_openAccountScannedName")
    private String fileName;
    /**
     * 开户资料扫描件地址
     */
    @SrmLength(max = 1000, scopeTitle = "开户资料扫描件地址", scopeI18key = "i18n_title_openAccountScannedPath")
    private String filePath;
    /**
     * 银行账户方法信息备注
     */
    private String remark;

    /**
     * 拓展字段信息
     */
    private Object extendFields;

    /**
     * Thirty String fields, fbk1 through fbk30, follow with no SrmLength annotation. Each gets
     * Lombok accessors and takes part in equals and hashCode.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    private String fbk21;

    private String fbk22;

    private String fbk23;

    private String fbk24;

    private String fbk25;

    private String fbk26;

    private String fbk27;

    private String fbk28;

    private String fbk29;

    private String fbk30;
}
