/*
 * Maps the supplier_master_data_audit_info table to a MyBatis-Plus entity that holds a supplier's
 * extension data together with its approval state. Every column is a String bound by @TableField
 * to a snake_case column, so a Java field name can differ from its column, as with needAudit and
 * is_need_audit. Fields marked @Dict carry the code of the dictionary that their stored values
 * belong to. Lombok generates the accessors, and BaseEntity supplies the inherited fields.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value = "supplier_master_data_audit_info对象", description = "供应商拓展信息审批数据")
@TableName("supplier_master_data_audit_info")
@EqualsAndHashCode
public class SupplierMasterDataAuditInfo extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the supplier master data record that this approval row belongs to, stored in
     * relation_id.
     */
    @ApiModelProperty(value = "供应商主数据id", position = 2)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * Doc text and column name are all this field carries; its value format is not constrained
     * here.
     */
    @ApiModelProperty(value = "toElsAccount", position = 3)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    private String supplierName;

    @ApiModelProperty(value = "供应商ERP编码", position = 5)
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * Stores the status code as text, '0' to '3' per the description, checked against the
     * srmSupplierStatus dictionary; nothing here rejects other values.
     */
    @ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", position = 6)
    @TableField(value = "supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;

    /**
     * The yn dictionary gives the allowed flag values, and the column is_need_audit is named
     * explicitly because Java drops the is prefix from the field.
     */
    @ApiModelProperty(value = "是否需要审批", position = 7)
    @TableField(value = "is_need_audit")
    @Dict(dicCode = "yn")
    private String needAudit;

    @ApiModelProperty(value = "审批策略", position = 8)
    @TableField(value = "audit_strategy")
    private String auditStrategy;

    /**
     * Uses codes '0' to '4' from srmAuditStatus; '4' marks rows that needed no approval, which
     * should agree with needAudit.
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 9)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * Identifies the workflow instance driving the approval, read together with workFlowType to
     * know which engine it belongs to.
     */
    @ApiModelProperty(value = "流程id", position = 10)
    @TableField(value = "flow_id")
    private String flowId;

    /**
     * Per its description, bpmn selects the Pangu workflow, while a null or uflo value selects the
     * uflo workflow, so a missing value is a valid state.
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    private String workFlowType;

    /**
     * Source codes '0' to '2' cover public, invited and buyer-registered suppliers, checked
     * against srmSupplierSourceType.
     */
    @ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册", position = 11)
    @TableField(value = "source_type")
    @Dict(dicCode = "srmSupplierSourceType")
    private String sourceType;

    @ApiModelProperty(value = "供应商类型", position = 12)
    @TableField(value = "supplier_type")
    private String supplierType;

    @ApiModelProperty(value = "供应商级别ABCD", position = 13)
    @TableField(value = "supplier_level")
    private String supplierLevel;

    @ApiModelProperty(value = "绩效评级ABCD", position = 14)
    @TableField(value = "performance_level")
    private String performanceLevel;

    @ApiModelProperty(value = "账户组", position = 15)
    @TableField(value = "account_group")
    private String accountGroup;

    /**
     * Codes from srmFreezeFunction tell whether purchasing, meaning ordering and delivery, or
     * accounting, meaning reconciliation and payment, is frozen.
     */
    @ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", position = 16)
    @TableField(value = "frozen_function")
    @Dict(dicCode = "srmFreezeFunction")
    private String frozenFunction;

    /**
     * Per the description one string holds several customer names; the separator is not fixed by
     * this class.
     */
    @ApiModelProperty(value = "客户指定 客户名称，多个", position = 17)
    @TableField(value = "client")
    private String client;

    @ApiModelProperty(value = "授权代理品牌 品牌名称，多个", position = 18)
    @TableField(value = "authorized_brand")
    private String authorizedBrand;

    @ApiModelProperty(value = "准入品类 关联物料主数据的某个品类", position = 19)
    @TableField(value = "access_category")
    private String accessCategory;

    /**
     * Overall state such as normal, frozen or blacklisted, checked against the dictionary code
     * suppierFreezeStatus as written.
     */
    @ApiModelProperty(value = "状态 正常、冻结、黑名单", position = 20)
    @TableField(value = "status")
    @Dict(dicCode = "suppierFreezeStatus")
    private String status;

    @ApiModelProperty(value = "供应商组 下拉选项，数据字典维护", position = 21)
    @TableField(value = "supplier_group")
    private String supplierGroup;

    @ApiModelProperty(value = "供应商分类", position = 22)
    @TableField(value = "supplier_classify")
    private String supplierClassify;

    @ApiModelProperty(value = "币别", position = 23)
    @TableField(value = "currency")
    private String currency;

    @ApiModelProperty(value = "税码", position = 24)
    @TableField(value = "tax_code")
    private String taxCode;

    @ApiModelProperty(value = "付款条件", position = 25)
    @TableField(value = "payment_clause")
    private String paymentClause;

    @ApiModelProperty(value = "付款条件描述", position = 26)
    @TableField(value = "payment_clause_desc")
    private String paymentClauseDesc;

    @ApiModelProperty(value = "公司代码", position = 27)
    @TableField(value = "company_code")
    private String companyCode;

    @ApiModelProperty(value = "采购负责人", position = 28)
    @TableField(value = "principal")
    private String principal;

    @ApiModelProperty(value = "扩展字段", position = 29)
    @TableField(value = "extend_field")
    private String extendField;

    /**
     * templateNumber, templateVersion and templateName together identify the form template that
     * shaped this record's fields.
     */
    @ApiModelProperty(value = "模板编号", position = 30)
    @TableField(value = "template_number")
    private String templateNumber;

    @ApiModelProperty(value = "版本", position = 31)
    @TableField(value = "template_version")
    private String templateVersion;

    @ApiModelProperty(value = "模板名称", position = 32)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * Generic spare column; unlike fbk2 to fbk20 it carries the yn dictionary, so it is treated as
     * a yes/no flag.
     */
    @ApiModelProperty(value = "fbk1", position = 33)
    @TableField(value = "fbk1")
    @Dict(dicCode = "yn")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 34)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 35)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 36)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 37)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 38)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 39)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 40)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 41)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * Plain name column, with no description beyond its name.
     */
    @ApiModelProperty(value = "name", position = 42)
    @TableField(value = "name")
    private String name;


    /**
     * fbk10 through fbk20 are further untyped spare columns without dictionary binding.
     */
    @ApiModelProperty(value = "fbk10", position = 43)
    @TableField(value = "fbk10")
    private String fbk10;

    @ApiModelProperty(value = "fbk11", position = 43)
    @TableField(value = "fbk11")
    private String fbk11;

    @ApiModelProperty(value = "fbk12", position = 43)
    @TableField(value = "fbk12")
    private String fbk12;

    @ApiModelProperty(value = "fbk13", position = 43)
    @TableField(value = "fbk13")
    private String fbk13;

    @ApiModelProperty(value = "fbk14", position = 43)
    @TableField(value = "fbk14")
    private String fbk14;

    @ApiModelProperty(value = "fbk15", position = 43)
    @TableField(value = "fbk15")
    private String fbk15;

    @ApiModelProperty(value = "fbk16", position = 43)
    @TableField(value = "fbk16")
    private String fbk16;

    @ApiModelProperty(value = "fbk17", position = 43)
    @TableField(value = "fbk17")
    private String fbk17;

    @ApiModelProperty(value = "fbk18", position = 43)
    @TableField(value = "fbk18")
    private String fbk18;

    @ApiModelProperty(value = "fbk19", position = 43)
    @TableField(value = "fbk19")
    private String fbk19;

    @ApiModelProperty(value = "fbk20", position = 43)
    @TableField(value = "fbk20")
    private String fbk20;

    /**
     * The yn dictionary gives the flag values for whether coordination applies, stored in
     * is_need_coordination.
     */
    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "是否协同", position = 37)
    @Dict(dicCode = "yn")
    private String needCoordination;

    /**
     * Account associated with the template, stored in template_account.
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    private String templateAccount;
}
