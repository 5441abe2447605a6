/*
 * Holds one row of a supplier record report for Excel export or import through EasyExcel, with one
 * private field per column. Each field's @ExcelProperty index fixes its column position (0 through
 * 64, one field per index), and its value fixes the header text. The report mixes supplier master
 * data, attachment columns, access-approval details and capability ratings. All fields are String
 * except createTime, which is a Date. The only shared state is the field values, filled through
 * the setters and read back through the getters, with no required call order.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;

import java.util.Date;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Every field is private and
 * reachable only through the setters and getters below, which follow the column order from index 0
 * to 64.
 */
public class SupplierRecordReportExcelVo {

    /**
     * 是否通过准入审批
     */
    @ExcelProperty(value = "是否通过准入审批", index = 0)
    private String accessApproveResult;

    /**
     * 供应商账号
     */
    @ExcelProperty(value = "供应商账号", index = 1)
    private String toElsAccount;

    /**
     * SAP编码
     */
    @ExcelProperty(value = "SAP编码", index = 2)
    private String supplierCode;

    /**
     * 企业名称
     */
    @ExcelProperty(value = "企业名称", index = 3)
    private String supplierName;

    /**
     * 简称
     */
    @ExcelProperty(value = "简称", index = 4)
    private String aliasName;

    /**
     * 信用代码
     */
    @ExcelProperty(value = "信用代码", index = 5)
    private String creditCode;

    /**
     * 法人
     */
    @ExcelProperty(value = "法人", index = 6)
    private String legalPersonName;

    /**
     * 国家
     */
    @ExcelProperty(value = "国家", index = 7)
    private String country;

    /**
     * 省份
     */
    @ExcelProperty(value = "省份", index = 8)
    private String province;

    /**
     * 市
     */
    @ExcelProperty(value = "市", index = 9)
    private String city;

    /**
     * 注册地址
     */
    @ExcelProperty(value = "注册地址", index = 10)
    private String regLocation;

    /**
     * 注册资金
     */
    @ExcelProperty(value = "注册资金", index = 11)
    private String regCapital;

    /**
     * 公司类别
     */
    @ExcelProperty(value = "公司类别", index = 12)
    private String fbk2Lb;

    /**
     * 供应商类型
     */
    @Dict(dicCode = "_ft_gslb")
    @ExcelProperty(value = "供应商类型", index = 13)
    private String fbk2;

    /**
     * 引入渠道或场景
     */
    @ExcelProperty(value = "引入渠道或场景", index = 14)
    private String fbk1;

    /**
     * 供应商状态
     */
    @Dict(dicCode = "srmSupplierStatus")
    @ExcelProperty(value = "供应商状态", index = 15)
    private String supplierStatus;

    /**
     * 绩效等级
     */
    @ExcelProperty(value = "绩效等级", index = 16)
    private String performanceLevel;

    /**
     * 供应商账户组
     */
    @Dict(dicCode = "accountGroup")
    @ExcelProperty(value = "供应商账户组", index = 17)
    private String accountGroup;

    /**
     * 服务范围
     */
    @ExcelProperty(value = "服务范围", index = 18)
    private String serviceScope;

    /**
     * 冻结功能
     */
    @ExcelProperty(value = "冻结功能", index = 19)
    private String frozenFunction;

    /**
     * 公司性质
     */
    @ExcelProperty(value = "公司性质", index = 20)
    private String companyNature;

    /**
     * 客户指定
     */
    @ExcelProperty(value = "客户指定", index = 21)
    private String client;

    /**
     * 公司规模
     */
    @ExcelProperty(value = "公司规模", index = 22)
    private String companySize;

    /**
     * 准入品类
     */
    @ExcelProperty(value = "准入品类", index = 23)
    private String accessCategory;

    /**
     * 采购组
     */
    @ExcelProperty(value = "采购组", index = 24)
    private String supplierGroup;

    /**
     * 主营业务品类
     */
    @ExcelProperty(value = "主营业务品类", index = 25)
    private String supplierClassify;

    /**
     * 供应商协同方式
     */
    @ExcelProperty(value = "供应商协同方式", index = 26)
    private String isNeedCoordination;

    /**
     * 采购负责人
     */
    @ExcelProperty(value = "采购负责人", index = 27)
    private String principal;

    /**
     * ERP付款条件名称
     */
    @ExcelProperty(value = "ERP付款条件名称", index = 28)
    private String paymentClauseDesc;

    /**
     * 经营类别
     */
    @ExcelProperty(value = "经营类别", index = 29)
    private String businessCategory;

    /**
     * 付款对象类型
     */
    @ExcelProperty(value = "付款对象类型", index = 30)
    private String paymentObjectType;

    /**
     * 供应商合作状态
     */
    @ExcelProperty(value = "供应商合作状态", index = 31)
    private String cooperationStatus;

    /**
     * 内部供应商对应的公司代码
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ExcelProperty(value = "内部供应商对应的公司代码", index = 32)
    private String internalCompanyCode;

    /**
     * ERP付款条件编码
     */
    @ExcelProperty(value = " ERP付款条件编码", index = 33)
    private String paymentClause;

    /**
     * 税分类
     */
    @ExcelProperty(value = "税分类", index = 34)
    private String taxSort;

    /**
     * 发票类型
     */
    @ExcelProperty(value = "发票类型", index = 35)
    private String invoiceType;

    /**
     * 主营业务品类名称
     */
    @ExcelProperty(value = "主营业务品类名称", index = 36)
    private String fbk3;

    /**
     * 营业执照
     */
    @ExcelProperty(value = "营业执照", index = 37)
    private String businessLicense;

    /**
     * 开票资料
     */
    @ExcelProperty(value = "开票资料", index = 38)
    private String invoicingData;

    /**
     * 财务报表
     */
    @ExcelProperty(value = "财务报表", index = 39)
    private String financialStatements;

    /**
     * 廉洁承诺书
     */
    @ExcelProperty(value = "廉洁承诺书", index = 40)
    private String integrityAgreement;

    /**
     * 保密承诺书
     */
    @ExcelProperty(value = "保密承诺书", index = 41)
    private String confidentialityAgreement;

    /**
     * 核心能力
     */
    @ExcelProperty(value = "核心能力", index = 42)
    private String coreCompetency;

    /**
     * 申请日期
     */
    @ExcelProperty(value = "申请日期", index = 43)
    @JSONField(format = "yyyy-MM-dd")
    private Date createTime;

    /**
     * 准入策略
     */
    @ExcelProperty(value = "准入策略", index = 44)
    private String policyDesc;

    /**
     * 准入品类
     */
    @ExcelProperty(value = "准入品类", index = 45)
    private String cateCode;

    /**
     * 准入品类名称
     */
    @ExcelProperty(value = "准入品类名称", index = 46)
    private String cateName;

    /**
     * 首次合作项目
     */
    @ExcelProperty(value = "首次合作项目", index = 47)
    private String fbk11;

    /**
     * 申请组织
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ExcelProperty(value = "申请组织", index = 48)
    private String purchaseOrg;

    /**
     * 需求部门
     */
    @ExcelProperty(value = "需求部门", index = 49)
    private String applyDeptName;

    /**
     * 目的
     */
    @ExcelProperty(value = "目的", index = 50)
    private String accessFbk3;

    /**
     * 供应商类型
     */
    @ExcelProperty(value = "供应商类型", index = 51)
    private String saSupplierClassify;

    /**
     * 统一社会信用代码/身份证ID
     */
    @ExcelProperty(value = "统一社会信用代码/身份证ID", index = 52)
    private String fbk9;

    /**
     * 供应商经营范围
     */
    @ExcelProperty(value = "供应商经营范围", index = 53)
    private String fbk8;

    /**
     * 商务条件说明
     */
    @ExcelProperty(value = "商务条件说明", index = 54)
    private String fbk13;

    /**
     * 准入审核评分结果
     */
    @ExcelProperty(value = "准入审核评分结果", index = 55)
    private String fbk12;

    /**
     * 合作状态
     */
    @ExcelProperty(value = "合作状态", index = 56)
    private String accessCooperationStatus;

    /**
     * 采购组织:评估结果
     */
    @ExcelProperty(value = "采购组织:评估结果", index = 57)
    private String supplierAccessResult;

    /**
     * 预计年合作金
     */
    @ExcelProperty(value = "预计年合作金", index = 58)
    private String preCooperationAmount;

    /**
     * 商务能力
     */
    @ExcelProperty(value = "商务能力", index = 59)
    private String fbk20;

    /**
     * 交付能力
     */
    @ExcelProperty(value = "交付能力", index = 60)
    private String fbk26;

    /**
     * 成本能力
     */
    @ExcelProperty(value = "成本能力", index = 61)
    private String fbk28;

    /**
     * 技术能力
     */
    @ExcelProperty(value = "技术能力", index = 62)
    private String fbk30;

    /**
     * 质量能力
     */
    @ExcelProperty(value = "质量能力", index = 63)
    private String fbk32;

    /**
     * 服务能力
     */
    @ExcelProperty(value = "服务能力", index = 64)
    private String fbk33;

    /**
     * Column 0. Like every setter here, it stores the argument exactly as given, with no trimming,
     * validation or null check, so a null argument stays null in the row.
     */
    public void setAccessApproveResult(String accessApproveResult) {
        this.accessApproveResult = accessApproveResult;
    }

    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    /**
     * Column 2 holds supplierCode, which is a separate field from toElsAccount in column 1 and
     * creditCode in column 5; setting one never fills the others.
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegLocation(String regLocation) {
        this.regLocation = regLocation;
    }

    /**
     * Column 11. The registered capital is kept as a String, so it goes into the sheet as text,
     * not as a numeric cell, and any unit or formatting in the value is kept.
     */
    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    /**
     * Column 12 holds fbk2Lb, which is separate from fbk2 in column 13; each must be set on its
     * own.
     */
    public void setFbk2Lb(String fbk2Lb) {
        this.fbk2Lb = fbk2Lb;
    }

    public void setFbk2(String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk1(String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setSupplierStatus(String supplierStatus) {
        this.supplierStatus = supplierStatus;
    }

    public void setPerformanceLevel(String performanceLevel) {
        this.performanceLevel = performanceLevel;
    }

    public void setAccountGroup(String accountGroup) {
        this.accountGroup = accountGroup;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public void setFrozenFunction(String frozenFunction) {
        this.frozenFunction = frozenFunction;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    /**
     * Column 23 has the header 准入品类, the same header as cateCode in column 45. Code that maps the
     * sheet by header text cannot tell the two apart, so the explicit index is what separates
     * them.
     */
    public void setAccessCategory(String accessCategory) {
        this.accessCategory = accessCategory;
    }

    public void setSupplierGroup(String supplierGroup) {
        this.supplierGroup = supplierGroup;
    }

    public void setSupplierClassify(String supplierClassify) {
        this.supplierClassify = supplierClassify;
    }

    /**
     * Although the name reads like a flag, the field is a String and maps to the 供应商协同方式 column
     * (24 is supplierGroup; this is 26).
     */
    public void setIsNeedCoordination(String isNeedCoordination) {
        this.isNeedCoordination = isNeedCoordination;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    /**
     * Column 28 holds the payment-term name, while the matching code is paymentClause in column
     * 33. The two are set independently, so nothing keeps them consistent.
     */
    public void setPaymentClauseDesc(String paymentClauseDesc) {
        this.paymentClauseDesc = paymentClauseDesc;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public void setPaymentObjectType(String paymentObjectType) {
        this.paymentObjectType = paymentObjectType;
    }

    public void setCooperationStatus(String cooperationStatus) {
        this.cooperationStatus = cooperationStatus;
    }

    public void setInternalCompanyCode(String internalCompanyCode) {
        this.internalCompanyCode = internalCompanyCode;
    }

    /**
     * Column 33. Its header text starts with a space (" ERP付款条件编码"), so any lookup by header name
     * has to include that space to match.
     */
    public void setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
    }

    public void setTaxSort(String taxSort) {
        this.taxSort = taxSort;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Column 36 holds fbk3 with header 主营业务品类名称. It is distinct from accessFbk3 in column 50,
     * which has a different header.
     */
    public void setFbk3(String fbk3) {
        this.fbk3 = fbk3;
    }

    /**
     * Columns 37 through 41 (business license, invoicing data, financial statements and the two
     * agreements) are all plain Strings. The row holds whatever text the caller sets, not file
     * content.
     */
    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setInvoicingData(String invoicingData) {
        this.invoicingData = invoicingData;
    }

    public void setFinancialStatements(String financialStatements) {
        this.financialStatements = financialStatements;
    }

    public void setIntegrityAgreement(String integrityAgreement) {
        this.integrityAgreement = integrityAgreement;
    }

    public void setConfidentialityAgreement(String confidentialityAgreement) {
        this.confidentialityAgreement = confidentialityAgreement;
    }

    public void setCoreCompetency(String coreCompetency) {
        this.coreCompetency = coreCompetency;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setPolicyDesc(String policyDesc) {
        this.policyDesc = policyDesc;
    }

    /**
     * Column 45, which shares the header 准入品类 with accessCategory in column 23 (see
     * setAccessCategory).
     */
    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    /**
     * Column 46 holds the category name for cateCode in column 45. Both are set separately, and
     * neither setter derives one from the other.
     */
    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setFbk11(String fbk11) {
        this.fbk11 = fbk11;
    }

    public void setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public void setAccessFbk3(String accessFbk3) {
        this.accessFbk3 = accessFbk3;
    }

    /**
     * Column 51 has the header 供应商类型, which is also the header of fbk2 in column 13. As with the
     * 准入品类 pair, only the index distinguishes the two columns.
     */
    public void setSaSupplierClassify(String saSupplierClassify) {
        this.saSupplierClassify = saSupplierClassify;
    }

    /**
     * Column 52 has the header for a credit code or ID number. It is a separate field from
     * creditCode in column 5, so the two can hold different values in one row.
     */
    public void setFbk9(String fbk9) {
        this.fbk9 = fbk9;
    }

    public void setFbk8(String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk13(String fbk13) {
        this.fbk13 = fbk13;
    }

    public void setFbk12(String fbk12) {
        this.fbk12 = fbk12;
    }

    public void setAccessCooperationStatus(String accessCooperationStatus) {
        this.accessCooperationStatus = accessCooperationStatus;
    }

    public void setSupplierAccessResult(String supplierAccessResult) {
        this.supplierAccessResult = supplierAccessResult;
    }

    /**
     * Column 58 holds the expected yearly amount as a String, so the sheet receives text. Summing
     * or sorting it as a number requires parsing elsewhere.
     */
    public void setPreCooperationAmount(String preCooperationAmount) {
        this.preCooperationAmount = preCooperationAmount;
    }

    /**
     * Columns 59 through 64 (fbk20, fbk26, fbk28, fbk30, fbk32, fbk33) hold the six capability
     * ratings and are the last columns. A new column added after them would take index 65.
     */
    public void setFbk20(String fbk20) {
        this.fbk20 = fbk20;
    }

    public void setFbk26(String fbk26) {
        this.fbk26 = fbk26;
    }

    public void setFbk28(String fbk28) {
        this.fbk28 = fbk28;
    }

    public void setFbk30(String fbk30) {
        this.fbk30 = fbk30;
    }

    public void setFbk32(String fbk32) {
        this.fbk32 = fbk32;
    }

    /**
     * Column 64, the highest index in use.
     */
    public void setFbk33(String fbk33) {
        this.fbk33 = fbk33;
    }

    /**
     * Each getter returns the stored field directly, with no default in place of null, so an unset
     * column reads back as null.
     */
    public String getAccessApproveResult() {
        return accessApproveResult;
    }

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
     * Returns the capital exactly as stored in column 11, as text; no numeric conversion is
     * applied.
     */
    public String getRegCapital() {
        return regCapital;
    }

    public String getFbk2Lb() {
        return fbk2Lb;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk1() {
        return fbk1;
    }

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

    public String getSupplierClassify() {
        return supplierClassify;
    }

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

    /**
     * Returns the ERP payment-term code from column 33. The name is held separately in
     * paymentClauseDesc, column 28.
     */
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

    public String getCoreCompetency() {
        return coreCompetency;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this row's
     * value in column 43.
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

    public String getFbk11() {
        return fbk11;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public String getAccessFbk3() {
        return accessFbk3;
    }

    /**
     * Returns column 51, not fbk2 in column 13, even though both carry the header 供应商类型.
     */
    public String getSaSupplierClassify() {
        return saSupplierClassify;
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
     * Returns the expected yearly amount as stored text from column 58.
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
     * Returns the last column, index 64. Together with the other 64 getters, it covers every
     * column of the row.
     */
    public String getFbk33() {
        return fbk33;
    }
}
