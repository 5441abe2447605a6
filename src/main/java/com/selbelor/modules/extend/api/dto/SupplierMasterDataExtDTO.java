/*
 * Holds one extended supplier master-data record as a flat set of string fields plus one date,
 * moved between layers with no logic of its own. Each field has a plain getter and a setter that
 * stores the argument and returns the same instance, so calls can be chained. Status-like fields
 * keep numeric codes as strings, and their meanings are written only in the field labels. The ten
 * fbk setters override methods declared by BaseDTO, so writes made through a BaseDTO reference
 * land in this class's fields. No method checks its input: null, empty or out-of-range values are
 * stored and returned exactly as given.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 供应商主数据扩展字段
 */
@Data
@Accessors(
        chain = true
)
public class SupplierMasterDataExtDTO extends BaseDTO {
    /**
     * If instances go through Java serialization, this value is compared with the stored form, so
     * changing it makes earlier stored copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the other labelled fields, its label is just the field name, not a description.
     */
    @FieldDescribe(name = "toElsAccount")
    private String toElsAccount;

    /**
     * 采购方公司名
     */
    @FieldDescribe(name = "采购方公司名")
    private String purchaseName;

    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**
     * 供应商ERP编码
     */
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    /**
     * 供应商状态:0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商
     */
    @FieldDescribe(name = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    private String supplierStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;

    /**
     * 流程id
     */
    @FieldDescribe(name = "流程id")
    private String flowId;

    /**
     * SourceType
     */
    @FieldDescribe(name = "来源类型：0：公开注册、1：邀请注册、2：采购代注册")
    private String sourceType;

    /**
     * 供应商类型
     */
    @FieldDescribe(name = "供应商类型")
    private String supplierType;

    /**
     * 供应商级别ABCD
     */
    @FieldDescribe(name = "供应商级别ABCD")
    private String supplierLevel;

    /**
     * 绩效评级ABCD
     */
    @FieldDescribe(name = "绩效评级ABCD")
    private String performanceLevel;

    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * 税码
     */
    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * 账户组
     */
    @FieldDescribe(name = "账户组")
    private String accountGroup;

    /**
     * 付款条件
     */
    @FieldDescribe(name = "付款条件")
    private String paymentClause;

    /**
     * 付款条件描述
     */
    @FieldDescribe(name = "付款条件描述")
    private String paymentClauseDesc;

    /**
     * 冻结功能
     */
    @FieldDescribe(name = "冻结功能")
    private String frozenFunction;

    /**
     * 客户指定
     */
    @FieldDescribe(name = "客户指定")
    private String client;

    /**
     * 授权代理品牌
     */
    @FieldDescribe(name = "授权代理品牌")
    private String authorizedBrand;

    /**
     * 准入品类
     */
    @FieldDescribe(name = "准入品类")
    private String accessCategory;
    /**
     * 状态
     */
    @FieldDescribe(name = "状态")
    private String status;

    /**
     * 供应商组
     */
    @FieldDescribe(name = "供应商组")
    private String supplierGroup;

    /**
     * 供应商分类
     */
    @FieldDescribe(name = "供应商分类")
    private String supplierClassify;

    /**
     * 公司代码
     */
    @FieldDescribe(name = "公司代码")
    private String companyCode;

    /**
     * 本币
     */
    private String localCurrency;

    /**
     * 模板编号
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /**
     * 版本
     */
    @FieldDescribe(name = "版本")
    private String templateVersion;

    /**
     * 模板名称
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;


    /**
     * From here to fbk10 the fields have no label or comment, and their setters override
     * BaseDTO's, so code that only knows BaseDTO still fills these fields.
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

    /**
     * This is the last of exactly ten fbk fields, matching the ten overridden setters below.
     */
    private String fbk10;

    /**
     * This field has no label and is separate from supplierName and purchaseName, so setting one
     * never changes the others.
     */
    private String name;

    /**
     * 负责人
     */
    private String principal;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 是否需要审批
     */
    @FieldDescribe(name = "是否需要审批")
    private String needAudit;

    /**
     * 审批策略
     */
    @FieldDescribe(name = "审批策略")
    private String auditStrategy;

    /**
     * 变更信息id
     */
    @FieldDescribe(name = "变更信息id")
    private String changeInfoId;

    /**
     * 是否协同
     */
    @FieldDescribe(name = "是否协同")
    private String needCoordination;

    /**
     * 企业基本信息记录修改id
     */
    @FieldDescribe(name = "企业基本信息记录修改id")
    private String enterpriseInfoRecordId;

    /**
     * 联系人姓名
     */
    private String personName;

    /**
     * 联系人子账号
     */
    private String personSubAccount;

    /**
     * 联系人手机号
     */
    private String personPhone;

    /**
     * 联系人邮箱
     */
    private String personEmail;

    /**
     * 模板账号
     */
    private String templateAccount;

    /**
     * 接口同步状态
     */
    private String interfaceStatus;

    /**
     * 接口同步消息
     */
    private String interfaceMessage;

    /**
     * 接口来源系统
     */
    private String sourceSystem;

    /**
     * 接口主数据id
     */
    private String sourceId;
    /**
     * This is the only non-String field, and it holds a mutable Date that the setter and getter
     * pass by reference.
     */
    private Date supplierTermDate;
    /**
     * Like supicCoordination below, this field has no label or comment, so its meaning cannot be
     * read from this class.
     */
    private String busAccount;
    private String supicCoordination;

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getPurchaseName() {
        return this.purchaseName;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    /**
     * Returns the raw code string, not a number. For example, a stored "2" means a qualified
     * supplier and "3" an eliminated one, per the label. The result is null if the field was never
     * set.
     */
    public String getSupplierStatus() {
        return this.supplierStatus;
    }

    /**
     * Same kind of coded string as supplierStatus. For example, "1" reads as approval in progress
     * and "2" as approved, per the label. Callers must compare strings, because "2" and 2 are not
     * equal.
     */
    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getFlowId() {
        return this.flowId;
    }

    /**
     * The label lists the codes: "0" public registration, "1" invitation registration, "2"
     * registered by the purchaser on the supplier's behalf. The Javadoc above the field only
     * repeats the name.
     */
    public String getSourceType() {
        return this.sourceType;
    }

    public String getSupplierType() {
        return this.supplierType;
    }

    public String getSupplierLevel() {
        return this.supplierLevel;
    }

    public String getPerformanceLevel() {
        return this.performanceLevel;
    }

    /**
     * Kept apart from localCurrency, so the two can hold different values for the same supplier.
     */
    public String getCurrency() {
        return this.currency;
    }

    public String getTaxCode() {
        return this.taxCode;
    }

    public String getAccountGroup() {
        return this.accountGroup;
    }

    public String getPaymentClause() {
        return this.paymentClause;
    }

    public String getPaymentClauseDesc() {
        return this.paymentClauseDesc;
    }

    public String getFrozenFunction() {
        return this.frozenFunction;
    }

    public String getClient() {
        return this.client;
    }

    public String getAuthorizedBrand() {
        return this.authorizedBrand;
    }

    public String getAccessCategory() {
        return this.accessCategory;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSupplierGroup() {
        return this.supplierGroup;
    }

    public String getSupplierClassify() {
        return this.supplierClassify;
    }

    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * The backing field has no label, unlike currency, though both are plain strings read back
     * unchanged.
     */
    public String getLocalCurrency() {
        return this.localCurrency;
    }

    public String getTemplateNumber() {
        return this.templateNumber;
    }

    public String getTemplateVersion() {
        return this.templateVersion;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    /**
     * Reads this class's own fbk1 field, the same one that the overriding setFbk1 writes.
     */
    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    /**
     * Returns the unlabelled name field, which is distinct from getSupplierName.
     */
    public String getName() {
        return this.name;
    }

    public String getPrincipal() {
        return this.principal;
    }

    public String getExtendField() {
        return this.extendField;
    }

    /**
     * Returns a flag kept as a string. No set of allowed values appears here, so callers decide
     * how to read it.
     */
    public String getNeedAudit() {
        return this.needAudit;
    }

    public String getAuditStrategy() {
        return this.auditStrategy;
    }

    public String getChangeInfoId() {
        return this.changeInfoId;
    }

    public String getNeedCoordination() {
        return this.needCoordination;
    }

    public String getEnterpriseInfoRecordId() {
        return this.enterpriseInfoRecordId;
    }

    public String getPersonName() {
        return this.personName;
    }

    public String getPersonSubAccount() {
        return this.personSubAccount;
    }

    public String getPersonPhone() {
        return this.personPhone;
    }

    public String getPersonEmail() {
        return this.personEmail;
    }

    public String getTemplateAccount() {
        return this.templateAccount;
    }

    /**
     * Returns whatever status string was last set. Nothing here ties it to interfaceMessage, so
     * the two can disagree.
     */
    public String getInterfaceStatus() {
        return this.interfaceStatus;
    }

    public String getInterfaceMessage() {
        return this.interfaceMessage;
    }

    public String getSourceSystem() {
        return this.sourceSystem;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    /**
     * Returns the very Date object held by this DTO, so a caller that changes it also changes the
     * stored value.
     */
    public Date getSupplierTermDate() {
        return this.supplierTermDate;
    }

    public String getBusAccount() {
        return this.busAccount;
    }

    public String getSupicCoordination() {
        return this.supicCoordination;
    }

    public SupplierMasterDataExtDTO setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SupplierMasterDataExtDTO setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public SupplierMasterDataExtDTO setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SupplierMasterDataExtDTO setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    /**
     * No range check: "7" or an empty string is stored just like "0" through "3".
     */
    public SupplierMasterDataExtDTO setSupplierStatus(final String supplierStatus) {
        this.supplierStatus = supplierStatus;
        return this;
    }

    /**
     * Stores any string, so a value outside "0" to "3" is kept without error.
     */
    public SupplierMasterDataExtDTO setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SupplierMasterDataExtDTO setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Accepts any code. Only the label gives meaning to "0", "1" and "2".
     */
    public SupplierMasterDataExtDTO setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public SupplierMasterDataExtDTO setSupplierType(final String supplierType) {
        this.supplierType = supplierType;
        return this;
    }

    public SupplierMasterDataExtDTO setSupplierLevel(final String supplierLevel) {
        this.supplierLevel = supplierLevel;
        return this;
    }

    public SupplierMasterDataExtDTO setPerformanceLevel(final String performanceLevel) {
        this.performanceLevel = performanceLevel;
        return this;
    }

    public SupplierMasterDataExtDTO setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    public SupplierMasterDataExtDTO setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    public SupplierMasterDataExtDTO setAccountGroup(final String accountGroup) {
        this.accountGroup = accountGroup;
        return this;
    }

    public SupplierMasterDataExtDTO setPaymentClause(final String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    public SupplierMasterDataExtDTO setPaymentClauseDesc(final String paymentClauseDesc) {
        this.paymentClauseDesc = paymentClauseDesc;
        return this;
    }

    public SupplierMasterDataExtDTO setFrozenFunction(final String frozenFunction) {
        this.frozenFunction = frozenFunction;
        return this;
    }

    /**
     * Replaces the previous value outright. Passing null clears the field.
     */
    public SupplierMasterDataExtDTO setClient(final String client) {
        this.client = client;
        return this;
    }

    public SupplierMasterDataExtDTO setAuthorizedBrand(final String authorizedBrand) {
        this.authorizedBrand = authorizedBrand;
        return this;
    }

    public SupplierMasterDataExtDTO setAccessCategory(final String accessCategory) {
        this.accessCategory = accessCategory;
        return this;
    }

    public SupplierMasterDataExtDTO setStatus(final String status) {
        this.status = status;
        return this;
    }

    public SupplierMasterDataExtDTO setSupplierGroup(final String supplierGroup) {
        this.supplierGroup = supplierGroup;
        return this;
    }

    public SupplierMasterDataExtDTO setSupplierClassify(final String supplierClassify) {
        this.supplierClassify = supplierClassify;
        return this;
    }

    public SupplierMasterDataExtDTO setCompanyCode(final String companyCode) {
        this.companyCode = companyCode;
        return this;
    }

    /**
     * Independent of setCurrency. Setting one does not copy into the other.
     */
    public SupplierMasterDataExtDTO setLocalCurrency(final String localCurrency) {
        this.localCurrency = localCurrency;
        return this;
    }

    public SupplierMasterDataExtDTO setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SupplierMasterDataExtDTO setTemplateVersion(final String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SupplierMasterDataExtDTO setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Overrides the BaseDTO setter and narrows the return type to this class, so
     * dto.setFbk1("a").setSupplierCode("b") still compiles after the first call.
     */
    @Override
    public SupplierMasterDataExtDTO setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierMasterDataExtDTO setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierMasterDataExtDTO setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**
     * Like each overridden fbk setter, a call made through a BaseDTO reference runs this body and
     * fills this class's fbk4.
     */
    @Override
    public SupplierMasterDataExtDTO setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierMasterDataExtDTO setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierMasterDataExtDTO setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierMasterDataExtDTO setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierMasterDataExtDTO setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierMasterDataExtDTO setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * This is the last overridden setter, and each fbk setter from 1 to 10 follows the same
     * store-and-return pattern.
     */
    @Override
    public SupplierMasterDataExtDTO setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Writes only name. supplierName and purchaseName keep their own values.
     */
    public SupplierMasterDataExtDTO setName(final String name) {
        this.name = name;
        return this;
    }

    public SupplierMasterDataExtDTO setPrincipal(final String principal) {
        this.principal = principal;
        return this;
    }

    public SupplierMasterDataExtDTO setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Takes a string, not a boolean, so "true", "1" or null are all stored as given.
     */
    public SupplierMasterDataExtDTO setNeedAudit(final String needAudit) {
        this.needAudit = needAudit;
        return this;
    }

    public SupplierMasterDataExtDTO setAuditStrategy(final String auditStrategy) {
        this.auditStrategy = auditStrategy;
        return this;
    }

    /**
     * Stores the id string unchanged, with no lookup or format check.
     */
    public SupplierMasterDataExtDTO setChangeInfoId(final String changeInfoId) {
        this.changeInfoId = changeInfoId;
        return this;
    }

    public SupplierMasterDataExtDTO setNeedCoordination(final String needCoordination) {
        this.needCoordination = needCoordination;
        return this;
    }

    public SupplierMasterDataExtDTO setEnterpriseInfoRecordId(final String enterpriseInfoRecordId) {
        this.enterpriseInfoRecordId = enterpriseInfoRecordId;
        return this;
    }

    public SupplierMasterDataExtDTO setPersonName(final String personName) {
        this.personName = personName;
        return this;
    }

    public SupplierMasterDataExtDTO setPersonSubAccount(final String personSubAccount) {
        this.personSubAccount = personSubAccount;
        return this;
    }

    public SupplierMasterDataExtDTO setPersonPhone(final String personPhone) {
        this.personPhone = personPhone;
        return this;
    }

    public SupplierMasterDataExtDTO setPersonEmail(final String personEmail) {
        this.personEmail = personEmail;
        return this;
    }

    public SupplierMasterDataExtDTO setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * Sets the status alone. The matching message must be set separately with setInterfaceMessage.
     */
    public SupplierMasterDataExtDTO setInterfaceStatus(final String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    public SupplierMasterDataExtDTO setInterfaceMessage(final String interfaceMessage) {
        this.interfaceMessage = interfaceMessage;
        return this;
    }

    public SupplierMasterDataExtDTO setSourceSystem(final String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    /**
     * Paired with setSourceSystem. Each is set on its own, and neither call fills the other.
     */
    public SupplierMasterDataExtDTO setSourceId(final String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show up in this DTO.
     * Pass a new Date if the caller will reuse theirs.
     */
    public SupplierMasterDataExtDTO setSupplierTermDate(final Date supplierTermDate) {
        this.supplierTermDate = supplierTermDate;
        return this;
    }

    public SupplierMasterDataExtDTO setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SupplierMasterDataExtDTO setSupicCoordination(final String supicCoordination) {
        this.supicCoordination = supicCoordination;
        return this;
    }

}
