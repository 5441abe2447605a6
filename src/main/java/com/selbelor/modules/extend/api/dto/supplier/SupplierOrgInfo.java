/*
 * Holds one supplier-organization record that MyBatis-Plus maps to the table supplier_org_info,
 * with each field bound by @TableField to a snake_case column and described for Swagger by
 * @ApiModelProperty. Several code fields carry @Dict annotations. Each names either a dictionary
 * code or a lookup in purchase_organization_info filtered by org_category_code, with display text
 * built as org_code, an underscore, then org_name. The fields declared here are private Strings
 * plus one Object (extendFields). They are read through plain getters and written through setters
 * that return this, so calls chain. toString, equals and hashCode all walk the same fields in
 * declaration order through the getters, so a new field must be added to all three to keep them
 * consistent.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 供应商组织信息
 */
@TableName("supplier_org_info")
@ApiModel(value="supplier_org_info对象", description="供应商组织信息")
public class SupplierOrgInfo extends BaseEntity {

    /**
     * Only matters when an instance goes through Java serialization, which depends on BaseEntity.
     * The stream records this value and it must match on reading, so changing it makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    private String headId;
	/**采购ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    private String toElsAccount;
	/**组织UUid */
    @TableField("org_id")
    @ApiModelProperty(value = "组织UUid ", position = 3)
    private String orgId;
	/**组织类别编码 */
    @TableField("org_category_id")
    @ApiModelProperty(value = "组织类别编码 ", position = 4)
    private String orgCategoryId;
	/**组织类别描述 */
    @TableField("org_category_desc")
    @ApiModelProperty(value = "组织类别描述 ", position = 5)
    private String orgCategoryDesc;
	/**组织编码 */
    @TableField("org_code")
    @ApiModelProperty(value = "组织编码 ", position = 6)
	@Dict(dicCode = "org_code = '${orgCode}' and org_category_code = 'purchaseOrganization'" ,dictTable ="purchase_organization_info" ,dicText = "concat(org_code,'_',org_name)")
    private String orgCode;
	/**组织描述 */
    @TableField("org_desc")
    @ApiModelProperty(value = "组织描述 ", position = 7)
    private String orgDesc;
	/**地址编码 */
    @TableField("addr_id")
    @ApiModelProperty(value = "地址编码 ", position = 8)
    private String addrId;
	/**地址描述 */
    @TableField("addr_desc")
    @ApiModelProperty(value = "地址描述 ", position = 9)
    private String addrDesc;
	/**备注 */
    @TableField("remark")
    @ApiModelProperty(value = "备注 ", position = 10)
    private String remark;
	/**付款条件代码 */
    @TableField("pay_condition_code")
    @ApiModelProperty(value = "付款条件代码 ", position = 11)
	@Dict(dicCode = "paymentTerm")
    private String payConditionCode;
	/**付款方式 */
    @TableField("payment_method")
    @ApiModelProperty(value = "付款方式 ", position = 12)
	@Dict(dicCode = "paymentMethod")
    private String paymentMethod;
	/**状态 0-正常，1-冻结*/
    @TableField("frozen_flag")
    @ApiModelProperty(value = "状态 0-正常，1-冻结", position = 13)
	@Dict(dicCode = "suppierFreezeStatus")
    private String frozenFlag;
	/**冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）*/
    @TableField("frozen_function")
    @ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", position = 14)
	@Dict(dicCode = "srmFreezeFunction")
    private String frozenFunction;
	/**总帐中的统驭科目 */
    @TableField("ledger_subject")
    @ApiModelProperty(value = "总帐中的统驭科目 ", position = 15)
    private String ledgerSubject;
	/**将要考虑的支付方法的清单 */
    @TableField("payment_list")
    @ApiModelProperty(value = "将要考虑的支付方法的清单 ", position = 16)
    private String paymentList;
	/**采购组 */
    @TableField("procurement_section")
    @ApiModelProperty(value = "采购组 ", position = 17)
	@Dict(dicCode = "org_code = '${procurementSection}' and org_category_code = 'purchaseGroup'" ,dictTable ="purchase_organization_info" ,dicText = "concat(org_code,'_',org_name)")
    private String procurementSection;
	/**采购组名称 */
    @TableField("procurement_section_name")
    @ApiModelProperty(value = "采购组名称 ", position = 18)
    private String procurementSectionName;
	/**负责人 */
    @TableField("principal")
    @ApiModelProperty(value = "负责人 ", position = 19)
    private String principal;
	/**数据来源 */
    @TableField("data_source")
    @ApiModelProperty(value = "数据来源 ", position = 20)
    private String dataSource;
	/**组织全称 */
    @TableField("org_full_desc")
    @ApiModelProperty(value = "组织全称 ", position = 21)
    private String orgFullDesc;
	/**组织英文名称 */
    @TableField("org_en_desc")
    @ApiModelProperty(value = "组织英文名称 ", position = 22)
    private String orgEnDesc;
	/**收货员 */
    @TableField("receive_clerk")
    @ApiModelProperty(value = "收货员 ", position = 23)
    private String receiveClerk;
	/**备用字段 */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段 ", position = 24)
    private String fbk1;
	/**备用字段 */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段 ", position = 25)
    private String fbk2;
	/**备用字段 */
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段 ", position = 26)
    private String fbk3;
	/**备用字段 */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段 ", position = 27)
    private String fbk4;
	/**备用字段 */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段 ", position = 28)
    private String fbk5;
	/**备用字段 */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段 ", position = 29)
    private String fbk6;
	/**备用字段 */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段 ", position = 30)
    private String fbk7;
	/**备用字段 */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段 ", position = 31)
    private String fbk8;
	/**备用字段 */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段 ", position = 32)
    private String fbk9;
	/**备用字段 */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段 ", position = 33)
    private String fbk10;
	/**备用字段 */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段 ", position = 34)
    private String fbk11;
	/**备用字段 */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段 ", position = 35)
    private String fbk12;
	/**备用字段 */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段 ", position = 36)
    private String fbk13;
	/**备用字段 */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段 ", position = 37)
    private String fbk14;
	/**备用字段 */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段 ", position = 38)
    private String fbk15;
	/**备用字段 */
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段 ", position = 39)
    private String fbk16;
	/**备用字段 */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段 ", position = 40)
    private String fbk17;
	/**备用字段 */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段 ", position = 41)
    private String fbk18;
	/**备用字段 */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段 ", position = 42)
    private String fbk19;
	/**备用字段 */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段 ", position = 43)
    private String fbk20;
	/**扩展字段 */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段 ", position = 44)
    private Object extendFields;
	/**币别 */
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 45)
	@Dict(dicCode = "currencyInvoice")
    private String currency;
	/**税码 */
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 46)
    private String taxCode;
    /**付款条件描述 */
    @TableField("payment_clause_desc")
    @ApiModelProperty(value = "付款条件描述", position = 47)
    private String paymentClauseDesc;
    /**公司代码 */
    @TableField("company_code")
    @ApiModelProperty(value = "公司代码", position = 48)
	@Dict(dicCode = "org_code = '${companyCode}' and org_category_code = 'companyCode'" ,dictTable ="purchase_organization_info" ,dicText = "concat(org_code,'_',org_name)")
    private String companyCode;

	/**SRM准入方式(准入方式：验厂，样品等) */
	@TableField("regulation_type")
	@ApiModelProperty(value = "SRM准入方式(准入方式：验厂，样品等)", position = 49)
	@Dict(dicCode = "srmAccessMethod")
	private String regulationType;
	/**
	 * The Java field is named accessed but the column is is_access, so hand-written SQL or query
	 * wrappers that use column names must say is_access, not accessed. Like the other coded
	 * fields, it stores the raw code and is annotated for lookup against the dictionary named yn.
	 */
	@TableField("is_access")
	@ApiModelProperty(value = "是否准入数据", position = 49)
	@Dict(dicCode = "yn")
	private String accessed;

	/**准入品类 */
	@TableField("access_category")
	@ApiModelProperty(value = "准入品类", position = 50)
	private String accessCategory;

	/**
	 * Leaves every field declared here null. Reflection-based mappers can build an instance
	 * through this no-argument constructor and then fill it through setters or fields. Declaring
	 * another constructor without keeping this one would break that path.
	 */
	public SupplierOrgInfo() {
	}

	/**
	 * Plain accessor with no defaulting or trimming: a column that was null in the row or never
	 * set comes back as null. The same holds for every getter in this class, and equals, hashCode
	 * and toString read state only through these getters.
	 */
	public String getHeadId() {
		return this.headId;
	}

	public String getToElsAccount() {
		return this.toElsAccount;
	}

	public String getOrgId() {
		return this.orgId;
	}

	public String getOrgCategoryId() {
		return this.orgCategoryId;
	}

	public String getOrgCategoryDesc() {
		return this.orgCategoryDesc;
	}

	public String getOrgCode() {
		return this.orgCode;
	}

	public String getOrgDesc() {
		return this.orgDesc;
	}

	public String getAddrId() {
		return this.addrId;
	}

	public String getAddrDesc() {
		return this.addrDesc;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getPayConditionCode() {
		return this.payConditionCode;
	}

	public String getPaymentMethod() {
		return this.paymentMethod;
	}

	/**
	 * Returns the raw flag string exactly as stored. Nothing in this class checks it against the
	 * values listed in the field comment, so callers comparing it should expect any string or
	 * null.
	 */
	public String getFrozenFlag() {
		return this.frozenFlag;
	}

	public String getFrozenFunction() {
		return this.frozenFunction;
	}

	public String getLedgerSubject() {
		return this.ledgerSubject;
	}

	public String getPaymentList() {
		return this.paymentList;
	}

	public String getProcurementSection() {
		return this.procurementSection;
	}

	public String getProcurementSectionName() {
		return this.procurementSectionName;
	}

	public String getPrincipal() {
		return this.principal;
	}

	public String getDataSource() {
		return this.dataSource;
	}

	public String getOrgFullDesc() {
		return this.orgFullDesc;
	}

	public String getOrgEnDesc() {
		return this.orgEnDesc;
	}

	public String getReceiveClerk() {
		return this.receiveClerk;
	}

	/**
	 * The numbered spare columns fbk1 to fbk20 are all plain Strings with matching getter, setter,
	 * equals, hashCode and toString entries. Adding or dropping one means touching each of those
	 * five places.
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

	public String getFbk11() {
		return this.fbk11;
	}

	public String getFbk12() {
		return this.fbk12;
	}

	public String getFbk13() {
		return this.fbk13;
	}

	public String getFbk14() {
		return this.fbk14;
	}

	public String getFbk15() {
		return this.fbk15;
	}

	public String getFbk16() {
		return this.fbk16;
	}

	public String getFbk17() {
		return this.fbk17;
	}

	public String getFbk18() {
		return this.fbk18;
	}

	public String getFbk19() {
		return this.fbk19;
	}

	public String getFbk20() {
		return this.fbk20;
	}

	/**
	 * Typed as Object, so callers must cast to whatever runtime type the mapper or caller stored.
	 * equals and hashCode on this class delegate to that type's own equals and hashCode.
	 */
	public Object getExtendFields() {
		return this.extendFields;
	}

	public String getCurrency() {
		return this.currency;
	}

	public String getTaxCode() {
		return this.taxCode;
	}

	public String getPaymentClauseDesc() {
		return this.paymentClauseDesc;
	}

	public String getCompanyCode() {
		return this.companyCode;
	}

	public String getRegulationType() {
		return this.regulationType;
	}

	/**
	 * Getter for the is_access column; its name follows the field name accessed, not the column
	 * name.
	 */
	public String getAccessed() { return this.accessed; }

	public String getAccessCategory() { return this.accessCategory; }

	/**
	 * Returns this instead of void so updates chain. For example, new
	 * SupplierOrgInfo().setHeadId("h1").setOrgCode("c1") yields one instance with both fields set.
	 * Every setter in this class follows the same pattern and stores the argument as given, null
	 * included.
	 */
	public SupplierOrgInfo setHeadId(String headId) {
		this.headId = headId;
		return this;
	}

	public SupplierOrgInfo setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public SupplierOrgInfo setOrgId(String orgId) {
		this.orgId = orgId;
		return this;
	}

	public SupplierOrgInfo setOrgCategoryId(String orgCategoryId) {
		this.orgCategoryId = orgCategoryId;
		return this;
	}

	public SupplierOrgInfo setOrgCategoryDesc(String orgCategoryDesc) {
		this.orgCategoryDesc = orgCategoryDesc;
		return this;
	}

	/**
	 * Stores the code only. It does not refresh orgDesc or any other descriptive field, so callers
	 * that change the code must update related text themselves.
	 */
	public SupplierOrgInfo setOrgCode(String orgCode) {
		this.orgCode = orgCode;
		return this;
	}

	public SupplierOrgInfo setOrgDesc(String orgDesc) {
		this.orgDesc = orgDesc;
		return this;
	}

	public SupplierOrgInfo setAddrId(String addrId) {
		this.addrId = addrId;
		return this;
	}

	public SupplierOrgInfo setAddrDesc(String addrDesc) {
		this.addrDesc = addrDesc;
		return this;
	}

	public SupplierOrgInfo setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	public SupplierOrgInfo setPayConditionCode(String payConditionCode) {
		this.payConditionCode = payConditionCode;
		return this;
	}

	public SupplierOrgInfo setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
		return this;
	}

	/**
	 * Accepts any string with no check against the states named in the field comment. Whether a
	 * value is valid is left to callers or to the database.
	 */
	public SupplierOrgInfo setFrozenFlag(String frozenFlag) {
		this.frozenFlag = frozenFlag;
		return this;
	}

	public SupplierOrgInfo setFrozenFunction(String frozenFunction) {
		this.frozenFunction = frozenFunction;
		return this;
	}

	public SupplierOrgInfo setLedgerSubject(String ledgerSubject) {
		this.ledgerSubject = ledgerSubject;
		return this;
	}

	public SupplierOrgInfo setPaymentList(String paymentList) {
		this.paymentList = paymentList;
		return this;
	}

	public SupplierOrgInfo setProcurementSection(String procurementSection) {
		this.procurementSection = procurementSection;
		return this;
	}

	public SupplierOrgInfo setProcurementSectionName(String procurementSectionName) {
		this.procurementSectionName = procurementSectionName;
		return this;
	}

	public SupplierOrgInfo setPrincipal(String principal) {
		this.principal = principal;
		return this;
	}

	public SupplierOrgInfo setDataSource(String dataSource) {
		this.dataSource = dataSource;
		return this;
	}

	public SupplierOrgInfo setOrgFullDesc(String orgFullDesc) {
		this.orgFullDesc = orgFullDesc;
		return this;
	}

	public SupplierOrgInfo setOrgEnDesc(String orgEnDesc) {
		this.orgEnDesc = orgEnDesc;
		return this;
	}

	public SupplierOrgInfo setReceiveClerk(String receiveClerk) {
		this.receiveClerk = receiveClerk;
		return this;
	}

	/**
	 * Stores the value with no length or format check. Whether it fits the fbk1 column is decided
	 * only when the row is written.
	 */
	public SupplierOrgInfo setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public SupplierOrgInfo setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public SupplierOrgInfo setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public SupplierOrgInfo setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public SupplierOrgInfo setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public SupplierOrgInfo setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public SupplierOrgInfo setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public SupplierOrgInfo setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public SupplierOrgInfo setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public SupplierOrgInfo setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public SupplierOrgInfo setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public SupplierOrgInfo setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public SupplierOrgInfo setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public SupplierOrgInfo setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public SupplierOrgInfo setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public SupplierOrgInfo setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public SupplierOrgInfo setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public SupplierOrgInfo setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public SupplierOrgInfo setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public SupplierOrgInfo setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * Keeps the exact reference passed in. If the caller later mutates that object, this entity's
	 * equals and hashCode results change with it.
	 */
	public SupplierOrgInfo setExtendFields(Object extendFields) {
		this.extendFields = extendFields;
		return this;
	}

	public SupplierOrgInfo setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public SupplierOrgInfo setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	public SupplierOrgInfo setPaymentClauseDesc(String paymentClauseDesc) {
		this.paymentClauseDesc = paymentClauseDesc;
		return this;
	}

	public SupplierOrgInfo setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
		return this;
	}

	public SupplierOrgInfo setRegulationType(String regulationType) {
		this.regulationType = regulationType;
		return this;
	}

	/**
	 * Sets the value persisted to column is_access. As with the other setters, the argument is not
	 * validated against the yn dictionary.
	 */
	public SupplierOrgInfo setAccessed(String accessed) {
		this.accessed = accessed;
		return this;
	}

	/**
	 * Last setter in the class. Like the others, it returns this so it can end a chain of calls.
	 */
	public SupplierOrgInfo setAccessCategory(String accessCategory) {
		this.accessCategory = accessCategory;
		return this;
	}

	/**
	 * Builds a one-line dump in the form ClassName(field=value, ...), listing the fields in
	 * declaration order.
	 */
	public String toString() {
		// Uses string concatenation, so a null field prints as the text null; for example, a fresh
		// instance starts "SupplierOrgInfo(headId=null, toElsAccount=null, ...". extendFields
		// prints through its own toString. Only fields declared here are included, not any state
		// inherited from BaseEntity.
		return "SupplierOrgInfo(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", orgId=" + this.getOrgId() + ", orgCategoryId=" + this.getOrgCategoryId() + ", orgCategoryDesc=" + this.getOrgCategoryDesc() + ", orgCode=" + this.getOrgCode() + ", orgDesc=" + this.getOrgDesc() + ", addrId=" + this.getAddrId() + ", addrDesc=" + this.getAddrDesc() + ", remark=" + this.getRemark() + ", payConditionCode=" + this.getPayConditionCode() + ", paymentMethod=" + this.getPaymentMethod() + ", frozenFlag=" + this.getFrozenFlag() + ", frozenFunction=" + this.getFrozenFunction() + ", ledgerSubject=" + this.getLedgerSubject() + ", paymentList=" + this.getPaymentList() + ", procurementSection=" + this.getProcurementSection() + ", procurementSectionName=" + this.getProcurementSectionName() + ", principal=" + this.getPrincipal() + ", dataSource=" + this.getDataSource() + ", orgFullDesc=" + this.getOrgFullDesc() + ", orgEnDesc=" + this.getOrgEnDesc() + ", receiveClerk=" + this.getReceiveClerk() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendFields=" + this.getExtendFields() + ", currency=" + this.getCurrency() + ", taxCode=" + this.getTaxCode() + ", paymentClauseDesc=" + this.getPaymentClauseDesc() + ", companyCode=" + this.getCompanyCode() + ", regulationType=" + this.getRegulationType() + ", accessed=" + this.getAccessed() + ", accessCategory=" + this.getAccessCategory() + ")";
	}

	/**
	 * Two instances are equal when every field declared here matches pairwise. Inherited
	 * BaseEntity state is not compared and super.equals is not called, so two records with
	 * identical field values but different inherited state still compare equal.
	 */
	public boolean equals(final Object o) {
		// Identity shortcut: an instance always equals itself without walking the fields.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without throwing.
		// Objects of unrelated types are rejected at the same point.
		if (!(o instanceof SupplierOrgInfo)) return false;
		final SupplierOrgInfo other = (SupplierOrgInfo) o;
		// Asks the other object whether it accepts this one. A subclass that overrides canEqual to
		// require its own type makes both a.equals(b) and b.equals(a) false, which keeps equality
		// symmetric across the class hierarchy.
		if (!other.canEqual((Object) this)) return false;
		// Each field is read through its getter, so a subclass that overrides a getter changes
		// what equals compares.
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// Null-safe comparison used for every field: both null counts as a match, exactly one null
		// is a mismatch, and otherwise String.equals decides, which is case-sensitive. For
		// example, "A01" and "a01" are unequal.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		// Returns false at the first mismatching field. The order of the checks affects only how
		// soon a difference is found, never the result.
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
			return false;
		final Object this$orgId = this.getOrgId();
		final Object other$orgId = other.getOrgId();
		if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
		final Object this$orgCategoryId = this.getOrgCategoryId();
		final Object other$orgCategoryId = other.getOrgCategoryId();
		if (this$orgCategoryId == null ? other$orgCategoryId != null : !this$orgCategoryId.equals(other$orgCategoryId))
			return false;
		final Object this$orgCategoryDesc = this.getOrgCategoryDesc();
		final Object other$orgCategoryDesc = other.getOrgCategoryDesc();
		if (this$orgCategoryDesc == null ? other$orgCategoryDesc != null : !this$orgCategoryDesc.equals(other$orgCategoryDesc))
			return false;
		final Object this$orgCode = this.getOrgCode();
		final Object other$orgCode = other.getOrgCode();
		// orgCode compares the stored code, so two records that resolve to the same display text
		// through @Dict but hold different codes are unequal.
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		final Object this$orgDesc = this.getOrgDesc();
		final Object other$orgDesc = other.getOrgDesc();
		if (this$orgDesc == null ? other$orgDesc != null : !this$orgDesc.equals(other$orgDesc)) return false;
		final Object this$addrId = this.getAddrId();
		final Object other$addrId = other.getAddrId();
		if (this$addrId == null ? other$addrId != null : !this$addrId.equals(other$addrId)) return false;
		final Object this$addrDesc = this.getAddrDesc();
		final Object other$addrDesc = other.getAddrDesc();
		if (this$addrDesc == null ? other$addrDesc != null : !this$addrDesc.equals(other$addrDesc)) return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$payConditionCode = this.getPayConditionCode();
		final Object other$payConditionCode = other.getPayConditionCode();
		if (this$payConditionCode == null ? other$payConditionCode != null : !this$payConditionCode.equals(other$payConditionCode))
			return false;
		final Object this$paymentMethod = this.getPaymentMethod();
		final Object other$paymentMethod = other.getPaymentMethod();
		if (this$paymentMethod == null ? other$paymentMethod != null : !this$paymentMethod.equals(other$paymentMethod))
			return false;
		final Object this$frozenFlag = this.getFrozenFlag();
		final Object other$frozenFlag = other.getFrozenFlag();
		// frozenFlag is compared as text, so "0" and "00" count as different even if they mean the
		// same state elsewhere.
		if (this$frozenFlag == null ? other$frozenFlag != null : !this$frozenFlag.equals(other$frozenFlag))
			return false;
		final Object this$frozenFunction = this.getFrozenFunction();
		final Object other$frozenFunction = other.getFrozenFunction();
		if (this$frozenFunction == null ? other$frozenFunction != null : !this$frozenFunction.equals(other$frozenFunction))
			return false;
		final Object this$ledgerSubject = this.getLedgerSubject();
		final Object other$ledgerSubject = other.getLedgerSubject();
		if (this$ledgerSubject == null ? other$ledgerSubject != null : !this$ledgerSubject.equals(other$ledgerSubject))
			return false;
		final Object this$paymentList = this.getPaymentList();
		final Object other$paymentList = other.getPaymentList();
		if (this$paymentList == null ? other$paymentList != null : !this$paymentList.equals(other$paymentList))
			return false;
		final Object this$procurementSection = this.getProcurementSection();
		final Object other$procurementSection = other.getProcurementSection();
		if (this$procurementSection == null ? other$procurementSection != null : !this$procurementSection.equals(other$procurementSection))
			return false;
		final Object this$procurementSectionName = this.getProcurementSectionName();
		final Object other$procurementSectionName = other.getProcurementSectionName();
		if (this$procurementSectionName == null ? other$procurementSectionName != null : !this$procurementSectionName.equals(other$procurementSectionName))
			return false;
		final Object this$principal = this.getPrincipal();
		final Object other$principal = other.getPrincipal();
		if (this$principal == null ? other$principal != null : !this$principal.equals(other$principal)) return false;
		final Object this$dataSource = this.getDataSource();
		final Object other$dataSource = other.getDataSource();
		if (this$dataSource == null ? other$dataSource != null : !this$dataSource.equals(other$dataSource))
			return false;
		final Object this$orgFullDesc = this.getOrgFullDesc();
		final Object other$orgFullDesc = other.getOrgFullDesc();
		if (this$orgFullDesc == null ? other$orgFullDesc != null : !this$orgFullDesc.equals(other$orgFullDesc))
			return false;
		final Object this$orgEnDesc = this.getOrgEnDesc();
		final Object other$orgEnDesc = other.getOrgEnDesc();
		if (this$orgEnDesc == null ? other$orgEnDesc != null : !this$orgEnDesc.equals(other$orgEnDesc)) return false;
		final Object this$receiveClerk = this.getReceiveClerk();
		final Object other$receiveClerk = other.getReceiveClerk();
		if (this$receiveClerk == null ? other$receiveClerk != null : !this$receiveClerk.equals(other$receiveClerk))
			return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		// The spare columns are compared like every other field, so a difference in any fbk value
		// alone makes two records unequal.
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6 = this.getFbk6();
		final Object other$fbk6 = other.getFbk6();
		if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7 = this.getFbk7();
		final Object other$fbk7 = other.getFbk7();
		if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8 = this.getFbk8();
		final Object other$fbk8 = other.getFbk8();
		if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9 = this.getFbk9();
		final Object other$fbk9 = other.getFbk9();
		if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10 = this.getFbk10();
		final Object other$fbk10 = other.getFbk10();
		if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
		final Object this$fbk11 = this.getFbk11();
		final Object other$fbk11 = other.getFbk11();
		if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
		final Object this$fbk12 = this.getFbk12();
		final Object other$fbk12 = other.getFbk12();
		if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
		final Object this$fbk13 = this.getFbk13();
		final Object other$fbk13 = other.getFbk13();
		if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
		final Object this$fbk14 = this.getFbk14();
		final Object other$fbk14 = other.getFbk14();
		if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
		final Object this$fbk15 = this.getFbk15();
		final Object other$fbk15 = other.getFbk15();
		if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
		final Object this$fbk16 = this.getFbk16();
		final Object other$fbk16 = other.getFbk16();
		if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
		final Object this$fbk17 = this.getFbk17();
		final Object other$fbk17 = other.getFbk17();
		if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
		final Object this$fbk18 = this.getFbk18();
		final Object other$fbk18 = other.getFbk18();
		if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
		final Object this$fbk19 = this.getFbk19();
		final Object other$fbk19 = other.getFbk19();
		if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
		final Object this$fbk20 = this.getFbk20();
		final Object other$fbk20 = other.getFbk20();
		if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
		final Object this$extendFields = this.getExtendFields();
		final Object other$extendFields = other.getExtendFields();
		// Equality of extendFields depends on its runtime type. A Map compares entries, while a
		// type without its own equals falls back to identity, so two separately built but
		// identical objects of such a type make the records unequal.
		if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
			return false;
		final Object this$currency = this.getCurrency();
		final Object other$currency = other.getCurrency();
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		final Object this$taxCode = this.getTaxCode();
		final Object other$taxCode = other.getTaxCode();
		if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
		final Object this$paymentClauseDesc = this.getPaymentClauseDesc();
		final Object other$paymentClauseDesc = other.getPaymentClauseDesc();
		if (this$paymentClauseDesc == null ? other$paymentClauseDesc != null : !this$paymentClauseDesc.equals(other$paymentClauseDesc))
			return false;
		final Object this$companyCode = this.getCompanyCode();
		final Object other$companyCode = other.getCompanyCode();
		if (this$companyCode == null ? other$companyCode != null : !this$companyCode.equals(other$companyCode))
			return false;
		final Object this$regulationType = this.getRegulationType();
		final Object other$regulationType = other.getRegulationType();
		if (this$regulationType == null ? other$regulationType != null : !this$regulationType.equals(other$regulationType))
			return false;
		final Object this$accessed = this.getAccessed();
		final Object other$accessed = other.getAccessed();
		// accessed is compared like the other Strings, matching its inclusion in hashCode below.
		if (this$accessed == null ? other$accessed != null : !this$accessed.equals(other$accessed))
			return false;
		final Object this$accessCategory = this.getAccessCategory();
		final Object other$accessCategory = other.getAccessCategory();
		if (this$accessCategory == null ? other$accessCategory != null : !this$accessCategory.equals(other$accessCategory))
			return false;
		// Reached only when all field checks above pass.
		return true;
	}

	/**
	 * Part of the symmetric-equality pattern used by equals. Subclasses that add fields to
	 * equality should override it to accept only their own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SupplierOrgInfo;
	}

	/**
	 * Combines the same fields that equals compares, in the same order, so instances that are
	 * equal produce equal hash codes. That holds as long as the runtime type of extendFields keeps
	 * its own hashCode consistent with its equals.
	 */
	public int hashCode() {
		// Multiplier applied to the running result before each field's contribution is added.
		final int PRIME = 59;
		// Starting value before any field is folded in.
		int result = 1;
		final Object $headId = this.getHeadId();
		// A null field contributes the constant 43 instead of calling hashCode. Tracing a fresh
		// instance: after headId the result is 1 * 59 + 43 = 102, and after toElsAccount it is 102
		// * 59 + 43 = 6061.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		// Each step multiplies the running result by 59 before adding the next field. Field order
		// therefore matters: swapping two field values generally changes the hash even when the
		// set of values is the same.
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $orgId = this.getOrgId();
		result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
		final Object $orgCategoryId = this.getOrgCategoryId();
		result = result * PRIME + ($orgCategoryId == null ? 43 : $orgCategoryId.hashCode());
		final Object $orgCategoryDesc = this.getOrgCategoryDesc();
		result = result * PRIME + ($orgCategoryDesc == null ? 43 : $orgCategoryDesc.hashCode());
		final Object $orgCode = this.getOrgCode();
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		final Object $orgDesc = this.getOrgDesc();
		result = result * PRIME + ($orgDesc == null ? 43 : $orgDesc.hashCode());
		final Object $addrId = this.getAddrId();
		result = result * PRIME + ($addrId == null ? 43 : $addrId.hashCode());
		final Object $addrDesc = this.getAddrDesc();
		result = result * PRIME + ($addrDesc == null ? 43 : $addrDesc.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $payConditionCode = this.getPayConditionCode();
		result = result * PRIME + ($payConditionCode == null ? 43 : $payConditionCode.hashCode());
		final Object $paymentMethod = this.getPaymentMethod();
		result = result * PRIME + ($paymentMethod == null ? 43 : $paymentMethod.hashCode());
		final Object $frozenFlag = this.getFrozenFlag();
		result = result * PRIME + ($frozenFlag == null ? 43 : $frozenFlag.hashCode());
		final Object $frozenFunction = this.getFrozenFunction();
		result = result * PRIME + ($frozenFunction == null ? 43 : $frozenFunction.hashCode());
		final Object $ledgerSubject = this.getLedgerSubject();
		result = result * PRIME + ($ledgerSubject == null ? 43 : $ledgerSubject.hashCode());
		final Object $paymentList = this.getPaymentList();
		result = result * PRIME + ($paymentList == null ? 43 : $paymentList.hashCode());
		final Object $procurementSection = this.getProcurementSection();
		result = result * PRIME + ($procurementSection == null ? 43 : $procurementSection.hashCode());
		final Object $procurementSectionName = this.getProcurementSectionName();
		result = result * PRIME + ($procurementSectionName == null ? 43 : $procurementSectionName.hashCode());
		final Object $principal = this.getPrincipal();
		result = result * PRIME + ($principal == null ? 43 : $principal.hashCode());
		final Object $dataSource = this.getDataSource();
		result = result * PRIME + ($dataSource == null ? 43 : $dataSource.hashCode());
		final Object $orgFullDesc = this.getOrgFullDesc();
		result = result * PRIME + ($orgFullDesc == null ? 43 : $orgFullDesc.hashCode());
		final Object $orgEnDesc = this.getOrgEnDesc();
		result = result * PRIME + ($orgEnDesc == null ? 43 : $orgEnDesc.hashCode());
		final Object $receiveClerk = this.getReceiveClerk();
		result = result * PRIME + ($receiveClerk == null ? 43 : $receiveClerk.hashCode());
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
		final Object $fbk11 = this.getFbk11();
		result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
		final Object $fbk12 = this.getFbk12();
		result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
		final Object $fbk13 = this.getFbk13();
		result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
		final Object $fbk14 = this.getFbk14();
		result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
		final Object $fbk15 = this.getFbk15();
		result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
		final Object $fbk16 = this.getFbk16();
		result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
		final Object $fbk17 = this.getFbk17();
		result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
		final Object $fbk18 = this.getFbk18();
		result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
		final Object $fbk19 = this.getFbk19();
		result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
		final Object $fbk20 = this.getFbk20();
		result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
		final Object $extendFields = this.getExtendFields();
		// extendFields contributes its own hashCode. Mutating the referenced object after this
		// entity is placed in a HashSet or used as a HashMap key can leave the entity in the wrong
		// bucket.
		result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
		final Object $currency = this.getCurrency();
		result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
		final Object $taxCode = this.getTaxCode();
		result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
		final Object $paymentClauseDesc = this.getPaymentClauseDesc();
		result = result * PRIME + ($paymentClauseDesc == null ? 43 : $paymentClauseDesc.hashCode());
		final Object $companyCode = this.getCompanyCode();
		result = result * PRIME + ($companyCode == null ? 43 : $companyCode.hashCode());
		final Object $regulationType = this.getRegulationType();
		result = result * PRIME + ($regulationType == null ? 43 : $regulationType.hashCode());
		final Object $accessed = this.getAccessed();
		// accessed is folded in after regulationType, matching the order of the equals checks.
		result = result * PRIME + ($accessed == null ? 43 : $accessed.hashCode());
		final Object $accessCategory = this.getAccessCategory();
		result = result * PRIME + ($accessCategory == null ? 43 : $accessCategory.hashCode());
		// Repeated int multiplication overflows and wraps silently long before the last field. The
		// value can be negative, and it is meaningful only as a hash, never as a count or an
		// identifier.
		return result;
	}
}
