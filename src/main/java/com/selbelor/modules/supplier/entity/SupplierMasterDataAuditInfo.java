/*
 * Maps one row of the supplier_master_data_audit_info table to an object through MyBatis-Plus,
 * with each String field bound to its column by @TableField and Lombok @Data generating accessors,
 * equals, hashCode and toString over these fields. Each field is a String, so codes such as
 * supplierStatus and auditStatus are compared as text, not numbers. Several fields name a
 * dictionary code in @Dict ("yn", "srmAuditStatus" and others), and most carry an @SrmLength max.
 * The client field and fbk11 to fbk20 have no @SrmLength. The @Schema texts feed the OpenAPI
 * description of the type.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: supplier_master_data_audit_info
 */
@Data
@TableName("supplier_master_data_audit_info")
@Tag(name = "supplier_master_data_audit_info对象", description = "供应商拓展信息审批数据")
public class SupplierMasterDataAuditInfo extends BaseEntity {
    /**
     * Declared explicitly so that, when instances go through Java serialization, the stream
     * identifier stays 1 even as fields are added or removed. Changing this number makes
     * previously serialized objects fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据id
     */
    @Schema(description = "供应商主数据id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 租户企业id
     */
    @Schema(description = "toElsAccount")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @BusinessNumber
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商
     */
    @Schema(description = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    @Dict("srmSupplierStatus")
    @TableField(value = "supplier_status")
    @SrmLength(max = 100)
    private String supplierStatus;
    /**
     * 是否需要审批
     */
    @Schema(description = "是否需要审批")
    @TableField(value = "is_need_audit")
    @Dict("yn")
    @SrmLength(max = 100)
    private String needAudit;
    /**
     * 审批策略
     */
    @Schema(description = "审批策略")
    @TableField(value = "audit_strategy")
    @SrmLength(max = 100)
    private String auditStrategy;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批")
    @TableField(value = "audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @Schema(description = "流程id")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工作流类型
     */
    @TableField(value ="work_flow_type" )
    @Schema(description ="工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max =100)
    private String workFlowType;

    /**
     * 来源类型：0：公开注册、1：邀请注册、2：采购代注册
     */
    @Schema(description = "来源类型：0：公开注册、1：邀请注册、2：采购代注册")
    @TableField(value = "source_type")
    @Dict("srmSupplierSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 供应商类型
     */
    @Schema(description = "供应商类型")
    @TableField(value = "supplier_type")
    @SrmLength(max = 100)
    private String supplierType;

    /**
     * 供应商级别  ABCD
     */
    @Schema(description = "供应商级别ABCD")
    @TableField(value = "supplier_level")
    @SrmLength(max = 100)
    private String supplierLevel;

    /**
     * 绩效评级
     */
    @Schema(description = "绩效评级ABCD")
    @TableField(value = "performance_level")
    @SrmLength(max = 100)
    private String performanceLevel;

    /**
     * 账户组
     */
    @Schema(description = "账户组")
    @TableField(value = "account_group")
    @SrmLength(max = 50)
    private String accountGroup;

    /**
     * 供应商冻结功能
     */
    @Schema(description = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）")
    @TableField(value = "frozen_function")
    @SrmLength(max = 100)
    @Dict("srmFreezeFunction")
    private String frozenFunction;

    /**
     * 客户
     */
    @Schema(description = "客户指定 客户名称，多个")
    @TableField(value = "client")
    private String client;

    /**
     * 指定品牌
     */
    @Schema(description = "授权代理品牌 品牌名称，多个")
    @TableField(value = "authorized_brand")
    @SrmLength(max = 100)
    private String authorizedBrand;

    /**
     * 准入品类
     */
    @Schema(description = "准入品类 关联物料主数据的某个品类")
    @TableField(value = "access_category")
    @SrmLength(max = 100)
    private String accessCategory;

    /**
     * 状态
     */
    @Schema(description = "状态 正常、冻结、黑名单")
    @TableField(value = "status")
    @SrmLength(max = 100)
    @Dict("suppierFreezeStatus")
    private String status;

    /**
     * 供应商组
     */
    @Schema(description = "供应商组 下拉选项，数据字典维护")
    @TableField(value = "supplier_group")
    @SrmLength(max = 100)
    private String supplierGroup;

    /**
     * 供应商分类
     */
    @Schema(description = "供应商分类")
    @TableField(value = "supplier_classify")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**
     * 币别
     */
    @Schema(description = "币别")
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 税码
     */
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 付款条件
     */
    @Schema(description = "付款条件")
    @TableField(value = "payment_clause")
    @SrmLength(max = 100)
    private String paymentClause;

    /**
     * 付款条件描述
     */
    @Schema(description = "付款条件描述")
    @TableField(value = "payment_clause_desc")
    @SrmLength(max = 1000)
    private String paymentClauseDesc;

    /**
     * 公司代码
     */
    @Schema(description = "公司代码")
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;

    /**
     * 采购负责人
     */
    @Schema(description = "采购负责人")
    @TableField(value = "principal")
    @SrmLength(max = 100)
    private String principal;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * 模板编号
     */
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 版本
     */
    @Schema(description = "版本")
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @Dict("yn")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * name
     */
    @Schema(description = "name")
    @TableField(value = "name")
    @SrmLength(max = 100)
    private String name;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    private String fbk12;


    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    private String fbk20;

    /**是否需要协同
     * yn
     */
    @TableField(value ="is_need_coordination" )
    @Schema(description ="是否协同")
    @Dict("yn")
    @SrmLength(max =100)
    private String needCoordination;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;




}
