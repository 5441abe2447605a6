/*
 * Holds one row of a supplier filing report as a plain mutable bean. Each private field is tied by
 * a MyBatis-Plus @TableField annotation to a column name, and each field has a public setter and
 * getter that only assign or return it. No field has an initializer and no setter checks its
 * argument, so a field reads null until it is set, and null or empty strings are stored unchanged.
 * Every field is a String except createTime, which is a Date. A few fields also carry the
 * project's @Dict annotation, but nothing in this class reads those attributes. There is no shared
 * state and no required call order: the implicit no-argument constructor lets code create an
 * instance and then fill it through the setters.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;

import java.util.Date;

/***
 * @description 供应商备案统计表
 */
public class SupplierRecordReportVo {

    /**
     * 供应商ELS账号
     */
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 供应商简称
     */
    @TableField(value = "alias_name")
    private String aliasName;

    /**
     * 社会信用代码
     */
    @TableField(value = "credit_code")
    private String creditCode;

    /**
     * 法人名称
     */
    @TableField(value = "legal_person_name")
    private String legalPersonName;

    /**
     * 国家/地区
     */
    @TableField(value = "country")
    private String country;

    /**
     * 省/自治区
     */
    @TableField(value = "province")
    private String province;

    /**
     * 市/县
     */
    @TableField(value = "city")
    private String city;

    /**
     * 注册地址
     */
    @TableField(value = "reg_location")
    private String regLocation;

    /**
     * 注册资本
     */
    @TableField(value = "reg_capital")
    private String regCapital;

    @TableField(value = "fbk2")
    @Dict(dicCode = "_ft_gslb")
    private String fbk2;

    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * 供应商状态
     */
    @TableField(value = "supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;

    /**
     * 供应商绩效等级
     */
    @TableField(value = "performance_level")
    private String performanceLevel;

    /**
     * 供应商账户组
     */
    @TableField(value = "account_group")
    @Dict(dicCode = "accountGroup")
    private String accountGroup;

    /**
     * 服务范围
     */
    @TableField(value = "service_scope")
    private String serviceScope;

    /**
     * 冻结功能
     */
    @TableField(value = "frozen_function")
    private String frozenFunction;

    /**
     * 公司性质
     */
    @TableField(value = "company_nature")
    private String companyNature;

    /**
     * 客户端
     */
    @TableField(value = "client")
    private String client;

    /**
     * 公司规模
     */
    @TableField(value = "company_size")
    private String companySize;

    /**
     * 准入类别
     */
    @TableField(value = "access_category")
    private String accessCategory;

    /**
     * 供应商集团
     */
    @TableField(value = "supplier_group")
    private String supplierGroup;

    /**
     * 准入审批结果判定
     */
    @TableField(value = "access_approve_result")
    private String accessApproveResult;

    /**
     * 供应商分类
     */
    @TableField(value = "supplier_classify")
    private String supplierClassify;

    /**
     * 是否需要协调
     */
    @TableField(value = "is_need_coordination")
    private String isNeedCoordination;

    /**
     * 负责人
     */
    @TableField(value = "principal")
    private String principal;

    /**
     * 付款条款描述
     */
    @TableField(value = "payment_clause_desc")
    private String paymentClauseDesc;

    /**
     * 业务类别
     */
    @TableField(value = "business_category")
    private String businessCategory;

    /**
     * 付款对象类型
     */
    @TableField(value = "payment_object_type")
    private String paymentObjectType;

    /**
     * 合作状态
     */
    @TableField(value = "cooperation_status")
    private String cooperationStatus;

    /**
     * 公司代码
     */
    @TableField(value = "internal_company_code")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String internalCompanyCode;

    /**
     * 付款条款
     */
    @TableField(value = "payment_clause")
    private String paymentClause;

    /**
     * 纳税人分类
     */
    @TableField(value = "tax_sort")
    private String taxSort;

    /**
     * 发票类型
     */
    @TableField(value = "invoice_type")
    private String invoiceType;

    /**
     * fbk3 reads column fbk3, while accessFbk3 further down reads access_fbk3. These are two
     * separate values, and setting one never fills the other.
     */
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * 营业执照/统一信用代码证
     */
    @TableField(value = "business_license")
    private String businessLicense;

    /**
     * 开票资料
     */
    @TableField(value = "invoicing_data")
    private String invoicingData;

    /**
     * 财务报表
     */
    @TableField(value = "financial_statements")
    private String financialStatements;

    /**
     * 诚信廉洁承诺书
     */
    @TableField(value = "integrity_agreement")
    private String integrityAgreement;

    /**
     * 保密协议
     */
    @TableField(value = "confidentiality_agreement")
    private String confidentialityAgreement;

    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    private Date createTime;

    /**
     * 政策描述
     */
    @TableField(value = "policy_desc")
    private String policyDesc;

    /**
     * 品类编码
     */
    @TableField(value = "cate_code")
    private String cateCode;

    /**
     * 品类名称
     */
    @TableField(value = "cate_name")
    private String cateName;

    /**
     * fbk5 is declared before fbk4. The numbers in these names set no order the class relies on,
     * because each field is reached only through its own getter and setter.
     */
    @TableField(value = "fbk5")
    private String fbk5;

    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * 供应商分类ID
     */
    @TableField(value = "sa_supplier_classify")
    private String saSupplierClassify;

    /**
     * 供应商分类名称
     */
    @TableField(value = "sa_supplier_classify_name")
    private String saSupplierClassifyName;

    @TableField(value = "fbk16")
    private String fbk16;

    @TableField(value = "fbk15")
    private String fbk15;

    @TableField(value = "fbk9")
    private String fbk9;

    @TableField(value = "fbk8")
    private String fbk8;

    @TableField(value = "fbk13")
    private String fbk13;

    /**
     * 核心竞争力
     */
    @TableField(value = "core_competency")
    private String coreCompetency;

    @TableField(value = "fbk11")
    private String fbk11;

    /**
     * 所属采购组织
     */
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**
     * 所属准入申请部门
     */
    @TableField(value = "apply_dept_name")
    private String applyDeptName;

    @TableField(value = "access_fbk3")
    private String accessFbk3;

    @TableField(value = "fbk12")
    private String fbk12;

    /**
     * 准入合作状态
     */
    @TableField(value = "access_cooperation_status")
    private String accessCooperationStatus;

    /**
     * 供应商准入结果
     */
    @TableField(value = "supplier_access_result")
    private String supplierAccessResult;

    /**
     * 预计合作金额
     */
    @TableField(value = "pre_cooperation_amount")
    private String preCooperationAmount;

    /**
     * fbk20 through fbk33 end the field list. Their numbers skip values (there is no fbk21 or
     * fbk27), so a column such as fbk21 has no field in this class.
     */
    @TableField(value = "fbk20")
    private String fbk20;

    @TableField(value = "fbk26")
    private String fbk26;

    @TableField(value = "fbk28")
    private String fbk28;

    @TableField(value = "fbk30")
    private String fbk30;

    @TableField(value = "fbk32")
    private String fbk32;

    @TableField(value = "fbk33")
    private String fbk33;

    /**
     * Each setter below stores its argument as given, with no trimming, checking or conversion.
     * The final modifier only stops the parameter from being reassigned inside the method and
     * means nothing to the caller. Setters return void, so calls cannot be chained.
     */
    public void setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setAliasName(final String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCreditCode(final String creditCode) {
        this.creditCode = creditCode;
    }

    public void setLegalPersonName(final String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public void setProvince(final String province) {
        this.province = province;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setRegLocation(final String regLocation) {
        this.regLocation = regLocation;
    }

    /**
     * Registered capital is kept as text, so any string is accepted without a numeric check.
     * Comparing two such values with compareTo puts "900" after "1000", so parse them before
     * ordering or doing arithmetic.
     */
    public void setRegCapital(final String regCapital) {
        this.regCapital = regCapital;
    }

    public void setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setSupplierStatus(final String supplierStatus) {
        this.supplierStatus = supplierStatus;
    }

    public void setPerformanceLevel(final String performanceLevel) {
        this.performanceLevel = performanceLevel;
    }

    public void setAccountGroup(final String accountGroup) {
        this.accountGroup = accountGroup;
    }

    public void setServiceScope(final String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public void setFrozenFunction(final String frozenFunction) {
        this.frozenFunction = frozenFunction;
    }

    public void setCompanyNature(final String companyNature) {
        this.companyNature = companyNature;
    }

    public void setClient(final String client) {
        this.client = client;
    }

    public void setCompanySize(final String companySize) {
        this.companySize = companySize;
    }

    public void setAccessCategory(final String accessCategory) {
        this.accessCategory = accessCategory;
    }

    public void setSupplierGroup(final String supplierGroup) {
        this.supplierGroup = supplierGroup;
    }

    public void setAccessApproveResult(final String accessApproveResult) {
        this.accessApproveResult = accessApproveResult;
    }

    public void setSupplierClassify(final String supplierClassify) {
        this.supplierClassify = supplierClassify;
    }

    /**
     * The field is a String, not a boolean, so "Y", "1" and "true" are all kept as different text.
     * By JavaBeans naming, this setter and getIsNeedCoordination form the property
     * isNeedCoordination: "get" is stripped and "IsNeedCoordination" loses its leading capital.
     */
    public void setIsNeedCoordination(final String isNeedCoordination) {
        this.isNeedCoordination = isNeedCoordination;
    }

    public void setPrincipal(final String principal) {
        this.principal = principal;
    }

    public void setPaymentClauseDesc(final String paymentClauseDesc) {
        this.paymentClauseDesc = paymentClauseDesc;
    }

    public void setBusinessCategory(final String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public void setPaymentObjectType(final String paymentObjectType) {
        this.paymentObjectType = paymentObjectType;
    }

    public void setCooperationStatus(final String cooperationStatus) {
        this.cooperationStatus = cooperationStatus;
    }

    public void setInternalCompanyCode(final String internalCompanyCode) {
        this.internalCompanyCode = internalCompanyCode;
    }

    public void setPaymentClause(final String paymentClause) {
        this.paymentClause = paymentClause;
    }

    public void setTaxSort(final String taxSort) {
        this.taxSort = taxSort;
    }

    public void setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
    }

    public void setBusinessLicense(final String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setInvoicingData(final String invoicingData) {
        this.invoicingData = invoicingData;
    }

    public void setFinancialStatements(final String financialStatements) {
        this.financialStatements = financialStatements;
    }

    public void setIntegrityAgreement(final String integrityAgreement) {
        this.integrityAgreement = integrityAgreement;
    }

    public void setConfidentialityAgreement(final String confidentialityAgreement) {
        this.confidentialityAgreement = confidentialityAgreement;
    }

    /**
     * Only the reference is stored, not a copy. Because Date is mutable, a later setTime on the
     * passed object shows up through getCreateTime.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setPolicyDesc(final String policyDesc) {
        this.policyDesc = policyDesc;
    }

    public void setCateCode(final String cateCode) {
        this.cateCode = cateCode;
    }

    public void setCateName(final String cateName) {
        this.cateName = cateName;
    }

    public void setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
    }

    public void setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setSaSupplierClassify(final String saSupplierClassify) {
        this.saSupplierClassify = saSupplierClassify;
    }

    public void setSaSupplierClassifyName(final String saSupplierClassifyName) {
        this.saSupplierClassifyName = saSupplierClassifyName;
    }

    public void setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
    }

    public void setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
    }

    public void setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
    }

    public void setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
    }

    public void setCoreCompetency(final String coreCompetency) {
        this.coreCompetency = coreCompetency;
    }

    public void setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
    }

    public void setPurchaseOrg(final String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setApplyDeptName(final String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    /**
     * Sets the value for column access_fbk3; it does not touch fbk3.
     */
    public void setAccessFbk3(final String accessFbk3) {
        this.accessFbk3 = accessFbk3;
    }

    public void setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
    }

    public void setAccessCooperationStatus(final String accessCooperationStatus) {
        this.accessCooperationStatus = accessCooperationStatus;
    }

    public void setSupplierAccessResult(final String supplierAccessResult) {
        this.supplierAccessResult = supplierAccessResult;
    }

    /**
     * The expected amount is a String, so the setter accepts "12.50", "" or non-numeric text
     * alike. Convert it before summing, because adding Strings joins them: "10" + "5" gives "105".
     */
    public void setPreCooperationAmount(final String preCooperationAmount) {
        this.preCooperationAmount = preCooperationAmount;
    }

    public void setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
    }

    public void setFbk26(final String fbk26) {
        this.fbk26 = fbk26;
    }

    public void setFbk28(final String fbk28) {
        this.fbk28 = fbk28;
    }

    public void setFbk30(final String fbk30) {
        this.fbk30 = fbk30;
    }

    public void setFbk32(final String fbk32) {
        this.fbk32 = fbk32;
    }

    /**
     * setFbk33 is the last setter, and like all the others it keeps no other state in step.
     */
    public void setFbk33(final String fbk33) {
        this.fbk33 = fbk33;
    }

    /**
     * Getters return the field exactly as stored, which is null until it is set. Each name is
     * "get" plus the field name with its first letter capitalized, which JavaBeans-based tools
     * turn back into the property name; for example, getToElsAccount gives toElsAccount.
     */
    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getLegalPersonName() {
        return legalPersonName;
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

    public String getRegLocation() {
        return regLocation;
    }

    /**
     * Returns the capital text unparsed, so callers must handle null, an empty string and
     * non-numeric values themselves.
     */
    public String getRegCapital() {
        return regCapital;
    }

    /**
     * Returns the stored fbk2 value. Nothing here converts it through the _ft_gslb dictionary
     * code.
     */
    public String getFbk2() {
        return fbk2;
    }

    public String getFbk1() {
        return fbk1;
    }

    /**
     * Returns the raw status value, not any label tied to the srmSupplierStatus code.
     */
    public String getSupplierStatus() {
        return supplierStatus;
    }

    public String getPerformanceLevel() {
        return performanceLevel;
    }

    public String getAccountGroup() {
        return accountGroup;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public String getFrozenFunction() {
        return frozenFunction;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public String getClient() {
        return client;
    }

    public String getCompanySize() {
        return companySize;
    }

    public String getAccessCategory() {
        return accessCategory;
    }

    public String getSupplierGroup() {
        return supplierGroup;
    }

    public String getAccessApproveResult() {
        return accessApproveResult;
    }

    public String getSupplierClassify() {
        return supplierClassify;
    }

    /**
     * Through JavaBeans naming this getter exposes the property isNeedCoordination, keeping the
     * leading "is" because the field is a String and not a boolean read through an is-method.
     */
    public String getIsNeedCoordination() {
        return isNeedCoordination;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getPaymentClauseDesc() {
        return paymentClauseDesc;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public String getPaymentObjectType() {
        return paymentObjectType;
    }

    public String getCooperationStatus() {
        return cooperationStatus;
    }

    public String getInternalCompanyCode() {
        return internalCompanyCode;
    }

    public String getPaymentClause() {
        return paymentClause;
    }

    public String getTaxSort() {
        return taxSort;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getInvoicingData() {
        return invoicingData;
    }

    public String getFinancialStatements() {
        return financialStatements;
    }

    public String getIntegrityAgreement() {
        return integrityAgreement;
    }

    public String getConfidentialityAgreement() {
        return confidentialityAgreement;
    }

    /**
     * Returns the same Date object held in the field, so changing it through setTime also changes
     * what this bean holds.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getPolicyDesc() {
        return policyDesc;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getSaSupplierClassify() {
        return saSupplierClassify;
    }

    public String getSaSupplierClassifyName() {
        return saSupplierClassifyName;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getCoreCompetency() {
        return coreCompetency;
    }

    public String getFbk11() {
        return fbk11;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    /**
     * Reads back the access_fbk3 value, which is independent of getFbk3.
     */
    public String getAccessFbk3() {
        return accessFbk3;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getAccessCooperationStatus() {
        return accessCooperationStatus;
    }

    public String getSupplierAccessResult() {
        return supplierAccessResult;
    }

    /**
     * Returns the amount as text with no rounding or scale, for example "12.50" exactly as set.
     */
    public String getPreCooperationAmount() {
        return preCooperationAmount;
    }

    public String getFbk20() {
        return fbk20;
    }

    public String getFbk26() {
        return fbk26;
    }

    public String getFbk28() {
        return fbk28;
    }

    public String getFbk30() {
        return fbk30;
    }

    public String getFbk32() {
        return fbk32;
    }

    /**
     * getFbk33 is the last accessor, and it returns the fbk33 column value unchanged.
     */
    public String getFbk33() {
        return fbk33;
    }
}
