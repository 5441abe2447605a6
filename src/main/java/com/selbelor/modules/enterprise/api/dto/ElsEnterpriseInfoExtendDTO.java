package com.selbelor.modules.enterprise.api.dto;

import lombok.Data;

/**
 * 企业信息表DTO
 */
@Data
public class ElsEnterpriseInfoExtendDTO extends ElsEnterpriseInfoDTO {


    /** 供应商编号 */
    private String supplierCode;

    /** 已注册 */
    private String registered;

    /** 内部供应商 */
    private String internalSupplier;

    /** 唯一供应商 */
    private String singleSupplier;

    /** 客户指定 */
    private String customerSpecified;

    /** 有无重大财务状况 */
    private String financialStatus;

    /** 法人证件号 */
    private String legalPersonIdNumber;

    /** 法人联系电话 */
    private String legalPersonPhone;

    /** 邮编 */
    private String postCode;

    /** 固话 */
    private String fixedPhone;

    /** 币种 */
    private String currency;

    /** 传真 */
    private String fax;

    /** 企业类别 */
    private String companyClassfy;

    /** 是否一般纳税人 */
    private String generalTaxpayer;

    /** 营业地址 */
    private String businessAddress;

    /** 产品性能 */
    private String productPerformance;

    /** 上级公司是否集团公司 */
    private String parentCompany;

    /** 上级公司名称 */
    private String parentCompanyName;

    /** 上级公司社会信用代码 */
    private String parentCompanyCreditCode;

    /** 所属集团名称 */
    private String primaryGroupName;

    /** 所属集团社会信用代码 */
    private String primaryGroupCreditCode;

}
