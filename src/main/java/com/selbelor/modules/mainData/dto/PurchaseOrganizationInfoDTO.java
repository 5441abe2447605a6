/*
 * Holds one purchase-organization record as plain mutable state, to be filled and read through
 * JavaBean accessors. Most fields carry MyBatis-Plus @TableField column names, a few carry @Dict
 * codes or @FieldDescribe labels, and the two date fields carry Jackson and Spring date formats.
 * Every method is a one-line getter or setter with no checks, defaults or links between fields, so
 * calls can come in any order and any field left unset reads as null. One field, companyCode, is
 * marked as having no column.
 */
package com.selbelor.modules.mainData.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购组织表
 */

public class PurchaseOrganizationInfoDTO {
	private static final long serialVersionUID = 1L;

	/**
	 * 表单ID
	 */
	private String id;

	/**
	 * 模板编号
	 */
	@FieldDescribe(name = "模板编号")
	private String templateNumber;

	/**
	 * 模板名称
	 */
	@FieldDescribe(name = "模板名称")
	private String templateName;

	/**
	 * 模板版本
	 */
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;

	/**
	 * 模板账号
	 */
	@FieldDescribe(name = "模板账号")
	private String templateAccount;

	/**
	 * ELS账号
	 */
	private String elsAccount;

	/**
	 * 组织编码
	 */
	@FieldDescribe(name = "组织编码")
	private String orgCode;

	/**
	 * 组织名称
	 */
	@FieldDescribe(name = "组织名称")
	private String orgName;

	/**
	 * 组织简称
	 */
	@FieldDescribe(name = "组织简称")
	private String orgAbbreviation;

	/**
	 * 组织描述
	 */
	@FieldDescribe(name = "组织描述")
	private String orgDesc;

	/**
	 * 组织类型编码
	 */
	@FieldDescribe(name = "组织类型编码")
	private String orgCategoryCode;

	/**
	 * 组织类型描述
	 */
	@FieldDescribe(name = "组织类型描述")
	private String orgCategoryDesc;

	/**
	 * 上级公司
	 */
	@TableField(value = "super_business_id")
	private String superBusinessId;

	/**
	 * 关联公司
	 */
	@TableField(value = "relate_business_id")
	private String relateBusinessId;

	/**
	 * 主营负责人
	 */
	@TableField(value = "business_person")
	private String businessPerson;

	/**
	 * 主营负责人描述
	 */
	@TableField(value = "business_desc")
	private String businessDesc;

	/**
	 * 主营区域
	 */
	@TableField(value = "business_region")
	@Dict(dicCode = "provinceAlias")
	private String businessRegion;

	/**
	 * 主营级别
	 */
	@TableField(value = "business_level")
	@Dict(dicCode = "organizationLevel")
	private java.lang.String businessLevel;

	/**
	 * 主营序列
	 */
	@TableField(value = "business_order")
	private java.lang.String businessOrder;

	/**
	 * 上级执行组织
	 */
	@TableField(value = "super_executive_id")
	@Dict(dicCode = "id = '${superExecutiveId}'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String superExecutiveId;

	/**
	 * 执行负责人
	 */
	@TableField(value = "executive_person")
	private java.lang.String executivePerson;

	/**
	 * 执行负责人描述
	 */
	@TableField(value = "executive_desc")
	private java.lang.String executiveDesc;

	/**
	 * 执行区域
	 */
	@TableField(value = "executive_region")
	@SrmLength(max = 100)
	private java.lang.String executiveRegion;

	/**
	 * 执行级别
	 */
	@TableField(value = "executive_level")
	private java.lang.String executiveLevel;

	/**
	 * 执行序列
	 */
	@TableField(value = "executive_order")
	private java.lang.String executiveOrder;

	/**
	 * 组织性质
	 */
	@TableField(value = "org_nature")
	private java.lang.String orgNature;

	/**
	 * 状态
	 */
	@TableField(value = "status")
	private java.lang.String status;

	/**
	 * 数据来源
	 */
	@TableField(value = "data_source")
	private java.lang.String dataSource;

	/**
	 * 启用时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "enable_time")
	private java.util.Date enableTime;

	/**
	 * 冻结时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "freeze_time")
	private java.util.Date freezeTime;

	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	private java.lang.String fbk1;

	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	private java.lang.String fbk2;

	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	private java.lang.String fbk3;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	private java.lang.String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	private java.lang.String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	private java.lang.String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	private java.lang.String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	private java.lang.String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	private java.lang.String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	private java.lang.String fbk10;

	/**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	private java.lang.String fbk11;

	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	private java.lang.String fbk12;

	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	private java.lang.String fbk13;

	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	private java.lang.String fbk14;

	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	private java.lang.String fbk15;

	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	private java.lang.String fbk16;

	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	private java.lang.String fbk17;

	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	private java.lang.String fbk18;

	/**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	private java.lang.String fbk19;

	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	private java.lang.String fbk20;

	/**
	 * extend_fields
	 */
	@TableField(value = "extend_fields")
	private Object extendFields;

	@TableField(value = "charge_currency")
	private String chargeCurrency;

	/**
	 * Maps to tax_number and is kept as a String, so leading zeros or letters in a tax number
	 * survive as written.
	 */
	@TableField(value = "tax_number")
	private String taxNumber;

	/**
	 * Maps to credit_code and is kept as a String for the same reason as taxNumber.
	 */
	@TableField(value = "credit_code")
	private String creditCode;

	/**
	 * 来源id
	 */
	@TableField(value = "source_id")
	private String sourceId;
	/**
	 * 来源类型
	 */
	@TableField(value = "source_type")
	private String sourceType;
	/**
	 * Pairs with sourceId and sourceType above to record where the row came from. The three are
	 * stored independently, so none is filled from another.
	 */
	@TableField(value = "source_system")
	private String sourceSystem;
	//流程结果返回
	@TableField(value = "return_state")
	@Dict(dicCode = "returnState")
	private String returnState;

	/**
	 * The interface_msg column is kept apart from the similarly named interface_message column
	 * further down. Each has its own getter and setter, and setting one leaves the other
	 * unchanged.
	 */
	@TableField(value = "interface_msg")
	private String interfaceMsg;

	@FieldDescribe(name = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	private String interfaceStatus;

	@TableField(value = "interface_message")
	private String interfaceMessage;

	/**
	 * 公司编码
	 */
	@TableField(exist = false)
	private String companyCode;

	/**
	 * Has no annotation at all, so it carries no column name, label or dictionary code of its own,
	 * and is read and written only through the plain accessors at the end of the class.
	 */
	private String saleEditPackageFlag;

	/**
	 * Each getter returns the field itself, with no copy and no fallback value, so a record built
	 * by the no-argument constructor reads null everywhere until a setter runs.
	 */
	public String getId(){
		return this.id;
	}
	public String getTemplateNumber(){
		return this.templateNumber;
	}
	public String getTemplateName(){
		return this.templateName;
	}
	public Integer getTemplateVersion(){
		return this.templateVersion;
	}
	public String getTemplateAccount(){
		return this.templateAccount;
	}
	public String getElsAccount(){
		return this.elsAccount;
	}
	public String getOrgCode(){
		return this.orgCode;
	}
	public String getOrgName(){
		return this.orgName;
	}
	public String getOrgAbbreviation(){
		return this.orgAbbreviation;
	}
	public String getOrgDesc(){
		return this.orgDesc;
	}
	public String getOrgCategoryCode(){
		return this.orgCategoryCode;
	}
	public String getOrgCategoryDesc(){
		return this.orgCategoryDesc;
	}
	public String getSuperBusinessId(){
		return this.superBusinessId;
	}
	public String getRelateBusinessId(){
		return this.relateBusinessId;
	}
	public String getBusinessPerson(){
		return this.businessPerson;
	}
	public String getBusinessDesc(){
		return this.businessDesc;
	}
	public String getBusinessRegion(){
		return this.businessRegion;
	}
	public java.lang.String getBusinessLevel() {
		return this.businessLevel;
	}
	public java.lang.String getBusinessOrder() {
		return this.businessOrder;
	}
	public java.lang.String getSuperExecutiveId() {
		return this.superExecutiveId;
	}
	public java.lang.String getExecutivePerson() {
		return this.executivePerson;
	}
	public java.lang.String getExecutiveDesc() {
		return this.executiveDesc;
	}
	public java.lang.String getExecutiveRegion() {
		return this.executiveRegion;
	}
	public java.lang.String getExecutiveLevel() {
		return this.executiveLevel;
	}
	public java.lang.String getExecutiveOrder() {
		return this.executiveOrder;
	}
	public java.lang.String getOrgNature() {
		return this.orgNature;
	}
	public java.lang.String getStatus() {
		return this.status;
	}
	public java.lang.String getDataSource() {
		return this.dataSource;
	}
	/**
	 * Returns the same Date instance the field holds, so changing it through the returned
	 * reference also changes this object. On JSON output only the day part appears, formatted in
	 * GMT+8, so an instant at 23:30 UTC is written as the following calendar day.
	 */
	public java.util.Date getEnableTime() {
		return this.enableTime;
	}
	/**
	 * Returns the freeze date as the shared Date instance, with the same GMT+8, day-only JSON
	 * format as enableTime.
	 */
	public java.util.Date getFreezeTime() {
		return this.freezeTime;
	}
	/**
	 * Starts the twenty generic columns fbk1 to fbk20. Each is an independent String with its own
	 * getter and setter, and no method reads or writes them as a group.
	 */
	public java.lang.String getFbk1() {
		return this.fbk1;
	}
	public java.lang.String getFbk2() {
		return this.fbk2;
	}
	public java.lang.String getFbk3() {
		return this.fbk3;
	}
	public java.lang.String getFbk4() {
		return this.fbk4;
	}
	public java.lang.String getFbk5() {
		return this.fbk5;
	}
	public java.lang.String getFbk6() {
		return this.fbk6;
	}
	public java.lang.String getFbk7() {
		return this.fbk7;
	}
	public java.lang.String getFbk8() {
		return this.fbk8;
	}
	public java.lang.String getFbk9() {
		return this.fbk9;
	}
	public java.lang.String getFbk10() {
		return this.fbk10;
	}
	public java.lang.String getFbk11() {
		return this.fbk11;
	}
	public java.lang.String getFbk12() {
		return this.fbk12;
	}
	public java.lang.String getFbk13() {
		return this.fbk13;
	}
	public java.lang.String getFbk14() {
		return this.fbk14;
	}
	public java.lang.String getFbk15() {
		return this.fbk15;
	}
	public java.lang.String getFbk16() {
		return this.fbk16;
	}
	public java.lang.String getFbk17() {
		return this.fbk17;
	}
	public java.lang.String getFbk18() {
		return this.fbk18;
	}
	public java.lang.String getFbk19() {
		return this.fbk19;
	}
	public java.lang.String getFbk20() {
		return this.fbk20;
	}
	/**
	 * Declared as Object, so the stored value can be of any type, and callers must check or cast
	 * it before use.
	 */
	public Object getExtendFields(){
		return this.extendFields;
	}
	public String getChargeCurrency(){
		return this.chargeCurrency;
	}
	public String getTaxNumber(){
		return this.taxNumber;
	}
	public String getCreditCode(){
		return this.creditCode;
	}
	public String getSourceId() {
		return sourceId;
	}
	public String getSourceType() {
		return sourceType;
	}
	public String getSourceSystem() {
		return sourceSystem;
	}
	/**
	 * Returns the stored code. The returnState dictionary named on the field is not applied here.
	 */
	public String getReturnState() {
		return returnState;
	}
	public String getInterfaceMsg() {
		return this.interfaceMsg;
	}
	/**
	 * Returns one of the status codes listed in the field's label as a String, or null when it was
	 * never set.
	 */
	public String getInterfaceStatus() {
		return interfaceStatus;
	}
	public String getInterfaceMessage() {
		return interfaceMessage;
	}
	/**
	 * Backs a field marked exist = false, so MyBatis-Plus leaves it out of generated SQL. Whatever
	 * this returns must have been set by a caller.
	 */
	public java.lang.String getCompanyCode() {
		return companyCode;
	}
	public String getSaleEditPackageFlag(){
		return this.saleEditPackageFlag;
	}

	/**
	 * Each setter stores its argument as given, null included, with no trimming, length checks or
	 * dictionary lookups, and changes no other field.
	 */
	public void setId(String id){
		this.id = id;
	}
	public void setTemplateNumber(String templateNumber){
		this.templateNumber = templateNumber;
	}
	public void setTemplateName(String templateName){
		this.templateName = templateName;
	}
	public void setTemplateVersion(Integer templateVersion){
		this.templateVersion = templateVersion;
	}
	public void setTemplateAccount(String templateAccount){
		this.templateAccount = templateAccount;
	}
	public void setElsAccount(String elsAccount){
		this.elsAccount = elsAccount;
	}
	public void setOrgCode(String orgCode){
		this.orgCode = orgCode;
	}
	public void setOrgName(String orgName){
		this.orgName = orgName;
	}
	public void setOrgAbbreviation(String orgAbbreviation){
		this.orgAbbreviation = orgAbbreviation;
	}
	public void setOrgDesc(String orgDesc){
		this.orgDesc = orgDesc;
	}
	public void setOrgCategoryCode(String orgCategoryCode){
		this.orgCategoryCode = orgCategoryCode;
	}
	public void setOrgCategoryDesc(String orgCategoryDesc){
		this.orgCategoryDesc = orgCategoryDesc;
	}
	public void setSuperBusinessId(String superBusinessId){
		this.superBusinessId = superBusinessId;
	}
	public void setRelateBusinessId(String relateBusinessId){
		this.relateBusinessId = relateBusinessId;
	}
	public void setBusinessPerson(String businessPerson){
		this.businessPerson = businessPerson;
	}
	public void setBusinessDesc(String businessDesc){
		this.businessDesc = businessDesc;
	}
	public void setBusinessRegion(String businessRegion){
		this.businessRegion = businessRegion;
	}
	public void setBusinessLevel(java.lang.String businessLevel) {
		this.businessLevel = businessLevel;
	}
	public void setBusinessOrder(java.lang.String businessOrder) {
		this.businessOrder = businessOrder;
	}
	public void setSuperExecutiveId(java.lang.String superExecutiveId) {
		this.superExecutiveId = superExecutiveId;
	}
	public void setExecutivePerson(java.lang.String executivePerson) {
		this.executivePerson = executivePerson;
	}
	public void setExecutiveDesc(java.lang.String executiveDesc) {
		this.executiveDesc = executiveDesc;
	}
	public void setExecutiveRegion(java.lang.String executiveRegion) {
		this.executiveRegion = executiveRegion;
	}
	public void setExecutiveLevel(java.lang.String executiveLevel) {
		this.executiveLevel = executiveLevel;
	}
	public void setExecutiveOrder(java.lang.String executiveOrder) {
		this.executiveOrder = executiveOrder;
	}
	public void setOrgNature(java.lang.String orgNature) {
		this.orgNature = orgNature;
	}
	public void setStatus(java.lang.String status) {
		this.status = status;
	}
	public void setDataSource(java.lang.String dataSource) {
		this.dataSource = dataSource;
	}
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setEnableTime(java.util.Date enableTime) {
		this.enableTime = enableTime;
	}
	/**
	 * Uses the same day-only GMT+8 parsing as setEnableTime. Keep both formats in step, or a
	 * freeze date and an enable date for the same day may be read as different instants.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setFreezeTime(java.util.Date freezeTime) {
		this.freezeTime = freezeTime;
	}
	/**
	 * Like every fbk setter, this one only stores the string, and an empty string stays distinct
	 * from null.
	 */
	public void setFbk1(java.lang.String fbk1) {
		this.fbk1 = fbk1;
	}
	public void setFbk2(java.lang.String fbk2) {
		this.fbk2 = fbk2;
	}
	public void setFbk3(java.lang.String fbk3) {
		this.fbk3 = fbk3;
	}
	public void setFbk4(java.lang.String fbk4) {
		this.fbk4 = fbk4;
	}
	public void setFbk5(java.lang.String fbk5) {
		this.fbk5 = fbk5;
	}
	public void setFbk6(java.lang.String fbk6) {
		this.fbk6 = fbk6;
	}
	public void setFbk7(java.lang.String fbk7) {
		this.fbk7 = fbk7;
	}
	public void setFbk8(java.lang.String fbk8) {
		this.fbk8 = fbk8;
	}
	public void setFbk9(java.lang.String fbk9) {
		this.fbk9 = fbk9;
	}
	public void setFbk10(java.lang.String fbk10) {
		this.fbk10 = fbk10;
	}
	public void setFbk11(java.lang.String fbk11) {
		this.fbk11 = fbk11;
	}
	public void setFbk12(java.lang.String fbk12) {
		this.fbk12 = fbk12;
	}
	public void setFbk13(java.lang.String fbk13) {
		this.fbk13 = fbk13;
	}
	public void setFbk14(java.lang.String fbk14) {
		this.fbk14 = fbk14;
	}
	public void setFbk15(java.lang.String fbk15) {
		this.fbk15 = fbk15;
	}
	public void setFbk16(java.lang.String fbk16) {
		this.fbk16 = fbk16;
	}
	public void setFbk17(java.lang.String fbk17) {
		this.fbk17 = fbk17;
	}
	public void setFbk18(java.lang.String fbk18) {
		this.fbk18 = fbk18;
	}
	public void setFbk19(java.lang.String fbk19) {
		this.fbk19 = fbk19;
	}
	public void setFbk20(java.lang.String fbk20) {
		this.fbk20 = fbk20;
	}
	/**
	 * Keeps the given reference as it is, so later changes to that object through the caller also
	 * show up here.
	 */
	public void setExtendFields(Object extendFields){
		this.extendFields = extendFields;
	}
	public void setChargeCurrency(String chargeCurrency){
		this.chargeCurrency = chargeCurrency;
	}
	public void setTaxNumber(String taxNumber){
		this.taxNumber = taxNumber;
	}
	public void setCreditCode(String creditCode){
		this.creditCode = creditCode;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}
	public void setReturnState(String returnState) {
		this.returnState = returnState;
	}

	public void setInterfaceMsg(String interfaceMsg) {
		this.interfaceMsg = interfaceMsg;
	}
	public void setInterfaceStatus(String interfaceStatus) {
		this.interfaceStatus = interfaceStatus;
	}
	public void setInterfaceMessage(String interfaceMessage) {
		this.interfaceMessage = interfaceMessage;
	}
	/**
	 * Sets a value that is never stored in a column, because the field is marked exist = false, so
	 * it lasts only as long as this object.
	 */
	public void setCompanyCode(java.lang.String companyCode) {
		this.companyCode = companyCode;
	}
	public void setSaleEditPackageFlag(String saleEditPackageFlag){
		this.saleEditPackageFlag = saleEditPackageFlag;
	}
}
