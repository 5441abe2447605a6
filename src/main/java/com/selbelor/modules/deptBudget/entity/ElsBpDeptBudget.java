/*
 * Maps one department budget header row of the els_bp_dept_budget table to a MyBatis-Plus entity
 * that inherits common header columns from BaseHeadEntity. Lombok generates accessors whose
 * setters return this, so calls chain, while equals, hashCode and toString use only the fields
 * declared here, so two instances differing only in inherited fields compare equal. Each persisted
 * field names its column through @TableField and a length cap through @SrmLength. The organisation
 * fields carry @Dict conditions that name their own field in a ${...} placeholder against
 * purchase_organization_info. participateQuantity is marked exist = false, so MyBatis-Plus treats
 * it as no column and never reads or writes it.
 */
package com.selbelor.modules.deptBudget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: els_bp_dept_budget对象
 */
@TableName("els_bp_dept_budget")
@ApiModel(value = "els_bp_dept_budget对象", description = "部门预算管理")
@ReadConfig(ReadConfigType.HEAD)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class ElsBpDeptBudget extends BaseHeadEntity {

    /**
     * Java serialization compares this fixed value when deserializing, so changing it makes
     * previously serialized instances fail to load with InvalidClassException, while leaving it at
     * 1L after incompatible field changes lets mismatched data through.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField("template_id")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateId;
    /**模板编号*/
    @TableField("template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 3)
    private String templateNumber;
    /**模板名称*/
    @TableField("template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 4)
    private String templateName;
    /**模块名字*/
    @TableField("business_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模块名字",position = 5)
    private String businessType;
    /**模板版本*/
    @TableField("template_version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板版本",position = 6)
    private String templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号",position = 7)
    private String templateAccount;
    /**预算编号*/
    @TableField("budget_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "预算编号",position = 8)
    private String budgetNumber;
    /**预算类别*/
    @TableField("budget_category")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "预算类别",position = 9)
    @Dict(dicCode = "srmDeptBudgetCategory")
    private String budgetCategory;
    /**预算描述*/
    @TableField("budget_desc")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "预算描述",position = 10)
    private String budgetDesc;
    /**版本*/
    @TableField("version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "版本",position = 11)
    private String version;
    /**状态：0:正常、1：作废*/
    @TableField("budget_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "状态：0:正常、1：作废",position = 12)
    @Dict(dicCode = "srmDeptBudgetStatus")
    private String budgetStatus;
    /**预算年度*/
    @TableField("budget_year")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "预算年度",position = 13)
    private String budgetYear;
    /**预算期间*/
    @TableField("budget_period")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "预算期间",position = 14)
    @Dict(dicCode = "budget_period")
    private String budgetPeriod;
    /**期间范围*/
    @TableField("period_range")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "期间范围",position = 15)
    @Dict(dicCode = "during_range")
    private String periodRange;
    /**预算负责人*/
    @TableField("budget_principal")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "预算负责人",position = 16)
    private String budgetPrincipal;
    /**采购组*/
    @TableField("purchase_group")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组",position = 17)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;
    /**采购组织*/
    @TableField("purchase_org")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织",position = 18)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
    /**公司代码*/
    @TableField("company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司代码",position = 19)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String company;
    /**申请部门*/
    @TableField("dept")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "申请部门",position = 20)
    @Dict(dicCode = "org_code = '${dept}' and org_category_code = 'dept'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String dept;
    /**预算金额*/
    @TableField("budget_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "预算金额",position = 21)
    private BigDecimal budgetAmount;
    /**币种*/
    @TableField("currency")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "币种",position = 22)
    @Dict(dicCode = "currency")
    private String currency;
    /**预算调整：0:否、1：是*/
    @TableField("budget_adjustment")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "预算调整：0:否、1：是",position = 23)
    @Dict(dicCode = "yn")
    private String budgetAdjustment;
    /**调整方式*/
    @TableField("adjustment_method")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "调整方式",position = 24)
    @Dict(dicCode = "srmDeptBudgetAdjustmentMethod")
    private String adjustmentMethod;
    /**调整金额*/
    @TableField("adjustment_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "调整金额",position = 25)
    private BigDecimal adjustmentAmount;
    /**实际预算*/
    @TableField("actual_budget")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "实际预算",position = 26)
    private BigDecimal actualBudget;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 27)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**审批策略*/
    @TableField("flow_id")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "审批策略",position = 28)
    private String flowId;
    /**实际使用金额*/
    @TableField("actual_used_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "实际使用金额",position = 29)
    private BigDecimal actualUsedAmount;
    /**占用金额*/
    @TableField("occupied_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "占用金额",position = 30)
    private BigDecimal occupiedAmount;
    /**可用金额*/
    @TableField("available_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "可用金额",position = 31)
    private BigDecimal availableAmount;
    /**来源类型*/
    @TableField("source_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "来源类型",position = 32)
    private String sourceType;
    /**sourceSystem*/
    @TableField("source_system")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "sourceSystem",position = 33)
    private String sourceSystem;
    /**来源id*/
    @TableField("source_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "来源id",position = 34)
    private String sourceId;
    /**来源id*/
    @TableField("source_number")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "来源id",position = 35)
    private String sourceNumber;
    /**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
    @TableField("return_state")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 36)
    private String returnState;
    /**接口返回信息*/
    @TableField("interface_msg")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "接口返回信息",position = 37)
    private String interfaceMsg;
    /**工作流类型*/
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工作流类型",position = 38)
    private String workFlowType;
    /**备用字段*/
    @TableField("fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 39)
    private String fbk1;
    /**备用字段*/
    @TableField("fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 40)
    private String fbk2;
    /**备用字段*/
    @TableField("fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 41)
    private String fbk3;
    /**备用字段*/
    @TableField("fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 42)
    private String fbk4;
    /**备用字段*/
    @TableField("fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 43)
    private String fbk5;
    /**备用字段*/
    @TableField("fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 44)
    private String fbk6;
    /**备用字段*/
    @TableField("fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 45)
    private String fbk7;
    /**备用字段*/
    @TableField("fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 46)
    private String fbk8;
    /**备用字段*/
    @TableField("fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 47)
    private String fbk9;
    /**备用字段*/
    @TableField("fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段",position = 48)
    private String fbk10;
    /**各个状态的数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "各个状态的数量",position = 81)
    private Integer participateQuantity;

}
