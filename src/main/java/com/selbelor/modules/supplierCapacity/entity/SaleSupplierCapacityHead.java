/*
 * Maps one header row of table sale_supplier_capacity_head to a Java object that MyBatis-Plus
 * reads and writes column by column through the @TableField names, while Lombok generates the
 * accessors. The header groups template and document identity, company and purchasing
 * organisation, the supplier, a total capacity and a manually adjusted total, assessment cycle
 * with performance score and rating, approval status and flow, a remark, twenty numbered fbk
 * string columns and an untyped extend_fields value. Setters return this, so calls chain, and
 * equals and hashCode compare only the fields declared here, ignoring anything inherited from
 * BaseEntity.
 */
package com.selbelor.modules.supplierCapacity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: sale_supplier_capacity_head对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_supplier_capacity_head")
@ApiModel(value = "sale_supplier_capacity_head对象", description = "供应商产能头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleSupplierCapacityHead extends BaseEntity {

    /**
     * Java serialization compares this value with the one recorded in a serialized stream. Keeping
     * it fixed at 1 lets an instance written before a field was added or removed still
     * deserialize: a field missing from the stream is left at its default, such as null for a new
     * String column. Changing the value makes every such older stream fail with
     * InvalidClassException. Adding another column therefore needs no change here, unless
     * previously serialized data must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联Id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联Id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 5)
    @SrmLength(max = 50)
    private java.lang.String busAccount;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 3)
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 4)
    @SrmLength(max = 100)
    private java.lang.String templateName;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 5)
    @SrmLength(max = 100)
    private java.lang.String templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private java.lang.String templateAccount;
    /**
     * 单据编号
     */
    @TableField(value = "document_number")
    @ApiModelProperty(value = "单据编号", position = 7)
    @SrmLength(max = 100)
    private java.lang.String documentNumber;
    /**
     * 单据状态
     */
    @TableField(value = "document_status")
    @ApiModelProperty(value = "单据状态", position = 8)
    @SrmLength(max = 100)
    private java.lang.String documentStatus;
    /**
     * 公司代码
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 9)
    @SrmLength(max = 100)
    private String company;
    /**
     * 公司名称
     */
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 10)
    @SrmLength(max = 100)
    private String companyName;
    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 11)
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 12)
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 13)
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 采购组名称
     */
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 14)
    @SrmLength(max = 100)
    private String purchaseGroupName;
    /**
     * 供应商id
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id", position = 15)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 16)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 17)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 供应商总产能
     */
    @TableField(value = "total_capacity_amount")
    @ApiModelProperty(value = "供应商总产能", position = 18)
    @SrmLength(max = 12)
    private BigDecimal totalCapacityAmount;
    /**
     * 人工调整供应商总产能
     */
    @TableField(value = "person_total_capacity_amount")
    @ApiModelProperty(value = "人工调整供应商总产能", position = 19)
    @SrmLength(max = 12)
    private BigDecimal personTotalCapacityAmount;
    /**
     * 考核周期
     */
    @TableField(value = "assessment_cycle")
    @ApiModelProperty(value = "考核周期", position = 20)
    @SrmLength(max = 100)
    private java.lang.String assessmentCycle;
    /**
     * 考核时间范围
     */
    @TableField(value = "assessment_time_range")
    @ApiModelProperty(value = "考核时间范围", position = 21)
    @SrmLength(max = 100)
    private java.lang.String assessmentTimeRange;
    /**
     * 绩效得分
     */
    @TableField(value = "performance_score")
    @ApiModelProperty(value = "绩效得分", position = 22)
    @SrmLength(max = 12)
    private BigDecimal performanceScore;
    /**
     * 绩效评级
     */
    @TableField(value = "performance_rate")
    @ApiModelProperty(value = "绩效评级", position = 23)
    @SrmLength(max = 100)
    private java.lang.String performanceRate;
    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 24)
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**
     * 审批路径：审批流程号
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批路径：审批流程号", position = 25)
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**
     * 审批策略
     */
    @TableField(value = "approval_strategy")
    @ApiModelProperty(value = "审批策略", position = 26)
    @SrmLength(max = 100)
    private String approvalStrategy;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 27)
    @SrmLength(max = 1000)
    private java.lang.String remark;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 28)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 39)
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 40)
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 41)
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 42)
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 43)
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 44)
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 45)
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 46)
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 47)
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 48)
    private java.lang.Object extendFields;

}
