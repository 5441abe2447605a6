/*
 * Maps one row of the purchase_supplier_capacity_head table to a plain data object through
 * MyBatis-Plus, with no logic of its own. Each field is bound by an explicit @TableField column
 * name, so the Java field can be renamed without touching the table, but changing the quoted value
 * points it at a different column. Lombok's @Data generates the getters, setters, toString, equals
 * and hashCode; because callSuper is not set, equals and hashCode compare only the fields declared
 * here and ignore anything inherited from BaseEntity. The @Schema descriptions feed the OpenAPI
 * model of this type, while the custom annotations (@SrmLength, @KeyWord, @BusinessNumber,
 * @ReadConfig) are read by code elsewhere and do nothing in this class itself. Codes, names,
 * statuses and free-text slots are Strings, the two capacity totals and the performance score are
 * BigDecimal, and extendFields alone is typed Object and carries no length annotation.
 */
package com.selbelor.modules.supplierCapacity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_supplier_capacity_head
 **/
@Data
@TableName("purchase_supplier_capacity_head")
@Tag(name = "purchase_supplier_capacity_head对象", description = "供应商产能头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseSupplierCapacityHead extends BaseEntity {
      
	private static final long serialVersionUID = 1L;

    /**关联Id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联Id")
    @SrmLength(max = 50)
    private String relationId;
    /**业务账号*/
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**模板编号*/
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**单据编号*/
    @TableField(value = "document_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    @BusinessNumber
    private String documentNumber;
    /**单据状态*/
    @TableField(value = "document_status")
    @Schema(description = "单据状态")
    @SrmLength(max = 100)
    private String documentStatus;
    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;
    /**公司名称*/
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**采购组*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @Schema(description = "采购组名称")
    @SrmLength(max = 100)
    private String purchaseGroupName;
    /**供应商id*/
    @TableField(value = "to_els_account")
    @Schema(description = "供应商id")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**供应商总产能*/
    @TableField(value = "total_capacity_amount")
    @Schema(description = "供应商总产能")
    @SrmLength(max = 12)
    private BigDecimal totalCapacityAmount;
    /**人工调整供应商总产能*/
    @TableField(value = "person_total_capacity_amount")
    @Schema(description = "人工调整供应商总产能")
    @SrmLength(max = 12)
    private BigDecimal personTotalCapacityAmount;
    /**考核周期*/
    @TableField(value = "assessment_cycle")
    @Schema(description = "考核周期")
    @SrmLength(max = 100)
    private String assessmentCycle;
    /**考核时间范围*/
    @TableField(value = "assessment_time_range")
    @Schema(description = "考核时间范围")
    @SrmLength(max = 100)
    private String assessmentTimeRange;
    /**绩效得分*/
    @TableField(value = "performance_score")
    @Schema(description = "绩效得分")
    @SrmLength(max = 12)
    private BigDecimal performanceScore;
    /**绩效评级*/
    @TableField(value = "performance_rate")
    @Schema(description = "绩效评级")
    @SrmLength(max = 100)
    private String performanceRate;
    /**审批状态*/
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 100)
    private String auditStatus;
    /**审批路径：审批流程号*/
    @TableField(value = "flow_id")
    @Schema(description = "审批路径：审批流程号")
    @SrmLength(max = 50)
    private String flowId;
    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;
    /**审批策略*/
    @TableField(value = "approval_strategy")
    @Schema(description = "审批策略")
    @SrmLength(max = 100)
    private String approvalStrategy;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;
}
