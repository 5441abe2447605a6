/*
 * Maps one row of the supplier_master_data table through MyBatis-Plus and describes it for
 * Swagger. Lombok generates getters, chained setters that return this, and equals/hashCode built
 * only from the fields declared here, not from those inherited from BaseEntity. Fields split into
 * persisted columns and transient ones marked exist = false, which never reach the table and
 * travel only in memory or JSON. Several string fields hold status codes whose meanings are
 * spelled out in their API descriptions, and many carry a dictionary code through @Dict.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商主数据
 */
@Data
@Accessors(chain = true)
@TableName("supplier_master_data")
@ApiModel(value="supplier_master_data对象", description="供应商主数据")
@EqualsAndHashCode(callSuper = false)
public class SupplierMasterData extends BaseEntity {
	/**
	 * Java serialization checks this value when it reads an instance back, so stored or sent
	 * instances stay readable across class edits only while it stays at 1L.
	 */
	private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "toElsAccount", position = 2)
    @TableField("to_els_account")
    @KeyWord
    private java.lang.String toElsAccount;

    @ApiModelProperty(value = "采购方公司名", position = 36)
    @TableField("purchase_name")
    @KeyWord
    private java.lang.String purchaseName;

    @ApiModelProperty(value = "供应商名称", position = 3)
    @TableField("supplier_name")
    @KeyWord
    private java.lang.String supplierName;

    @ApiModelProperty(value = "供应商ERP编码", position = 4)
    @TableField("supplier_code")
    @KeyWord
	private java.lang.String supplierCode;

    /**
     * Kept as a string code rather than a number: 0 stranger, 1 potential, 2 qualified, 3
     * eliminated, as its API description lists, paired with the srmSupplierStatus dictionary code.
     */
    @ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", position = 5)
    @TableField("supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
	private java.lang.String supplierStatus;

    @ApiModelProperty(value = "临时供应商期限", position = 11)
    @TableField("supplier_term_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date supplierTermDate;

    /**
     * Approval codes: 0 not approved, 1 in approval, 2 approved, 3 rejected, stored as strings.
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 6)
    @TableField("audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private java.lang.String auditStatus;

    @ApiModelProperty(value = "流程id", position = 7)
    @TableField("flow_id")
	private java.lang.String flowId;

    /**
     * Source codes: 0 public registration, 1 invited registration, 2 registered by the purchaser.
     */
    @ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册", position = 8)
    @TableField("source_type")
	@Dict(dicCode = "srmSupplierSourceType")
	private java.lang.String sourceType;

    @ApiModelProperty(value = "供应商类型", position = 9)
    @TableField("supplier_type")
	private java.lang.String supplierType;

    @ApiModelProperty(value = "供应商级别ABCD", position = 10)
    @TableField("supplier_level")
	private java.lang.String supplierLevel;

    @ApiModelProperty(value = "绩效评级ABCD", position = 11)
    @TableField("performance_level")
    @Dict(dicCode = "performanceLevel")
	private java.lang.String performanceLevel;

    @ApiModelProperty(value = "币别", position = 12)
    @TableField("currency")
    @Dict(dicCode = "currencyInvoice")
	private java.lang.String currency;

    @ApiModelProperty(value = "税码", position = 13)
    @TableField("tax_code")
	private java.lang.String taxCode;

    @ApiModelProperty(value = "账户组", position = 14)
    @TableField("account_group")
	@Dict(dicCode = "srmAccountGroup")
	private java.lang.String accountGroup;

    @ApiModelProperty(value = "付款条件", position = 15)
    @TableField("payment_clause")
	private java.lang.String paymentClause;

    @ApiModelProperty(value = "付款条件描述", position = 15)
    @TableField("payment_clause_desc")
	private java.lang.String paymentClauseDesc;

    @ApiModelProperty(value = "冻结功能", position = 16)
    @TableField("frozen_function")
	@Dict(dicCode = "srmFreezeFunction")
    private java.lang.String frozenFunction;

    /**
     * The yn dictionary code here is shared with needAudit and needCoordination.
     */
    @ApiModelProperty(value = "客户指定", position = 17)
    @TableField("client")
	@Dict(dicCode = "yn")
    private java.lang.String client;

    @ApiModelProperty(value = "授权代理品牌", position = 18)
    @TableField("authorized_brand")
	private java.lang.String authorizedBrand;

    @ApiModelProperty(value = "准入品类", position = 19)
    @TableField("access_category")
    @Dict(dicCode = "Registration classification")
	private java.lang.String accessCategory;

    @ApiModelProperty(value = "状态", position = 20)
    @TableField("status")
	@Dict(dicCode = "suppierFreezeStatus")
	private java.lang.String status;

    @ApiModelProperty(value = "供应商组", position = 21)
    @TableField("supplier_group")
	private java.lang.String supplierGroup;

    @ApiModelProperty(value = "供应商分类", position = 22)
    @TableField("supplier_classify")
    @Dict(dicCode = "Supplier_class2")
	private java.lang.String supplierClassify;

    @ApiModelProperty(value = "公司代码", position = 23)
    @TableField("company_code")
	private java.lang.String companyCode;

    @ApiModelProperty(value = "模板编号", position = 26)
    @TableField("template_number")
    private String templateNumber;
    @ApiModelProperty(value = "版本", position = 27)
    @TableField("template_version")
    private String templateVersion;

    @ApiModelProperty(value = "模板名称", position = 28)
    @TableField("template_name")
    private String templateName;

    @ApiModelProperty(value = "企业基本信息记录修改id", position = 28)
    @TableField("enterprise_info_record_id")
    private String enterpriseInfoRecordId;


    /**
     * fbk1 through fbk10 persist to same-named columns; only fbk1, fbk2 and fbk3 carry dictionary
     * codes.
     */
    @ApiModelProperty(value = "fbk1", position = 24)
    @TableField(value = "fbk1")
    @Dict(dicCode = "invoiceTypeXfsg")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 25)
    @TableField(value = "fbk2")
    @Dict(dicCode = "SupplierPurchaseTypeXfsg")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 26)
    @TableField(value = "fbk3")
    @Dict(dicCode = "vendorclassifyxfsg")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 27)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 28)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 29)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 30)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 31)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 32)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "fbk10", position = 33)
    @TableField(value = "fbk10")
    private String fbk10;
	
	private java.lang.String name;
	private java.lang.String principal;

	private java.lang.String extendField;
	/*---------是否需要审批------*/
    @ApiModelProperty(value = "是否需要审批", position = 34)
	@Dict(dicCode = "yn")
	@TableField("is_need_audit")
	private java.lang.String needAudit;

	@ApiModelProperty(value = "审批策略", position = 35)
	@TableField("audit_strategy")
	private java.lang.String auditStrategy;

    @ApiModelProperty(value = "变更信息id", position = 36)
    @TableField("change_info_id")
    private java.lang.String changeInfoId;

	/**
	 * The field name drops the is_ prefix of its column, so the explicit column name here and on
	 * needAudit is required; default mapping would look for need_coordination and need_audit
	 * instead.
	 */
	@ApiModelProperty(value = "是否协同", position = 37)
	@TableField("is_need_coordination")
	@Dict(dicCode = "yn")
	private java.lang.String needCoordination;

	/*-----非数据库字段------*/
	@TableField(exist = false)
	private String personName;
	/**
	 * personName through personEmail are marked exist = false, so they are neither selected from
	 * nor written to the table.
	 */
	@TableField(exist = false)
	private String personSubAccount;
	@TableField(exist = false)
	private String personPhone;
	@TableField(exist = false)
	private String personEmail;

    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    private String templateAccount;

	/**
	 * Naming a column does not persist this count: exist = false keeps it out of every generated
	 * insert, update and select.
	 */
	@TableField(value ="participate_quantity",exist = false)
	private Integer participateQuantity;

	@ApiModelProperty(value = "来源系统", position = 4)
	@TableField("source_system")
	@Dict(dicCode = "srmSourceSystemType")
	private String sourceSystem;

	@ApiModelProperty(value = "来源id", position = 4)
	@TableField("source_id")
	private String sourceId;

	/**
	 * Push-back codes: 0 not pushed, 1 pushed, 2 push failed, 3 no push needed; interfaceMsg below
	 * holds the message the interface returned.
	 */
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
	@TableField("return_state")
	@Dict(dicCode = "returnState")
	private String returnState;

	@ApiModelProperty(value = "接口返回信息", position = 4)
	@TableField("interface_msg")
	private String interfaceMsg;

	//扩展字段如下
	@TableField(exist = false)
	private String fbk11;

	/**
	 * Like fbk11 above and the rest down to fbk22, this field has no column, unlike fbk1 to fbk10;
	 * fbk12 through fbk15 share one dictionary code.
	 */
	@TableField(exist = false)
	@Dict(dicCode = "supplierYesNoTypeXfsg")
	private String fbk12;

	@TableField(exist = false)
	@Dict(dicCode = "supplierYesNoTypeXfsg")
	private String fbk13;

	@TableField(exist = false)
	@Dict(dicCode = "supplierYesNoTypeXfsg")
	private String fbk14;

	@TableField(exist = false)
	@Dict(dicCode = "supplierYesNoTypeXfsg")
	private String fbk15;

	@TableField(exist = false)
	private String fbk16;

	@TableField(exist = false)
	@Dict(dicCode = "wholesale market")
	private String fbk17;

	@TableField(exist = false)
	private String fbk18;

	@TableField(exist = false)
	private String fbk19;

	@TableField(exist = false)
	private String fbk20;

	@TableField(exist = false)
	private String fbk21;

	@TableField(exist = false)
	private String fbk22;
	/**
	 * cateCode is a persisted column again, even though it follows the run of non-column extension
	 * fields.
	 */
	@TableField("cate_code")
	private String cateCode;

}
