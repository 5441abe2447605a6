/*
 * Maps one row of the els_enterprise_info_change table onto a MyBatis-Plus entity that extends
 * BaseEntity. Each column is declared through @TableField and described through @ApiModelProperty,
 * and some fields also carry @Excel, @Dict or @KeyWord annotations. Many attributes come in pairs,
 * a current value and a new-prefixed value, so one row holds both sides of a change to a supplier
 * record together with its workflow status codes and template references. Every instance field is
 * a String except changeDate, and every setter returns this so calls can be chained. toString,
 * equals and hashCode read the fields declared here through their getters, in one fixed order, and
 * never consult inherited BaseEntity state.
 */
package com.selbelor.modules.enterprisechange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @Description: 基本信息变更
 */
@TableName("els_enterprise_info_change")
@ApiModel(value="els_enterprise_info_change对象", description="企业基本信息更改")
public class ElsEnterpriseInfoChange extends BaseEntity {

    /**
     * Java serialization uses this constant instead of a hash computed from the class shape, so
     * adding fields keeps streams written earlier readable; changing the value makes those streams
     * incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
	@Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 4)
    private java.lang.String relationId;

	/**采购方elsAccount*/
	@Excel(name = "采购方elsAccount", width = 15)
    @ApiModelProperty(value = "采购方elsAccount",position = 2)
    @TableField(value = "els_account")
    private java.lang.String elsAccount;

	/**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @KeyWord
    private java.lang.String toElsAccount;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
    @ApiModelProperty(value = "供应商名称",position = 4)
    @TableField(value = "supplier_name")
	@KeyWord
    private java.lang.String supplierName;

	/**变更后供应商名称*/
	@Excel(name = "变更后供应商名称", width = 15)
	@ApiModelProperty(value = "变更后供应商名称",position = 4)
	@TableField(value = "new_supplier_name")
	private java.lang.String newSupplierName;

    /**采购负责人*/
    @Excel(name = "采购负责人", width = 15)
    @ApiModelProperty(value = "采购负责人",position = 4)
    @TableField(value = "principal")
    private java.lang.String principal;

    /**统一社会信用代码*/
    @Excel(name = "统一社会信用代码", width = 15)
    @ApiModelProperty(value = "统一社会信用代码",position = 5)
    @TableField(value = "credit_code")
    private java.lang.String creditCode;

	/**简称*/
    @Excel(name = "简称", width = 15)
    @ApiModelProperty(value = "简称",position =6)
    @TableField(value = "alias")
    private java.lang.String alias;
	/**变更单号*/
	@Excel(name = "变更单号", width = 15)
    @ApiModelProperty(value = "变更单号",position =7)
    @TableField(value = "change_number")
    @KeyWord
    private java.lang.String changeNumber;
	/**标题*/
	@Excel(name = "标题", width = 15)
    @ApiModelProperty(value = "标题",position =7)
    @TableField(value = "title")
    private java.lang.String title;
	/**变更单日期*/
	@Excel(name = "变更单日期", width = 15)
    @ApiModelProperty(value = "变更单日期",position =7)
    @TableField(value = "change_date")
    private Date changeDate;
	/**变更类型*/
	@Excel(name = "变更类型", width = 15)
    @ApiModelProperty(value = "变更类型",position =7)
    @TableField(value = "change_type")
    private java.lang.String changeType;
	/**业务类型*/
	@Excel(name = "华岳业务类型", width = 15)
    @ApiModelProperty(value = "华岳业务类型",position =7)
	@TableField(value = "business_type")
	@Dict(dicCode = "lsywlx")
    private java.lang.String businessType;
	/**发起方*/
	@Excel(name = "发起方", width = 15)
    @ApiModelProperty(value = "发起方",position =7)
    @TableField(value = "initiator")
    private java.lang.String initiator;
	/**MDM流程id*/
    @Excel(name = "MDM流程id", width = 15)
    @ApiModelProperty(value = "MDM流程id",position =8)
    @TableField(value = "flow_id")
    private java.lang.String flowId;
    /**0：新增、1：待采购方确认 2：审批中 3：审批通过 4-审批拒绝 5-驳回*/
    @Excel(name = "0：新增、1：待采购方确认 2：审批中 3：审批通过 4-审批拒绝 5-驳回", width = 15)
    @ApiModelProperty(value = "0：新增、1：待采购方确认 2：审批中 3：审批通过 4-审批拒绝 5-驳回,6:采购方已确认",position =9)
	@Dict(dicCode = "changeStatus")
    @TableField(value = "change_status")
    private java.lang.String changeStatus;

	@FieldDescribe(name = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;

	/**审批意见*/
    @Excel(name = "审批意见", width = 15)
    @ApiModelProperty(value = "审批意见",position =9)
    @TableField(value = "opinion")
    private java.lang.String opinion;

	/**退回原因*/
	@Excel(name = "退回原因", width = 15)
    @ApiModelProperty(value = "退回原因",position =9)
    @TableField(value = "reject_reason")
    private java.lang.String rejectReason;
	/**单据发送状态：0：未发送、1：已发送 2：已驳回*/
	@Excel(name = "单据发送状态：0：未发送、1：已发送 2：已驳回", width = 15)
    @ApiModelProperty(value = "单据发送状态：0：未发送、1：已发送 2：已驳回",position =10)
	@TableField(value = "change_send_status")
	@Dict(dicCode = "changeSendStatus")
    private java.lang.String changeSendStatus;
	/**创建单据角色：0：采购、1：供应商 */
	@Excel(name = "创建单据角色：0：采购、1：供应商 ", width = 15)
    @ApiModelProperty(value = "创建单据角色：0：采购、1：供应商 ",position =10)
	@TableField(value = "change_role_type")
	@Dict(dicCode = "changeRoleType")
    private java.lang.String changeRoleType;

	/**是否启用停用*/
	@Excel(name = "是否启用冻结(2-停用, 1-启用)", width = 15)
	@TableField("is_freeze")
    @ApiModelProperty(value = "是否启用冻结(2-停用, 1-启用)",position =11)
	@Dict(dicCode = "MDMAccountStatus")
	private String isFreeze;

    /**
     * 动作标识: 1:新增、2:变更、3：停用、4：启用、
     */
	@Excel(name = "动作标识: 1:新增、2:变更、3：停用、4：启用、", width = 15)
    @ApiModelProperty(value = "动作标识: 1:新增、2:变更、3：停用、4：启用",position =12)
    @TableField(value = "action_status")
	@Dict(dicCode = "actionStatus")
    private java.lang.String actionStatus;

    /**模板编号*/
    @Excel(name = "模板编号", width = 15)
    @ApiModelProperty(value = "模板编号",position =13)
    @TableField(value = "template_number")
    private java.lang.String templateNumber;


    /**版本*/
    @Excel(name = "版本", width = 15)
    @ApiModelProperty(value = "版本",position =14)
    @TableField(value = "template_version")
    private java.lang.String templateVersion;

    /**模板名称*/
    @Excel(name = "模板名称", width = 15)
    @ApiModelProperty(value = "模板名称",position =15)
    @TableField(value = "template_name")
    private java.lang.String templateName;

    /**模板账号*/
    @Excel(name = "模板账号", width = 15)
    @ApiModelProperty(value = "模板账号",position =30)
    @TableField(value = "template_account")
    private java.lang.String templateAccount;

    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position =16)
    private java.lang.String supplierCode;
    /**
     * 供应商范围
     */
    @Excel(name = "供应商范围", width = 15)
    @TableField(value = "supplier_scope")
    @ApiModelProperty(value = "供应商范围",position =17)
	@Dict(dicCode = "supply_force_range")
    private String supplierScope;

    /**
     * 内容对比时间
     */
    @TableField(value = "content_compare_time")
    @ApiModelProperty(value = "内容对比时间",position =18)
    private String contentCompareTime;

    /**
     * 同上一个版本内容对比
     */
    @TableField(value = "change_content")
    @ApiModelProperty(value = "同上一个版本内容对比",position =19)
    private String changeContent;

    /**
     * 上一个版本内容
     */
    @TableField(value = "last_content")
    @ApiModelProperty(value = "上一个版本内容",position =20)
    private String lastContent;

	/**
	 * 创建数据的elsAccount
	 */
	@TableField(value = "create_by_els_account")
	@ApiModelProperty(value = "创建数据的elsAccount",position =21)
	private String createByElsAccount;

	/***法人**/
	@ApiModelProperty(value = "法人",position =27)
	@TableField(value = "legal_person_name")
	private String legalPersonName;

	/**变更后法人*/
	@Excel(name = "变更后法人", width = 15)
	@ApiModelProperty(value = "变更后法人",position =27)
	@TableField(value = "new_legal_person")
	private java.lang.String newLegalPerson;

	/**账户组*/
	@TableField(value = "account_group")
	@ApiModelProperty(value = "账户组",position =14)
	@Dict(dicCode = "srmAccountGroup")
	private java.lang.String accountGroup;

	@TableField(value = "new_account_group")
	@ApiModelProperty(value = "账户组",position =14)
	@Dict(dicCode = "srmAccountGroup")
	private java.lang.String newAccountGroup;

	/**法律实体*/
	@ApiModelProperty(value = "法律实体",position =18)
	@TableField(value = "legal_entity")
	@Dict(dicCode = "legalentity")
	private java.lang.String legalEntity;
	@ApiModelProperty(value = "fbk1",position =18)
	@TableField(value = "fbk1")
	@Dict(dicCode = "legalentity")
	private java.lang.String fbk1;
	/**税号类别*/
	@ApiModelProperty(value = "税号类别",position =19)
	@TableField(value = "tax_category")
	@Dict(dicCode = "Taxnumbercategory")
	private java.lang.String taxCategory;
	@ApiModelProperty(value = "fbk2",position =19)
	@TableField(value = "fbk2")
	@Dict(dicCode = "Taxnumbercategory")
	private java.lang.String fbk2;
	/**搜索项（1/2)*/
	@ApiModelProperty(value = "搜索项（1/2)(创建人）",position =24)
	@TableField(value = "search_key")
	private java.lang.String searchKey;

	/**变更后搜索项（1/2)*/
	@ApiModelProperty(value = "变更后搜索项（1/2)(创建人）",position =24)
	@TableField(value = "new_search_key")
	private java.lang.String newSearchKey;
	/**语言*/
	@ApiModelProperty(value = "语言",position =23)
	@TableField(value = "language")
	@Dict(dicCode = "saplanguage")
	private java.lang.String language;
	/**归档标记*/
	@ApiModelProperty(value = "归档标记",position =23)
	@TableField(value = "archive_tag")
	@Dict(dicCode = "yn")
	private java.lang.String archiveTag;
	/**集中冻结*/
	@ApiModelProperty(value = "集中冻结",position =23)
	@TableField(value = "freeze")
	@Dict(dicCode = "yn")
	private java.lang.String freeze;
	/**未发布*/
	@ApiModelProperty(value = "未发布",position =23)
	@TableField(value = "unpublished")
	@Dict(dicCode = "yn")
	private java.lang.String unpublished;
	/**变更后语言*/
	@ApiModelProperty(value = "变更后语言",position =23)
	@TableField(value = "new_language")
	@Dict(dicCode = "saplanguage")
	private java.lang.String newLanguage;

	/**纳税人识别号*/
	@ApiModelProperty(value = "纳税人识别号",position =19)
	@TableField(value = "tax_number")
	private java.lang.String taxNumber;

	/**变更后纳税人识别号*/
	@ApiModelProperty(value = "变更后纳税人识别号",position =19)
	@TableField(value = "new_tax_number")
	private java.lang.String newTaxNumber;

	/**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position =26)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position =27)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position =28)
    private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position =26)
	@Dict(dicCode = "yn")
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position =27)
	@Dict(dicCode = "yn")
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position =28)
	@Dict(dicCode = "yn")
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position =26)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position =27)
	private java.lang.String fbk10;

	/**接口错误信息*/
	@ApiModelProperty(value = "接口错误信息",position =35)
	@TableField(value = "error_msg")
	private String errorMsg;

	@ApiModelProperty(value = "接口状态",position =36)
	@TableField(value = "interface_sync_status")
	@Dict(dicCode = "interfaceSyncStatus")
	private String interfaceSyncStatus;

	@ApiModelProperty(value = "变更选项",position =36)
	@TableField(value = "change_options")
	@Dict(dicCode = "changeOptions")
	private String changeOptions;

	/**chairman*/
    @TableField(value = "chairman")
    @ApiModelProperty(value = "chairman",position =37)
    private java.lang.String chairman;
    /**supervisor */
    @TableField(value = "supervisor")
    @ApiModelProperty(value = "supervisor",position =38)
    private java.lang.String supervisor;
    /**manager*/
    @TableField(value = "manager")
    @ApiModelProperty(value = "manager",position =39)
    private java.lang.String manager;

    /**newChairman*/
	@TableField(value = "new_chairman")
	@ApiModelProperty(value = "newChairman",position =40)
	private java.lang.String newChairman;
	/**newSupervisor */
	@TableField(value = "new_supervisor")
	@ApiModelProperty(value = "newSupervisor",position =41)
	private java.lang.String newSupervisor;
	/**newManager*/
	@TableField(value = "new_manager")
	@ApiModelProperty(value = "newManager",position =42)
	private java.lang.String newManager;

	/**companyPublic*/
	@TableField(value = "is_company_public")
	@ApiModelProperty(value = "companyPublic",position =43)
	@Dict(dicCode = "yn")
	private java.lang.String companyPublic;

	/**newCompanyPublic*/
	@TableField(value = "is_new_company_public")
	@ApiModelProperty(value = "newCompanyPublic",position =44)
	@Dict(dicCode = "yn")
	private java.lang.String newCompanyPublic;

	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position =28)
	private java.lang.String fbk18;

	/**供应商状态**/
	@TableField(value = "supplier_status")
	@ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商",position = 5)
	@Dict(dicCode = "srmSupplierStatus")
	private String supplierStatus;

	/**变更后供应商状态**/
	@TableField(value = "new_supplier_status")
	@ApiModelProperty(value = "变更后供应商状态",position = 42)
	@Dict(dicCode = "srmSupplierStatus")
	private String newSupplierStatus;

	/**企业类别**/
	@ApiModelProperty(value = "企业类别",position =12)
	@TableField(value = "enterprise_type")
	@Dict(dicCode = "enterpriseType")
	private String enterpriseType;

	/**变更后企业类别**/
	@TableField(value = "new_enterprise_type")
	@ApiModelProperty(value = "变更后企业类别",position = 42)
	@Dict(dicCode = "enterpriseType")
	private String newEnterpriseType;

	/**
	 * Each getter returns its field exactly as stored, with no copy, default or conversion, so an
	 * unset column reads as null. equals, hashCode and toString go through these getters rather
	 * than the fields, so a subclass that overrides a getter changes those results as well.
	 */
	public java.lang.String getRelationId(){
		return this.relationId;
	}

	public java.lang.String getElsAccount() {
		return elsAccount;
	}

	public java.lang.String getToElsAccount() {
		return toElsAccount;
	}

	/**
	 * The current supplier name; the proposed name is held separately in newSupplierName, and both
	 * can be set on one row, so readers comparing old and new must read both rather than assume
	 * either is filled.
	 */
	public java.lang.String getSupplierName() {
		return supplierName;
	}

	public java.lang.String getNewSupplierName() {
		return newSupplierName;
	}

	public java.lang.String getPrincipal() {
		return principal;
	}

	/**
	 * The unified social credit code per its label, kept as a plain String; equals compares it
	 * with String.equals, so a difference in letter case or surrounding whitespace makes two
	 * records unequal.
	 */
	public java.lang.String getCreditCode() {
		return creditCode;
	}

	public java.lang.String getAlias() {
		return alias;
	}

	public java.lang.String getChangeNumber() {
		return changeNumber;
	}

	public java.lang.String getTitle() {
		return title;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that calls setTime on the
	 * result alters this entity and, if the entity sits in a hash-based collection, its hashCode
	 * too.
	 */
	public Date getChangeDate() {
		return changeDate;
	}

	public java.lang.String getChangeType() {
		return changeType;
	}

	public java.lang.String getBusinessType() {
		return businessType;
	}

	public java.lang.String getInitiator() {
		return initiator;
	}

	/**
	 * The MDM process identifier per its label; nothing in this class ties it to changeStatus or
	 * auditStatus, so keeping those three consistent is up to the code that sets them.
	 */
	public java.lang.String getFlowId() {
		return flowId;
	}

	/**
	 * Status code kept as text. The annotation text lists 0 new, 1 awaiting buyer confirmation, 2
	 * under approval, 3 approved, 4 approval refused and 5 returned, and the Swagger text adds 6
	 * for buyer confirmed. Because comparison is textual, "03" would not equal "3".
	 */
	public java.lang.String getChangeStatus() {
		return changeStatus;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	/**
	 * The approval opinion; the reason for returning a document is stored separately in
	 * rejectReason, so a returned record can carry both texts.
	 */
	public java.lang.String getOpinion() {
		return opinion;
	}

	public java.lang.String getRejectReason() {
		return rejectReason;
	}

	public java.lang.String getChangeSendStatus() {
		return changeSendStatus;
	}

	/**
	 * Per its annotation text, 0 means the document was created by the purchaser and 1 by the
	 * supplier; the account that created the data is recorded separately in createByElsAccount.
	 */
	public java.lang.String getChangeRoleType() {
		return changeRoleType;
	}

	public String getIsFreeze() {
		return isFreeze;
	}

	public java.lang.String getActionStatus() {
		return actionStatus;
	}

	/**
	 * First of four template fields, number, version, name and account. templateVersion is a
	 * String, so versions compare as text: "10" and "10.0" are different values to equals.
	 */
	public java.lang.String getTemplateNumber() {
		return templateNumber;
	}

	public java.lang.String getTemplateVersion() {
		return templateVersion;
	}

	public java.lang.String getTemplateName() {
		return templateName;
	}

	public java.lang.String getTemplateAccount() {
		return templateAccount;
	}

	/**
	 * The supplier's ERP code per its label; it is a separate value from toElsAccount and changes
	 * neither.
	 */
	public java.lang.String getSupplierCode() {
		return supplierCode;
	}

	public String getSupplierScope() {
		return supplierScope;
	}

	/**
	 * Kept as a String rather than a Date like changeDate, so its format is whatever the caller
	 * stored, and equals compares the text exactly, not the instant it describes.
	 */
	public String getContentCompareTime() {
		return contentCompareTime;
	}

	public String getChangeContent() {
		return changeContent;
	}

	/**
	 * The previous version's content. toString concatenates every field, so large values here and
	 * in changeContent make toString output equally large.
	 */
	public String getLastContent() {
		return lastContent;
	}

	/**
	 * The account that created the data, kept apart from elsAccount and toElsAccount, so it can
	 * name either side or neither.
	 */
	public String getCreateByElsAccount() {
		return createByElsAccount;
	}

	/**
	 * The current legal person. The changed value is newLegalPerson, whose name drops the Name
	 * suffix, so any code that pairs current and new fields by name must handle this pair
	 * separately.
	 */
	public String getLegalPersonName() {
		return legalPersonName;
	}

	public java.lang.String getNewLegalPerson() {
		return newLegalPerson;
	}

	public java.lang.String getAccountGroup() {
		return accountGroup;
	}

	public java.lang.String getNewAccountGroup() {
		return newAccountGroup;
	}

	public java.lang.String getLegalEntity() {
		return legalEntity;
	}

	public java.lang.String getFbk1() {
		return fbk1;
	}

	public java.lang.String getTaxCategory() {
		return taxCategory;
	}

	public java.lang.String getFbk2() {
		return fbk2;
	}

	public java.lang.String getSearchKey() {
		return searchKey;
	}

	public java.lang.String getNewSearchKey() {
		return newSearchKey;
	}

	public java.lang.String getLanguage() {
		return language;
	}

	public java.lang.String getArchiveTag() {
		return archiveTag;
	}

	/**
	 * Not the same flag as getIsFreeze: this one maps to the freeze column and uses the yn code,
	 * while isFreeze maps to is_freeze and uses MDMAccountStatus.
	 */
	public java.lang.String getFreeze() {
		return freeze;
	}

	public java.lang.String getUnpublished() {
		return unpublished;
	}

	public java.lang.String getNewLanguage() {
		return newLanguage;
	}

	/**
	 * The taxpayer identification number per its label, with the changed value in newTaxNumber;
	 * both are plain Strings compared exactly.
	 */
	public java.lang.String getTaxNumber() {
		return taxNumber;
	}

	public java.lang.String getNewTaxNumber() {
		return newTaxNumber;
	}

	public java.lang.String getFbk3() {
		return fbk3;
	}

	public java.lang.String getFbk4() {
		return fbk4;
	}

	public java.lang.String getFbk5() {
		return fbk5;
	}

	public java.lang.String getFbk6() {
		return fbk6;
	}

	public java.lang.String getFbk7() {
		return fbk7;
	}

	public java.lang.String getFbk8() {
		return fbk8;
	}

	public java.lang.String getFbk9() {
		return fbk9;
	}

	public java.lang.String getFbk10() {
		return fbk10;
	}

	/**
	 * The interface error message per its label; it is stored as given, and toString prints it in
	 * full.
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	public String getInterfaceSyncStatus() {
		return interfaceSyncStatus;
	}

	public String getChangeOptions() {
		return changeOptions;
	}

	public java.lang.String getChairman() {
		return chairman;
	}

	public java.lang.String getSupervisor() {
		return supervisor;
	}

	public java.lang.String getManager() {
		return manager;
	}

	/**
	 * The changed chairman value; it is not derived from chairman, so both must be set explicitly.
	 */
	public java.lang.String getNewChairman() {
		return newChairman;
	}

	public java.lang.String getNewSupervisor() {
		return newSupervisor;
	}

	public java.lang.String getNewManager() {
		return newManager;
	}

	public java.lang.String getCompanyPublic() {
		return companyPublic;
	}

	public java.lang.String getNewCompanyPublic() {
		return newCompanyPublic;
	}

	/**
	 * One of the undescribed fbk fields, at Swagger position 28, the same as fbk5 and fbk8.
	 */
	public java.lang.String getFbk18() {
		return fbk18;
	}

	/**
	 * Per its Swagger text, 0 unknown, 1 potential, 2 qualified and 3 eliminated supplier, read
	 * with srmSupplierStatus; newSupplierStatus uses the same code for the changed value.
	 */
	public String getSupplierStatus() {
		return supplierStatus;
	}

	public String getNewSupplierStatus() {
		return newSupplierStatus;
	}

	public String getEnterpriseType() {
		return enterpriseType;
	}

	public String getNewEnterpriseType() {
		return newEnterpriseType;
	}

	/**
	 * Each setter assigns its argument unchanged, null included, and returns this, so calls chain,
	 * as in new ElsEnterpriseInfoChange().setRelationId(a).setChangeNumber(b). No setter validates
	 * codes, trims text or touches any other field.
	 */
	public ElsEnterpriseInfoChange setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	@Override
	public ElsEnterpriseInfoChange setElsAccount(java.lang.String elsAccount) {
		this.elsAccount = elsAccount;
		return this;
	}

	public ElsEnterpriseInfoChange setToElsAccount(java.lang.String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public ElsEnterpriseInfoChange setSupplierName(java.lang.String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public ElsEnterpriseInfoChange setNewSupplierName(java.lang.String newSupplierName) {
		this.newSupplierName = newSupplierName;
		return this;
	}

	public ElsEnterpriseInfoChange setPrincipal(java.lang.String principal) {
		this.principal = principal;
		return this;
	}

	public ElsEnterpriseInfoChange setCreditCode(java.lang.String creditCode) {
		this.creditCode = creditCode;
		return this;
	}

	public ElsEnterpriseInfoChange setAlias(java.lang.String alias) {
		this.alias = alias;
		return this;
	}

	public ElsEnterpriseInfoChange setChangeNumber(java.lang.String changeNumber) {
		this.changeNumber = changeNumber;
		return this;
	}

	public ElsEnterpriseInfoChange setTitle(java.lang.String title) {
		this.title = title;
		return this;
	}

	/**
	 * Stores the caller's Date reference, so later changes the caller makes to that Date show
	 * through getChangeDate, equals and hashCode.
	 */
	public ElsEnterpriseInfoChange setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
		return this;
	}

	public ElsEnterpriseInfoChange setChangeType(java.lang.String changeType) {
		this.changeType = changeType;
		return this;
	}

	public ElsEnterpriseInfoChange setBusinessType(java.lang.String businessType) {
		this.businessType = businessType;
		return this;
	}

	public ElsEnterpriseInfoChange setInitiator(java.lang.String initiator) {
		this.initiator = initiator;
		return this;
	}

	public ElsEnterpriseInfoChange setFlowId(java.lang.String flowId) {
		this.flowId = flowId;
		return this;
	}

	/**
	 * Accepts any String; nothing checks it against the listed status codes or against flowId or
	 * auditStatus.
	 */
	public ElsEnterpriseInfoChange setChangeStatus(java.lang.String changeStatus) {
		this.changeStatus = changeStatus;
		return this;
	}

	public ElsEnterpriseInfoChange setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public ElsEnterpriseInfoChange setOpinion(java.lang.String opinion) {
		this.opinion = opinion;
		return this;
	}

	public ElsEnterpriseInfoChange setRejectReason(java.lang.String rejectReason) {
		this.rejectReason = rejectReason;
		return this;
	}

	public ElsEnterpriseInfoChange setChangeSendStatus(java.lang.String changeSendStatus) {
		this.changeSendStatus = changeSendStatus;
		return this;
	}

	public ElsEnterpriseInfoChange setChangeRoleType(java.lang.String changeRoleType) {
		this.changeRoleType = changeRoleType;
		return this;
	}

	/**
	 * Writes the is_freeze flag only; freeze is changed solely through setFreeze.
	 */
	public ElsEnterpriseInfoChange setIsFreeze(String isFreeze) {
		this.isFreeze = isFreeze;
		return this;
	}

	public ElsEnterpriseInfoChange setActionStatus(java.lang.String actionStatus) {
		this.actionStatus = actionStatus;
		return this;
	}

	public ElsEnterpriseInfoChange setTemplateNumber(java.lang.String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public ElsEnterpriseInfoChange setTemplateVersion(java.lang.String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public ElsEnterpriseInfoChange setTemplateName(java.lang.String templateName) {
		this.templateName = templateName;
		return this;
	}

	public ElsEnterpriseInfoChange setTemplateAccount(java.lang.String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public ElsEnterpriseInfoChange setSupplierCode(java.lang.String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public ElsEnterpriseInfoChange setSupplierScope(String supplierScope) {
		this.supplierScope = supplierScope;
		return this;
	}

	public ElsEnterpriseInfoChange setContentCompareTime(String contentCompareTime) {
		this.contentCompareTime = contentCompareTime;
		return this;
	}

	public ElsEnterpriseInfoChange setChangeContent(String changeContent) {
		this.changeContent = changeContent;
		return this;
	}

	public ElsEnterpriseInfoChange setLastContent(String lastContent) {
		this.lastContent = lastContent;
		return this;
	}

	public ElsEnterpriseInfoChange setCreateByElsAccount(String createByElsAccount) {
		this.createByElsAccount = createByElsAccount;
		return this;
	}

	public ElsEnterpriseInfoChange setLegalPersonName(String legalPersonName) {
		this.legalPersonName = legalPersonName;
		return this;
	}

	/**
	 * Sets the changed legal person; legalPersonName, the current value, is left as it is.
	 */
	public ElsEnterpriseInfoChange setNewLegalPerson(java.lang.String newLegalPerson) {
		this.newLegalPerson = newLegalPerson;
		return this;
	}

	public ElsEnterpriseInfoChange setAccountGroup(java.lang.String accountGroup) {
		this.accountGroup = accountGroup;
		return this;
	}

	public ElsEnterpriseInfoChange setNewAccountGroup(java.lang.String newAccountGroup) {
		this.newAccountGroup = newAccountGroup;
		return this;
	}

	public ElsEnterpriseInfoChange setLegalEntity(java.lang.String legalEntity) {
		this.legalEntity = legalEntity;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk1(java.lang.String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public ElsEnterpriseInfoChange setTaxCategory(java.lang.String taxCategory) {
		this.taxCategory = taxCategory;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk2(java.lang.String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public ElsEnterpriseInfoChange setSearchKey(java.lang.String searchKey) {
		this.searchKey = searchKey;
		return this;
	}

	public ElsEnterpriseInfoChange setNewSearchKey(java.lang.String newSearchKey) {
		this.newSearchKey = newSearchKey;
		return this;
	}

	public ElsEnterpriseInfoChange setLanguage(java.lang.String language) {
		this.language = language;
		return this;
	}

	public ElsEnterpriseInfoChange setArchiveTag(java.lang.String archiveTag) {
		this.archiveTag = archiveTag;
		return this;
	}

	/**
	 * Writes the yn-coded freeze flag and leaves isFreeze untouched, so the two can disagree.
	 */
	public ElsEnterpriseInfoChange setFreeze(java.lang.String freeze) {
		this.freeze = freeze;
		return this;
	}

	public ElsEnterpriseInfoChange setUnpublished(java.lang.String unpublished) {
		this.unpublished = unpublished;
		return this;
	}

	public ElsEnterpriseInfoChange setNewLanguage(java.lang.String newLanguage) {
		this.newLanguage = newLanguage;
		return this;
	}

	public ElsEnterpriseInfoChange setTaxNumber(java.lang.String taxNumber) {
		this.taxNumber = taxNumber;
		return this;
	}

	public ElsEnterpriseInfoChange setNewTaxNumber(java.lang.String newTaxNumber) {
		this.newTaxNumber = newTaxNumber;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk3(java.lang.String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk4(java.lang.String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk5(java.lang.String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk6(java.lang.String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk7(java.lang.String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk8(java.lang.String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk9(java.lang.String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk10(java.lang.String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * Replaces any earlier message; passing null clears it.
	 */
	public ElsEnterpriseInfoChange setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
		return this;
	}

	public ElsEnterpriseInfoChange setInterfaceSyncStatus(String interfaceSyncStatus) {
		this.interfaceSyncStatus = interfaceSyncStatus;
		return this;
	}

	public ElsEnterpriseInfoChange setChangeOptions(String changeOptions) {
		this.changeOptions = changeOptions;
		return this;
	}

	public ElsEnterpriseInfoChange setChairman(java.lang.String chairman) {
		this.chairman = chairman;
		return this;
	}

	public ElsEnterpriseInfoChange setSupervisor(java.lang.String supervisor) {
		this.supervisor = supervisor;
		return this;
	}

	public ElsEnterpriseInfoChange setManager(java.lang.String manager) {
		this.manager = manager;
		return this;
	}

	public ElsEnterpriseInfoChange setNewChairman(java.lang.String newChairman) {
		this.newChairman = newChairman;
		return this;
	}

	public ElsEnterpriseInfoChange setNewSupervisor(java.lang.String newSupervisor) {
		this.newSupervisor = newSupervisor;
		return this;
	}

	public ElsEnterpriseInfoChange setNewManager(java.lang.String newManager) {
		this.newManager = newManager;
		return this;
	}

	/**
	 * Sets the value stored in the is_company_public column; newCompanyPublic is set separately.
	 */
	public ElsEnterpriseInfoChange setCompanyPublic(java.lang.String companyPublic) {
		this.companyPublic = companyPublic;
		return this;
	}

	public ElsEnterpriseInfoChange setNewCompanyPublic(java.lang.String newCompanyPublic) {
		this.newCompanyPublic = newCompanyPublic;
		return this;
	}

	public ElsEnterpriseInfoChange setFbk18(java.lang.String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public ElsEnterpriseInfoChange setSupplierStatus(String supplierStatus) {
		this.supplierStatus = supplierStatus;
		return this;
	}

	public ElsEnterpriseInfoChange setNewSupplierStatus(String newSupplierStatus) {
		this.newSupplierStatus = newSupplierStatus;
		return this;
	}

	public ElsEnterpriseInfoChange setEnterpriseType(String enterpriseType) {
		this.enterpriseType = enterpriseType;
		return this;
	}

	public ElsEnterpriseInfoChange setNewEnterpriseType(String newEnterpriseType) {
		this.newEnterpriseType = newEnterpriseType;
		return this;
	}

	/**
	 * Builds one line listing every field declared here, in declaration order, as name=value;
	 * inherited BaseEntity state is not included.
	 */
	@Override
	public String toString() {
		// String concatenation turns a null getter result into the text null, so this never throws
		// on unset fields; a fresh instance with only relationId set to "r1" starts
		// ElsEnterpriseInfoChange(relationId=r1, elsAccount=null, and changeDate prints through
		// Date.toString.
		return "ElsEnterpriseInfoChange(relationId=" + this.getRelationId() + ", elsAccount=" + this.getElsAccount() + ", toElsAccount=" + this.getToElsAccount() + ", supplierName=" + this.getSupplierName() + ", newSupplierName=" + this.getNewSupplierName() + ", principal=" + this.getPrincipal() + ", creditCode=" + this.getCreditCode() + ", alias=" + this.getAlias() + ", changeNumber=" + this.getChangeNumber() + ", title=" + this.getTitle() + ", changeDate=" + this.getChangeDate() + ", changeType=" + this.getChangeType() + ", businessType=" + this.getBusinessType() + ", initiator=" + this.getInitiator() + ", flowId=" + this.getFlowId() + ", changeStatus=" + this.getChangeStatus() + ", auditStatus=" + this.getAuditStatus() + ", opinion=" + this.getOpinion() + ", rejectReason=" + this.getRejectReason() + ", changeSendStatus=" + this.getChangeSendStatus() + ", changeRoleType=" + this.getChangeRoleType() + ", isFreeze=" + this.getIsFreeze() + ", actionStatus=" + this.getActionStatus() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateName=" + this.getTemplateName() + ", templateAccount=" + this.getTemplateAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierScope=" + this.getSupplierScope() + ", contentCompareTime=" + this.getContentCompareTime() + ", changeContent=" + this.getChangeContent() + ", lastContent=" + this.getLastContent() + ", createByElsAccount=" + this.getCreateByElsAccount() + ", legalPersonName=" + this.getLegalPersonName() + ", newLegalPerson=" + this.getNewLegalPerson() + ", accountGroup=" + this.getAccountGroup() + ", newAccountGroup=" + this.getNewAccountGroup() + ", legalEntity=" + this.getLegalEntity() + ", fbk1=" + this.getFbk1() + ", taxCategory=" + this.getTaxCategory() + ", fbk2=" + this.getFbk2() + ", searchKey=" + this.getSearchKey() + ", newSearchKey=" + this.getNewSearchKey() + ", language=" + this.getLanguage() + ", archiveTag=" + this.getArchiveTag() + ", freeze=" + this.getFreeze() + ", unpublished=" + this.getUnpublished() + ", newLanguage=" + this.getNewLanguage() + ", taxNumber=" + this.getTaxNumber() + ", newTaxNumber=" + this.getNewTaxNumber() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", errorMsg=" + this.getErrorMsg() + ", interfaceSyncStatus=" + this.getInterfaceSyncStatus() + ", changeOptions=" + this.getChangeOptions() + ", chairman=" + this.getChairman() + ", supervisor=" + this.getSupervisor() + ", manager=" + this.getManager() + ", newChairman=" + this.getNewChairman() + ", newSupervisor=" + this.getNewSupervisor() + ", newManager=" + this.getNewManager() + ", companyPublic=" + this.getCompanyPublic() + ", newCompanyPublic=" + this.getNewCompanyPublic() + ", fbk18=" + this.getFbk18() + ", supplierStatus=" + this.getSupplierStatus() + ", newSupplierStatus=" + this.getNewSupplierStatus() + ", enterpriseType=" + this.getEnterpriseType() + ", newEnterpriseType=" + this.getNewEnterpriseType() + ")";
	}

	/**
	 * Two instances are equal only when every field declared in this class matches, or is null on
	 * both sides. Fields inherited from BaseEntity take no part, so two objects differing only in
	 * inherited state compare equal.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same reference is equal at once, skipping every field check.
		if (o == this) return true;
		// This also handles null, because null is never an instance of any type.
		if (!(o instanceof ElsEnterpriseInfoChange)) return false;
		final ElsEnterpriseInfoChange other = (ElsEnterpriseInfoChange) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// require its own type, both parent.equals(child) and child.equals(parent) return false,
		// which keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		// Each field check treats null as equal only to null and otherwise calls that value's
		// equals, so null and any non-null String differ. The method returns false at the first
		// mismatch, checking in declaration order.
		final Object this$relationId = this.getRelationId();
		final Object other$relationId = other.getRelationId();
		if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
			return false;
		final Object this$elsAccount = this.getElsAccount();
		final Object other$elsAccount = other.getElsAccount();
		if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount))
			return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
			return false;
		final Object this$supplierName = this.getSupplierName();
		final Object other$supplierName = other.getSupplierName();
		if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
			return false;
		final Object this$newSupplierName = this.getNewSupplierName();
		final Object other$newSupplierName = other.getNewSupplierName();
		if (this$newSupplierName == null ? other$newSupplierName != null : !this$newSupplierName.equals(other$newSupplierName))
			return false;
		final Object this$principal = this.getPrincipal();
		final Object other$principal = other.getPrincipal();
		if (this$principal == null ? other$principal != null : !this$principal.equals(other$principal))
			return false;
		final Object this$creditCode = this.getCreditCode();
		final Object other$creditCode = other.getCreditCode();
		if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode))
			return false;
		final Object this$alias = this.getAlias();
		final Object other$alias = other.getAlias();
		if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) return false;
		final Object this$changeNumber = this.getChangeNumber();
		final Object other$changeNumber = other.getChangeNumber();
		if (this$changeNumber == null ? other$changeNumber != null : !this$changeNumber.equals(other$changeNumber))
			return false;
		final Object this$title = this.getTitle();
		final Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
		// Date.equals compares millisecond timestamps, so two distinct Date objects for the same
		// instant are equal, while two instants one millisecond apart are not.
		final Object this$changeDate = this.getChangeDate();
		final Object other$changeDate = other.getChangeDate();
		if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
			return false;
		final Object this$changeType = this.getChangeType();
		final Object other$changeType = other.getChangeType();
		if (this$changeType == null ? other$changeType != null : !this$changeType.equals(other$changeType))
			return false;
		final Object this$businessType = this.getBusinessType();
		final Object other$businessType = other.getBusinessType();
		if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
			return false;
		final Object this$initiator = this.getInitiator();
		final Object other$initiator = other.getInitiator();
		if (this$initiator == null ? other$initiator != null : !this$initiator.equals(other$initiator))
			return false;
		final Object this$flowId = this.getFlowId();
		final Object other$flowId = other.getFlowId();
		if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
		final Object this$changeStatus = this.getChangeStatus();
		final Object other$changeStatus = other.getChangeStatus();
		if (this$changeStatus == null ? other$changeStatus != null : !this$changeStatus.equals(other$changeStatus))
			return false;
		final Object this$auditStatus = this.getAuditStatus();
		final Object other$auditStatus = other.getAuditStatus();
		if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
			return false;
		final Object this$opinion = this.getOpinion();
		final Object other$opinion = other.getOpinion();
		if (this$opinion == null ? other$opinion != null : !this$opinion.equals(other$opinion)) return false;
		final Object this$rejectReason = this.getRejectReason();
		final Object other$rejectReason = other.getRejectReason();
		if (this$rejectReason == null ? other$rejectReason != null : !this$rejectReason.equals(other$rejectReason))
			return false;
		final Object this$changeSendStatus = this.getChangeSendStatus();
		final Object other$changeSendStatus = other.getChangeSendStatus();
		if (this$changeSendStatus == null ? other$changeSendStatus != null : !this$changeSendStatus.equals(other$changeSendStatus))
			return false;
		final Object this$changeRoleType = this.getChangeRoleType();
		final Object other$changeRoleType = other.getChangeRoleType();
		if (this$changeRoleType == null ? other$changeRoleType != null : !this$changeRoleType.equals(other$changeRoleType))
			return false;
		final Object this$isFreeze = this.getIsFreeze();
		final Object other$isFreeze = other.getIsFreeze();
		if (this$isFreeze == null ? other$isFreeze != null : !this$isFreeze.equals(other$isFreeze)) return false;
		final Object this$actionStatus = this.getActionStatus();
		final Object other$actionStatus = other.getActionStatus();
		if (this$actionStatus == null ? other$actionStatus != null : !this$actionStatus.equals(other$actionStatus))
			return false;
		final Object this$templateNumber = this.getTemplateNumber();
		final Object other$templateNumber = other.getTemplateNumber();
		if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
			return false;
		final Object this$templateVersion = this.getTemplateVersion();
		final Object other$templateVersion = other.getTemplateVersion();
		if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
			return false;
		final Object this$templateName = this.getTemplateName();
		final Object other$templateName = other.getTemplateName();
		if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
			return false;
		final Object this$templateAccount = this.getTemplateAccount();
		final Object other$templateAccount = other.getTemplateAccount();
		if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
			return false;
		final Object this$supplierCode = this.getSupplierCode();
		final Object other$supplierCode = other.getSupplierCode();
		if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
			return false;
		final Object this$supplierScope = this.getSupplierScope();
		final Object other$supplierScope = other.getSupplierScope();
		if (this$supplierScope == null ? other$supplierScope != null : !this$supplierScope.equals(other$supplierScope))
			return false;
		// Compared as text even though it holds a time, so two equivalent times written in
		// different formats make the records unequal.
		final Object this$contentCompareTime = this.getContentCompareTime();
		final Object other$contentCompareTime = other.getContentCompareTime();
		if (this$contentCompareTime == null ? other$contentCompareTime != null : !this$contentCompareTime.equals(other$contentCompareTime))
			return false;
		final Object this$changeContent = this.getChangeContent();
		final Object other$changeContent = other.getChangeContent();
		if (this$changeContent == null ? other$changeContent != null : !this$changeContent.equals(other$changeContent))
			return false;
		final Object this$lastContent = this.getLastContent();
		final Object other$lastContent = other.getLastContent();
		if (this$lastContent == null ? other$lastContent != null : !this$lastContent.equals(other$lastContent))
			return false;
		final Object this$createByElsAccount = this.getCreateByElsAccount();
		final Object other$createByElsAccount = other.getCreateByElsAccount();
		if (this$createByElsAccount == null ? other$createByElsAccount != null : !this$createByElsAccount.equals(other$createByElsAccount))
			return false;
		final Object this$legalPersonName = this.getLegalPersonName();
		final Object other$legalPersonName = other.getLegalPersonName();
		if (this$legalPersonName == null ? other$legalPersonName != null : !this$legalPersonName.equals(other$legalPersonName))
			return false;
		final Object this$newLegalPerson = this.getNewLegalPerson();
		final Object other$newLegalPerson = other.getNewLegalPerson();
		if (this$newLegalPerson == null ? other$newLegalPerson != null : !this$newLegalPerson.equals(other$newLegalPerson))
			return false;
		final Object this$accountGroup = this.getAccountGroup();
		final Object other$accountGroup = other.getAccountGroup();
		if (this$accountGroup == null ? other$accountGroup != null : !this$accountGroup.equals(other$accountGroup))
			return false;
		final Object this$newAccountGroup = this.getNewAccountGroup();
		final Object other$newAccountGroup = other.getNewAccountGroup();
		if (this$newAccountGroup == null ? other$newAccountGroup != null : !this$newAccountGroup.equals(other$newAccountGroup))
			return false;
		final Object this$legalEntity = this.getLegalEntity();
		final Object other$legalEntity = other.getLegalEntity();
		if (this$legalEntity == null ? other$legalEntity != null : !this$legalEntity.equals(other$legalEntity))
			return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$taxCategory = this.getTaxCategory();
		final Object other$taxCategory = other.getTaxCategory();
		if (this$taxCategory == null ? other$taxCategory != null : !this$taxCategory.equals(other$taxCategory))
			return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$searchKey = this.getSearchKey();
		final Object other$searchKey = other.getSearchKey();
		if (this$searchKey == null ? other$searchKey != null : !this$searchKey.equals(other$searchKey))
			return false;
		final Object this$newSearchKey = this.getNewSearchKey();
		final Object other$newSearchKey = other.getNewSearchKey();
		if (this$newSearchKey == null ? other$newSearchKey != null : !this$newSearchKey.equals(other$newSearchKey))
			return false;
		final Object this$language = this.getLanguage();
		final Object other$language = other.getLanguage();
		if (this$language == null ? other$language != null : !this$language.equals(other$language))
			return false;
		final Object this$archiveTag = this.getArchiveTag();
		final Object other$archiveTag = other.getArchiveTag();
		if (this$archiveTag == null ? other$archiveTag != null : !this$archiveTag.equals(other$archiveTag))
			return false;
		final Object this$freeze = this.getFreeze();
		final Object other$freeze = other.getFreeze();
		if (this$freeze == null ? other$freeze != null : !this$freeze.equals(other$freeze)) return false;
		final Object this$unpublished = this.getUnpublished();
		final Object other$unpublished = other.getUnpublished();
		if (this$unpublished == null ? other$unpublished != null : !this$unpublished.equals(other$unpublished))
			return false;
		final Object this$newLanguage = this.getNewLanguage();
		final Object other$newLanguage = other.getNewLanguage();
		if (this$newLanguage == null ? other$newLanguage != null : !this$newLanguage.equals(other$newLanguage))
			return false;
		final Object this$taxNumber = this.getTaxNumber();
		final Object other$taxNumber = other.getTaxNumber();
		if (this$taxNumber == null ? other$taxNumber != null : !this$taxNumber.equals(other$taxNumber))
			return false;
		final Object this$newTaxNumber = this.getNewTaxNumber();
		final Object other$newTaxNumber = other.getNewTaxNumber();
		if (this$newTaxNumber == null ? other$newTaxNumber != null : !this$newTaxNumber.equals(other$newTaxNumber))
			return false;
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
		final Object this$errorMsg = this.getErrorMsg();
		final Object other$errorMsg = other.getErrorMsg();
		if (this$errorMsg == null ? other$errorMsg != null : !this$errorMsg.equals(other$errorMsg))
			return false;
		final Object this$interfaceSyncStatus = this.getInterfaceSyncStatus();
		final Object other$interfaceSyncStatus = other.getInterfaceSyncStatus();
		if (this$interfaceSyncStatus == null ? other$interfaceSyncStatus != null : !this$interfaceSyncStatus.equals(other$interfaceSyncStatus))
			return false;
		final Object this$changeOptions = this.getChangeOptions();
		final Object other$changeOptions = other.getChangeOptions();
		if (this$changeOptions == null ? other$changeOptions != null : !this$changeOptions.equals(other$changeOptions))
			return false;
		final Object this$chairman = this.getChairman();
		final Object other$chairman = other.getChairman();
		if (this$chairman == null ? other$chairman != null : !this$chairman.equals(other$chairman))
			return false;
		final Object this$supervisor = this.getSupervisor();
		final Object other$supervisor = other.getSupervisor();
		if (this$supervisor == null ? other$supervisor != null : !this$supervisor.equals(other$supervisor))
			return false;
		final Object this$manager = this.getManager();
		final Object other$manager = other.getManager();
		if (this$manager == null ? other$manager != null : !this$manager.equals(other$manager))
			return false;
		final Object this$newChairman = this.getNewChairman();
		final Object other$newChairman = other.getNewChairman();
		if (this$newChairman == null ? other$newChairman != null : !this$newChairman.equals(other$newChairman))
			return false;
		final Object this$newSupervisor = this.getNewSupervisor();
		final Object other$newSupervisor = other.getNewSupervisor();
		if (this$newSupervisor == null ? other$newSupervisor != null : !this$newSupervisor.equals(other$newSupervisor))
			return false;
		final Object this$newManager = this.getNewManager();
		final Object other$newManager = other.getNewManager();
		if (this$newManager == null ? other$newManager != null : !this$newManager.equals(other$newManager))
			return false;
		final Object this$companyPublic = this.getCompanyPublic();
		final Object other$companyPublic = other.getCompanyPublic();
		if (this$companyPublic == null ? other$companyPublic != null : !this$companyPublic.equals(other$companyPublic))
			return false;
		final Object this$newCompanyPublic = this.getNewCompanyPublic();
		final Object other$newCompanyPublic = other.getNewCompanyPublic();
		if (this$newCompanyPublic == null ? other$newCompanyPublic != null : !this$newCompanyPublic.equals(other$newCompanyPublic))
			return false;
		final Object this$fbk18 = this.getFbk18();
		final Object other$fbk18 = other.getFbk18();
		if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
		final Object this$supplierStatus = this.getSupplierStatus();
		final Object other$supplierStatus = other.getSupplierStatus();
		if (this$supplierStatus == null ? other$supplierStatus != null : !this$supplierStatus.equals(other$supplierStatus))
			return false;
		final Object this$newSupplierStatus = this.getNewSupplierStatus();
		final Object other$newSupplierStatus = other.getNewSupplierStatus();
		if (this$newSupplierStatus == null ? other$newSupplierStatus != null : !this$newSupplierStatus.equals(other$newSupplierStatus))
			return false;
		final Object this$enterpriseType = this.getEnterpriseType();
		final Object other$enterpriseType = other.getEnterpriseType();
		if (this$enterpriseType == null ? other$enterpriseType != null : !this$enterpriseType.equals(other$enterpriseType))
			return false;
		final Object this$newEnterpriseType = this.getNewEnterpriseType();
		final Object other$newEnterpriseType = other.getNewEnterpriseType();
		if (this$newEnterpriseType == null ? other$newEnterpriseType != null : !this$newEnterpriseType.equals(other$newEnterpriseType))
			return false;
		// Reached only when every field comparison above matched.
		return true;
	}

	/**
	 * Returns true for this class and any subclass; a subclass that adds its own compared state
	 * should override it so that equality stays symmetric with parent instances.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ElsEnterpriseInfoChange;
	}

	/**
	 * Folds in the hash of every field equals compares, in the same order, so equal instances
	 * always hash alike. Changing any field after the instance is placed in a HashSet or used as a
	 * HashMap key changes the hash, and lookups then miss it.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running total by 59 before adding the next field's hash, so
		// where a value sits matters: swapping the values of supplierName and newSupplierName
		// usually changes the result.
		final int PRIME = 59;
		// Worked example: with every field null, the first step gives 1 * 59 + 43 = 102 and the
		// second 102 * 59 + 43 = 6061, and the same step repeats for each remaining field.
		int result = 1;
		final Object $relationId = this.getRelationId();
		// A null field adds the fixed 43 rather than 0, so a null value and a value whose own hash
		// is 0 contribute different amounts.
		result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
		final Object $elsAccount = this.getElsAccount();
		result = result * PRIME + ($elsAccount == null ? 43 : $elsAccount.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $supplierName = this.getSupplierName();
		result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
		final Object $newSupplierName = this.getNewSupplierName();
		result = result * PRIME + ($newSupplierName == null ? 43 : $newSupplierName.hashCode());
		final Object $principal = this.getPrincipal();
		result = result * PRIME + ($principal == null ? 43 : $principal.hashCode());
		final Object $creditCode = this.getCreditCode();
		result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
		final Object $alias = this.getAlias();
		result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
		final Object $changeNumber = this.getChangeNumber();
		result = result * PRIME + ($changeNumber == null ? 43 : $changeNumber.hashCode());
		final Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 43 : $title.hashCode());
		// Date.hashCode is derived from the same millisecond value that Date.equals compares, so
		// it stays consistent with the changeDate check in equals.
		final Object $changeDate = this.getChangeDate();
		result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
		final Object $changeType = this.getChangeType();
		result = result * PRIME + ($changeType == null ? 43 : $changeType.hashCode());
		final Object $businessType = this.getBusinessType();
		result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
		final Object $initiator = this.getInitiator();
		result = result * PRIME + ($initiator == null ? 43 : $initiator.hashCode());
		final Object $flowId = this.getFlowId();
		result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
		final Object $changeStatus = this.getChangeStatus();
		result = result * PRIME + ($changeStatus == null ? 43 : $changeStatus.hashCode());
		final Object $auditStatus = this.getAuditStatus();
		result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
		final Object $opinion = this.getOpinion();
		result = result * PRIME + ($opinion == null ? 43 : $opinion.hashCode());
		final Object $rejectReason = this.getRejectReason();
		result = result * PRIME + ($rejectReason == null ? 43 : $rejectReason.hashCode());
		final Object $changeSendStatus = this.getChangeSendStatus();
		result = result * PRIME + ($changeSendStatus == null ? 43 : $changeSendStatus.hashCode());
		final Object $changeRoleType = this.getChangeRoleType();
		result = result * PRIME + ($changeRoleType == null ? 43 : $changeRoleType.hashCode());
		final Object $isFreeze = this.getIsFreeze();
		result = result * PRIME + ($isFreeze == null ? 43 : $isFreeze.hashCode());
		final Object $actionStatus = this.getActionStatus();
		result = result * PRIME + ($actionStatus == null ? 43 : $actionStatus.hashCode());
		final Object $templateNumber = this.getTemplateNumber();
		result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
		final Object $templateVersion = this.getTemplateVersion();
		result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
		final Object $templateName = this.getTemplateName();
		result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
		final Object $templateAccount = this.getTemplateAccount();
		result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
		final Object $supplierCode = this.getSupplierCode();
		result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
		final Object $supplierScope = this.getSupplierScope();
		result = result * PRIME + ($supplierScope == null ? 43 : $supplierScope.hashCode());
		final Object $contentCompareTime = this.getContentCompareTime();
		result = result * PRIME + ($contentCompareTime == null ? 43 : $contentCompareTime.hashCode());
		final Object $changeContent = this.getChangeContent();
		result = result * PRIME + ($changeContent == null ? 43 : $changeContent.hashCode());
		final Object $lastContent = this.getLastContent();
		result = result * PRIME + ($lastContent == null ? 43 : $lastContent.hashCode());
		final Object $createByElsAccount = this.getCreateByElsAccount();
		result = result * PRIME + ($createByElsAccount == null ? 43 : $createByElsAccount.hashCode());
		final Object $legalPersonName = this.getLegalPersonName();
		result = result * PRIME + ($legalPersonName == null ? 43 : $legalPersonName.hashCode());
		final Object $newLegalPerson = this.getNewLegalPerson();
		result = result * PRIME + ($newLegalPerson == null ? 43 : $newLegalPerson.hashCode());
		final Object $accountGroup = this.getAccountGroup();
		result = result * PRIME + ($accountGroup == null ? 43 : $accountGroup.hashCode());
		final Object $newAccountGroup = this.getNewAccountGroup();
		result = result * PRIME + ($newAccountGroup == null ? 43 : $newAccountGroup.hashCode());
		final Object $legalEntity = this.getLegalEntity();
		result = result * PRIME + ($legalEntity == null ? 43 : $legalEntity.hashCode());
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $taxCategory = this.getTaxCategory();
		result = result * PRIME + ($taxCategory == null ? 43 : $taxCategory.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $searchKey = this.getSearchKey();
		result = result * PRIME + ($searchKey == null ? 43 : $searchKey.hashCode());
		final Object $newSearchKey = this.getNewSearchKey();
		result = result * PRIME + ($newSearchKey == null ? 43 : $newSearchKey.hashCode());
		final Object $language = this.getLanguage();
		result = result * PRIME + ($language == null ? 43 : $language.hashCode());
		final Object $archiveTag = this.getArchiveTag();
		result = result * PRIME + ($archiveTag == null ? 43 : $archiveTag.hashCode());
		final Object $freeze = this.getFreeze();
		result = result * PRIME + ($freeze == null ? 43 : $freeze.hashCode());
		final Object $unpublished = this.getUnpublished();
		result = result * PRIME + ($unpublished == null ? 43 : $unpublished.hashCode());
		final Object $newLanguage = this.getNewLanguage();
		result = result * PRIME + ($newLanguage == null ? 43 : $newLanguage.hashCode());
		final Object $taxNumber = this.getTaxNumber();
		result = result * PRIME + ($taxNumber == null ? 43 : $taxNumber.hashCode());
		final Object $newTaxNumber = this.getNewTaxNumber();
		result = result * PRIME + ($newTaxNumber == null ? 43 : $newTaxNumber.hashCode());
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
		final Object $errorMsg = this.getErrorMsg();
		result = result * PRIME + ($errorMsg == null ? 43 : $errorMsg.hashCode());
		final Object $interfaceSyncStatus = this.getInterfaceSyncStatus();
		result = result * PRIME + ($interfaceSyncStatus == null ? 43 : $interfaceSyncStatus.hashCode());
		final Object $changeOptions = this.getChangeOptions();
		result = result * PRIME + ($changeOptions == null ? 43 : $changeOptions.hashCode());
		final Object $chairman = this.getChairman();
		result = result * PRIME + ($chairman == null ? 43 : $chairman.hashCode());
		final Object $supervisor = this.getSupervisor();
		result = result * PRIME + ($supervisor == null ? 43 : $supervisor.hashCode());
		final Object $manager = this.getManager();
		result = result * PRIME + ($manager == null ? 43 : $manager.hashCode());
		final Object $newChairman = this.getNewChairman();
		result = result * PRIME + ($newChairman == null ? 43 : $newChairman.hashCode());
		final Object $newSupervisor = this.getNewSupervisor();
		result = result * PRIME + ($newSupervisor == null ? 43 : $newSupervisor.hashCode());
		final Object $newManager = this.getNewManager();
		result = result * PRIME + ($newManager == null ? 43 : $newManager.hashCode());
		final Object $companyPublic = this.getCompanyPublic();
		result = result * PRIME + ($companyPublic == null ? 43 : $companyPublic.hashCode());
		final Object $newCompanyPublic = this.getNewCompanyPublic();
		result = result * PRIME + ($newCompanyPublic == null ? 43 : $newCompanyPublic.hashCode());
		final Object $fbk18 = this.getFbk18();
		result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
		final Object $supplierStatus = this.getSupplierStatus();
		result = result * PRIME + ($supplierStatus == null ? 43 : $supplierStatus.hashCode());
		final Object $newSupplierStatus = this.getNewSupplierStatus();
		result = result * PRIME + ($newSupplierStatus == null ? 43 : $newSupplierStatus.hashCode());
		final Object $enterpriseType = this.getEnterpriseType();
		result = result * PRIME + ($enterpriseType == null ? 43 : $enterpriseType.hashCode());
		final Object $newEnterpriseType = this.getNewEnterpriseType();
		result = result * PRIME + ($newEnterpriseType == null ? 43 : $newEnterpriseType.hashCode());
		// int arithmetic wraps on overflow without error, so after this many multiplications the
		// result is often negative; a negative value is a valid hash code.
		return result;
	}
}
