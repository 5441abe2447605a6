package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商基本信息
 */
@ApiModel(value="supplier_master_data供应商基本信息对象", description="供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable {

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * toElsAccount
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "toElsAccount")
    @KeyWord
    @SrmLength(max = 20)
    private String toElsAccount;

    /**
     * 采购方公司名
     */
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购方公司名")
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称")
    @KeyWord
    @SrmLength(max = 40)
    private String supplierName;

    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码")
    @KeyWord
    @SrmLength(max = 20)
    private String supplierCode;


    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 供应商类型
     */
    @TableField(value = "supplier_type")
    @ApiModelProperty(value = "供应商类型")
    @SrmLength(max = 100)
    private String supplierType;

    /**
     * 供应商级别ABCD
     */
    @TableField(value = "supplier_level")
    @ApiModelProperty(value = "供应商级别ABCD")
    @SrmLength(max = 100)
    private String supplierLevel;

    /**
     * 绩效评级ABCD
     */
    @TableField(value = "performance_level")
    @ApiModelProperty(value = "绩效评级ABCD")
    @Dict(dicCode = "performanceLevel")
    @SrmLength(max = 100)
    private String performanceLevel;

    /**
     * 币别
     */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别")
    @Dict(dicCode = "currencyInvoice")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码")
    @SrmLength(max = 20)
    private String taxCode;

    /**
     * 账户组
     */
    @TableField(value = "account_group")
    @ApiModelProperty(value = "账户组")
    @Dict(dicCode = "srmAccountGroup")
    @SrmLength(max = 4)
    private String accountGroup;

    /**
     * 付款条件
     */
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件")
    @SrmLength(max = 20)
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;

    /**
     * 付款条件描述
     */
    @TableField(value = "payment_clause_desc")
    @ApiModelProperty(value = "付款条件描述")
    @SrmLength(max = 200)
    @Dict(dicCode = "paymentTerm")
    private String paymentClauseDesc;

    /**
     * 客户指定
     */
    @TableField(value = "client")
    @ApiModelProperty(value = "客户指定")
    @Dict(dicCode = "yn")
    private String client;

    /**
     * 授权代理品牌
     */
    @TableField(value = "authorized_brand")
    @ApiModelProperty(value = "授权代理品牌")
    @SrmLength(max = 100)
    private String authorizedBrand;

    /**
     * 准入品类
     */
    @TableField(value = "access_category")
    @ApiModelProperty(value = "准入品类")
    private String accessCategory;

    /**
     * 状态
     */
    @TableField(value = "status")
    @ApiModelProperty(value = "状态")
    @Dict(dicCode = "suppierFreezeStatus")
    @SrmLength(max = 20)
    private String status;



    /**
     * 供应商组，采购组
     */
    @TableField(value = "supplier_group")
    @ApiModelProperty(value = "供应商组，采购组")
    @Dict(dicCode = "org_code = '${supplierGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",dicText = "org_name")
    private String supplierGroup;

    /**
     * 供应商分类
     */
    @TableField(value = "supplier_classify")
    @ApiModelProperty(value = "供应商分类")
    @Dict(dicCode = "supplierGroup")
    @SrmLength(max = 1000)
    private String supplierClassify;

    /**
     * 公司代码
     */
    @TableField(value = "company_code")
    @ApiModelProperty(value = "公司代码")
    @SrmLength(max = 100)
    private String companyCode;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    @SrmLength(max = 100)
    private String name;


    /**
     * 是否需要审批
     */
    @TableField(value = "is_need_audit")
    @ApiModelProperty(value = "是否需要审批")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isNeedAudit;

    /**
     * 是否协同
     */
    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "是否协同")
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String isNeedCoordination;

    /**
     * 其他部门 评估日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sah_other_eva_date")
    @ApiModelProperty(value = "其他部门 评估日期",position = 6)
    private Date sahOtherEvaDate;

    /**
     * 采购组
     */
    @TableField(value = "sah_purchase_group")
    @ApiModelProperty(value = "采购组",position = 25)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String sahPurchaseGroup;

    /**
     * 是否通过准入审核
     */
    @TableField(value = "sah_access_approve_status")
    @ApiModelProperty(value = "是否通过准入审核")
    @SrmLength(max = 100)
    private String sahAccessApproveStatus;

    /**
     * 内部评估
     */
    @TableField(value = "sah_internal_evaluation")
    @ApiModelProperty(value = "内部评估",position = 6)
    @Dict(dicCode = "internalEvaluation")
    private String sahInternalEvaluation;

    /**
     * 采购部门结果
     */
    @TableField(value = "sah_supplier_access_result")
    @ApiModelProperty(value = "采购部门结果",position = 6)
    @Dict(dicCode = "supplierAccessResult")
    private String sahSupplierAccessResult;

    /**
     * 采购部门 评估日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sah_purchase_eva_date")
    @ApiModelProperty(value = "采购部门 评估日期",position = 6)
    private Date sahPurchaseEvaDate;
    /**
     * 准入终审
     */
    @TableField(value = "sah_supplier_access_last_result")
    @ApiModelProperty(value = "准入终审",position = 6)
    @Dict(dicCode = "supplierAccessLastResult")
    private String sahSupplierAccessLastResult;
    /**
     * 供应商管理专员：评估人
     */
    @TableField(value = "sah_supplier_commissioner_assessor")
    @ApiModelProperty(value = "供应商管理专员：评估人",position = 6)
    private String sahSupplierCommissionerAssessor;
    /**
     * 供应商管理专员 评估日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sah_supplier_eva_date")
    @ApiModelProperty(value = "供应商管理专员 评估日期",position = 6)
    private Date sahSupplierEvaDate;
    /**
     * 预计年合作金额
     */
    @TableField(value = "sah_pre_cooperation_amount")
    @ApiModelProperty(value = "预计年合作金额",position = 6)
    @Dict(dicCode = "preCooperationAmount")
    private String sahPreCooperationAmount;


    /**
     * 营业执照
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "营业执照",position = 7)
    @TableField(value = "sv_business_license")
    private String svBusinessLicense;

    /**
     * 开票资料
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "开票资料",position = 8)
    @TableField(value = "sv_invoicing_data")
    private String svInvoicingData;

    /**
     * 财务报表
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "财务报表",position = 9)
    @TableField(value = "sv_financial_statements")
    private String svFinancialStatements;

    /**
     * 资质证书
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "资质证书",position = 12)
    @TableField(value = "sv_qualification_certificate")
    private String svQualificationCertificate;

    /**
     * 保密协议
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "保密协议",position = 13)
    @TableField(value = "sv_confidentiality_agreement")
    private String svConfidentialityAgreement;

    /**
     * 廉洁协议
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "廉洁协议",position = 14)
    @TableField(value = "sv_integrity_agreement")
    private String svIntegrityAgreement;

    /**
     * 质保协议
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "质保协议",position = 16)
    @TableField(value = "sv_warranty_agreement")
    private String svWarrantyAgreement;

    /**
     * 项目案例/合同
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "项目案例/合同")
    @TableField(value = "sv_project_case")
    private String svProjectCase;


    /**
     * The field is a String, not a boolean, so this "getIs" accessor keeps the bean property name
     * "isNeedAudit". Renaming it to "isNeedAudit()" would not make it a boolean accessor and would
     * change the property name that JSON binding and the "yn" dictionary translation see.
     */
    public String getIsNeedAudit() {
        return isNeedAudit;
    }

    /**
     * Pairs with getIsNeedAudit so the property reads and writes under the same name. Any value is
     * stored as given; there is no check against the "yn" dictionary here.
     */
    public void setIsNeedAudit(String isNeedAudit) {
        this.isNeedAudit = isNeedAudit;
    }


    /**
     * Same naming rule as getIsNeedAudit: a String property read through a "getIs" accessor. The
     * value is meant to be a code from "srmSupplierCoordinationWay", not a yes/no flag.
     */
    public String getIsNeedCoordination() {
        return isNeedCoordination;
    }

    public void setIsNeedCoordination(String isNeedCoordination) {
        this.isNeedCoordination = isNeedCoordination;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierStatus() {
        return supplierStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }


    public String getFlowId() {
        return flowId;
    }

    public String getSourceType() {
        return sourceType;
    }


    public String getSupplierType() {
        return supplierType;
    }

    public String getSupplierLevel() {
        return supplierLevel;
    }

    public String getPerformanceLevel() {
        return performanceLevel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getAccountGroup() {
        return accountGroup;
    }

    public String getPaymentClause() {
        return paymentClause;
    }

    public String getPaymentClauseDesc() {
        return paymentClauseDesc;
    }

    public String getClient() {
        return client;
    }

    public String getAuthorizedBrand() {
        return authorizedBrand;
    }

    /**
     * This value is not returned raw. It passes through formatString, so what callers and
     * serializers read may differ from the stored column value. The field has no SrmLength cap,
     * unlike most of its neighbours.
     */
    public String getAccessCategory() {
        return formatString(accessCategory);
    }

    public String getStatus() {
        return status;
    }

    /**
     * The raw org_code is returned. The Dict annotation on the field builds its lookup from
     * "${supplierGroup}", so this property name and that placeholder must stay in step.
     */
    public String getSupplierGroup() {
        return supplierGroup;
    }

    /**
     * Passed through formatString like accessCategory. The field allows up to 1000 characters, the
     * widest limit declared in this class.
     */
    public String getSupplierClassify() {
        return formatString(supplierClassify);
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getEnterpriseInfoRecordId() {
        return enterpriseInfoRecordId;
    }

    /**
     * fbk1 to fbk23 are all read through formatString. From fbk24 onward the getters return the
     * field directly. Moving a field between the two groups changes what callers see for the same
     * stored value.
     */
    public String getFbk1() {
        return formatString(fbk1);
    }

    public String getFbk2() {
        return formatString(fbk2);
    }

    public String getFbk3() {
        return formatString(fbk3);
    }

    public String getFbk4() {
        return formatString(fbk4);
    }

    public String getFbk5() {
        return formatString(fbk5);
    }

    public String getFbk6() {
        return formatString(fbk6);
    }

    public String getFbk7() {
        return formatString(fbk7);
    }

    public String getFbk8() {
        return formatString(fbk8);
    }

    public String getFbk9() {
        return formatString(fbk9);
    }

    public String getFbk10() {
        return formatString(fbk10);
    }

    /**
     * The name field carries a 100-character SrmLength limit but no TableField mapping. Its getter
     * also applies formatString, so the read value can differ from the one that was set.
     */
    public String getName() {
        return formatString(name);
    }

    public String getPrincipal() {
        return principal;
    }

    public String getExtendField() {
        return extendField;
    }

    /**
     * Formatted on read like the fbk and name getters, unlike the neighbouring audit and id
     * getters, which return raw values.
     */
    public String getAuditStrategy() {
        return formatString(auditStrategy);
    }

    public String getChangeInfoId() {
        return changeInfoId;
    }

    /**
     * This returns the stored Date object itself, not a copy. A caller that mutates it changes
     * this entity's value.
     */
    public Date getSupplierTermDate() {
        return supplierTermDate;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getReturnState() {
        return returnState;
    }

    public String getInterfaceMsg() {
        return interfaceMsg;
    }

    public String getLocalCurrency() {
        return localCurrency;
    }

    public String getSuccessPkId() {
        return successPkId;
    }

    public String getFbk11() {
        return formatString(fbk11);
    }

    public String getFbk12() {
        return formatString(fbk12);
    }

    public String getFbk13() {
        return formatString(fbk13);
    }

    public String getFbk14() {
        return formatString(fbk14);
    }

    public String getFbk15() {
        return formatString(fbk15);
    }

    public String getFbk16() {
        return formatString(fbk16);
    }

    public String getFbk17() {
        return formatString(fbk17);
    }

    public String getFbk18() {
        return formatString(fbk18);
    }

    public String getFbk19() {
        return formatString(fbk19);
    }

    public String getFbk20() {
        return formatString(fbk20);
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * The address, capital and category getters in this block go through formatString. The
     * identity fields around them, such as creditCode and legalPersonName, are returned unchanged.
     */
    public String getRegLocation() {
        return formatString(regLocation);
    }

    public String getActualCapitalCurrency() {
        return formatString(actualCapitalCurrency);
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getRegCapital() {
        return formatString(regCapital);
    }

    /**
     * This returns the same Date instance held by the entity. Changing it with setTime alters the
     * record.
     */
    public Date getEstablishTime() {
        return establishTime;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getBusinessCategory() {
        return formatString(businessCategory);
    }

    public String getPaymentObjectType() {
        return formatString(paymentObjectType);
    }

    public String getInternalCompanyCode() {
        return internalCompanyCode;
    }

    public String getBukrs() {
        return bukrs;
    }

    public String getTaxSort() {
        return taxSort;
    }

    public String getInvoiceType() {
        return formatString(invoiceType);
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getSapPaymentMethodCode() {
        return sapPaymentMethodCode;
    }

    public String getSapPaymentMethodName() {
        return sapPaymentMethodName;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public String getCoreCompetency() {
        return coreCompetency;
    }

    public String getCooperationStatus() {
        return cooperationStatus;
    }

    public String getAccessApproveResult() {
        return accessApproveResult;
    }

    public String getTransferAccount() {
        return transferAccount;
    }

    public String getCompanySize() {
        return companySize;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public String getSupplierInfoConfirmStatus() {
        return supplierInfoConfirmStatus;
    }

    public String getBusinessVolume() {
        return businessVolume;
    }

    public String getKeyCustomers() {
        return keyCustomers;
    }

    public String getKeyAchievements() {
        return keyAchievements;
    }

    public String getProjectExperience() {
        return projectExperience;
    }

    public String getIntellectualPropertyRight() {
        return intellectualPropertyRight;
    }

    public String getPrize() {
        return prize;
    }

    public String getFbk21() {
        return formatString(fbk21);
    }

    public String getFbk22() {
        return formatString(fbk22);
    }

    public String getFbk23() {
        return formatString(fbk23);
    }

    /**
     * This is the first of the fbk getters that skips formatString; fbk24 to fbk40 all return the
     * field as stored.
     */
    public String getFbk24() {
        return fbk24;
    }

    public String getFbk25() {
        return fbk25;
    }

    public String getFbk26() {
        return fbk26;
    }

    public String getFbk27() {
        return fbk27;
    }

    public String getFbk28() {
        return fbk28;
    }

    public String getFbk29() {
        return fbk29;
    }

    public String getFbk30() {
        return fbk30;
    }

    public String getFbk31() {
        return fbk31;
    }

    public String getFbk32() {
        return fbk32;
    }

    public String getFbk33() {
        return fbk33;
    }

    public String getFbk34() {
        return fbk34;
    }

    public String getFbk35() {
        return fbk35;
    }

    public String getFbk36() {
        return fbk36;
    }

    public String getFbk37() {
        return fbk37;
    }

    public String getFbk38() {
        return fbk38;
    }

    public String getFbk39() {
        return fbk39;
    }

    public String getFbk40() {
        return fbk40;
    }

    public String getConPosition() {
        return conPosition;
    }

    public String getConName() {
        return conName;
    }

    public String getConTelphone() {
        return conTelphone;
    }

    public String getConEmail() {
        return conEmail;
    }

    public String getSahAccessNumber() {
        return sahAccessNumber;
    }

    public String getSahAccessName() {
        return sahAccessName;
    }

    public String getSahToElsAccount() {
        return sahToElsAccount;
    }

    public String getSahSupplierName() {
        return sahSupplierName;
    }

    public String getSahSupplierClassify() {
        return sahSupplierClassify;
    }

    public String getSahSupplierClassifyName() {
        return sahSupplierClassifyName;
    }

    public String getSahPurchaseOrg() {
        return sahPurchaseOrg;
    }

    public String getSahPurchaseOrgName() {
        return sahPurchaseOrgName;
    }

    public String getSahCompany() {
        return sahCompany;
    }

    public String getSahApplyDept() {
        return sahApplyDept;
    }

    public String getSahApplyDeptName() {
        return sahApplyDeptName;
    }

    public String getSahCateCode() {
        return sahCateCode;
    }

    public String getSahCateName() {
        return sahCateName;
    }

    public String getSahRegulationType() {
        return sahRegulationType;
    }

    public String getSahIndustry() {
        return sahIndustry;
    }

    public String getSahWorkFlowType() {
        return sahWorkFlowType;
    }

    public String getSahAuditStatus() {
        return sahAuditStatus;
    }

    public String getSahRequiredAudit() {
        return sahRequiredAudit;
    }

    /**
     * None of the sahFbk getters apply formatString, so these values reach callers exactly as
     * stored, unlike the plain fbk1 to fbk23.
     */
    public String getSahFbk1() {
        return sahFbk1;
    }

    public String getSahFbk2() {
        return sahFbk2;
    }

    public String getSahFbk3() {
        return sahFbk3;
    }

    public String getSahFbk4() {
        return sahFbk4;
    }

    public String getSahFbk5() {
        return sahFbk5;
    }

    public String getSahFbk6() {
        return sahFbk6;
    }

    public String getSahFbk7() {
        return sahFbk7;
    }

    public String getSahFbk8() {
        return sahFbk8;
    }

    public String getSahFbk9() {
        return sahFbk9;
    }

    public String getSahFbk10() {
        return sahFbk10;
    }

    public String getSahFbk11() {
        return sahFbk11;
    }

    public String getSahFbk12() {
        return sahFbk12;
    }

    public String getSahFbk13() {
        return sahFbk13;
    }

    public String getSahFbk14() {
        return sahFbk14;
    }

    public String getSahFbk15() {
        return sahFbk15;
    }

    public String getSahFbk16() {
        return sahFbk16;
    }

    public String getSahFbk17() {
        return sahFbk17;
    }

    public String getSahFbk18() {
        return sahFbk18;
    }

    public String getSahFbk19() {
        return sahFbk19;
    }

    public String getSahFbk20() {
        return sahFbk20;
    }

    public String getSahFbk21() {
        return sahFbk21;
    }

    public String getSahPolicyDesc() {
        return sahPolicyDesc;
    }

    public String getSahPrincipal() {
        return sahPrincipal;
    }

    /**
     * This returns the mutable Date held by the entity, not a copy. The date fields that are
     * declared in this class serialize with a fixed GMT+8 zone and "yyyy-MM-dd HH:mm:ss" pattern,
     * independent of the server's default zone.
     */
    public Date getSahRequiredCompletionDate() {
        return sahRequiredCompletionDate;
    }
}
