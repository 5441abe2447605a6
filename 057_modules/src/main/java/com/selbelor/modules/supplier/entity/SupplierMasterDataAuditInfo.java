/*
 * Maps one row of the supplier_master_data_audit_info table, through MyBatis-Plus, to a flat
 * record of supplier extension data awaiting approval: identity, classification, payment, template
 * and approval fields plus twenty generic fbk slots, all held as strings. Lombok @Data generates
 * accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this, so a record can be filled in one chained expression. Each column name is fixed explicitly
 * by @TableField, @SrmLength sets a maximum length for validation, @Dict names a dictionary code
 * for coded values, and @ApiModelProperty feeds the Swagger model. Further members are inherited
 * from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: SupplierMasterDataAuditInfo
 */
@Data
@TableName("supplier_master_data_audit_info")
@ApiModel(value = "supplier_master_data_audit_info对象", description = "供应商拓展信息审批数据")
@Accessors(chain = true)
public class SupplierMasterDataAuditInfo extends BaseEntity {
    /**
     * Pins the serialization version so that, when instances are serialized through Java's
     * Serializable contract, a stream written before recompiling with added or reordered fields
     * can still be read back. If this value changes, objects serialized under the old value fail
     * to deserialize with InvalidClassException instead of loading with missing data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据id
     */
    @ApiModelProperty(value = "供应商主数据id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * toElsAccount
     */
    @ApiModelProperty(value = "toElsAccount", position = 3)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @BusinessNumber
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 5)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商
     */
    @ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", position = 6)
    @TableField(value = "supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**
     * 是否需要审批
     */
    @ApiModelProperty(value = "是否需要审批", position = 7)
    @TableField(value = "is_need_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needAudit;

    /**
     * 审批策略
     */
    @ApiModelProperty(value = "审批策略", position = 8)
    @TableField(value = "audit_strategy")
    @SrmLength(max = 100)
    private String auditStrategy;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 9)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id", position = 10)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 来源类型：0：公开注册、1：邀请注册、2：采购代注册
     */
    @ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册", position = 11)
    @TableField(value = "source_type")
    @Dict(dicCode = "srmSupplierSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 供应商类型
     */
    @ApiModelProperty(value = "供应商类型", position = 12)
    @TableField(value = "supplier_type")
    @SrmLength(max = 100)
    private String supplierType;

    /**
     * 供应商级别ABCD
     */
    @ApiModelProperty(value = "供应商级别ABCD", position = 13)
    @TableField(value = "supplier_level")
    @SrmLength(max = 100)
    private String supplierLevel;

    /**
     * 绩效评级ABCD
     */
    @ApiModelProperty(value = "绩效评级ABCD", position = 14)
    @TableField(value = "performance_level")
    @SrmLength(max = 100)
    private String performanceLevel;

    /**
     * 账户组
     */
    @ApiModelProperty(value = "账户组", position = 15)
    @TableField(value = "account_group")
    @SrmLength(max = 50)
    private String accountGroup;

    /**
     * 冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）
     */
    @ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", position = 16)
    @TableField(value = "frozen_function")
    @Dict(dicCode = "srmFreezeFunction")
    @SrmLength(max = 100)
    private String frozenFunction;

    /**
     * 客户指定 客户名称，多个
     */
    @ApiModelProperty(value = "客户指定 客户名称，多个", position = 17)
    @TableField(value = "client")
    private String client;

    /**
     * 授权代理品牌 品牌名称，多个
     */
    @ApiModelProperty(value = "授权代理品牌 品牌名称，多个", position = 18)
    @TableField(value = "authorized_brand")
    @SrmLength(max = 100)
    private String authorizedBrand;

    /**
     * 准入品类 关联物料主数据的某个品类
     */
    @ApiModelProperty(value = "准入品类 关联物料主数据的某个品类", position = 19)
    @TableField(value = "access_category")
    @SrmLength(max = 100)
    private String accessCategory;

    /**
     * 状态 正常、冻结、黑名单
     */
    @ApiModelProperty(value = "状态 正常、冻结、黑名单", position = 20)
    @TableField(value = "status")
    @Dict(dicCode = "suppierFreezeStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 供应商组 下拉选项，数据字典维护
     */
    @ApiModelProperty(value = "供应商组 下拉选项，数据字典维护", position = 21)
    @TableField(value = "supplier_group")
    @SrmLength(max = 100)
    private String supplierGroup;

    /**
     * 供应商分类
     */
    @ApiModelProperty(value = "供应商分类", position = 22)
    @TableField(value = "supplier_classify")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 23)
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 24)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 付款条件
     */
    @ApiModelProperty(value = "付款条件", position = 25)
    @TableField(value = "payment_clause")
    @SrmLength(max = 100)
    private String paymentClause;

    /**
     * 付款条件描述
     */
    @ApiModelProperty(value = "付款条件描述", position = 26)
    @TableField(value = "payment_clause_desc")
    @SrmLength(max = 1000)
    private String paymentClauseDesc;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 27)
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;

    /**
     * 采购负责人
     */
    @ApiModelProperty(value = "采购负责人", position = 28)
    @TableField(value = "principal")
    @SrmLength(max = 100)
    private String principal;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 29)
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 30)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本", position = 31)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 32)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 33)
    @TableField(value = "fbk1")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 34)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 35)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 36)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 37)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 38)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 39)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 40)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 41)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * name
     */
    @ApiModelProperty(value = "name", position = 42)
    @TableField(value = "name")
    @SrmLength(max = 100)
    private String name;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 43)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @ApiModelProperty(value = "fbk11", position = 43)
    @TableField(value = "fbk11")
    private String fbk11;

    /**
     * fbk12
     */
    @ApiModelProperty(value = "fbk12", position = 43)
    @TableField(value = "fbk12")
    private String fbk12;

    /**
     * fbk13
     */
    @ApiModelProperty(value = "fbk13", position = 43)
    @TableField(value = "fbk13")
    private String fbk13;

    /**
     * fbk14
     */
    @ApiModelProperty(value = "fbk14", position = 43)
    @TableField(value = "fbk14")
    private String fbk14;

    /**
     * fbk15
     */
    @ApiModelProperty(value = "fbk15", position = 43)
    @TableField(value = "fbk15")
    private String fbk15;

    /**
     * fbk16
     */
    @ApiModelProperty(value = "fbk16", position = 43)
    @TableField(value = "fbk16")
    private String fbk16;

    /**
     * fbk17
     */
    @ApiModelProperty(value = "fbk17", position = 43)
    @TableField(value = "fbk17")
    private String fbk17;

    /**
     * fbk18
     */
    @ApiModelProperty(value = "fbk18", position = 43)
    @TableField(value = "fbk18")
    private String fbk18;

    /**
     * fbk19
     */
    @ApiModelProperty(value = "fbk19", position = 43)
    @TableField(value = "fbk19")
    private String fbk19;

    /**
     * fbk20
     */
    @ApiModelProperty(value = "fbk20", position = 43)
    @TableField(value = "fbk20")
    private String fbk20;

    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "是否协同", position = 37)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needCoordination;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;


}
