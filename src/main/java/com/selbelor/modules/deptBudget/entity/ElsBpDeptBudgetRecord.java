/*
 * Holds one row of the els_bp_dept_budget_record table, which records an adjustment to a
 * department budget: the budget it belongs to, the original amount, whether and how it was
 * adjusted, the resulting amount and the reason. It also records the approval state, the approval
 * strategy and the workflow type, plus ten spare string columns. Fields with @Dict carry the
 * dictionary code that their stored string codes belong to. For example, budgetAdjustment holds
 * "0" or "1" under the yn dictionary.
 */
package com.selbelor.modules.deptBudget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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

@Data
@TableName("els_bp_dept_budget_record")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="els_bp_dept_budget_record对象", description="部门预算调整记录")
@ReadConfig(ReadConfigType.ITEM)
public class ElsBpDeptBudgetRecord extends BaseEntity {

	/**
	 * Fixed version id that Java serialization checks, so changing it makes earlier serialized
	 * forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**头Id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头Id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**预算编号*/
	@TableField(value = "budget_number")
	@ApiModelProperty(value = "预算编号", position = 3)
	@SrmLength(max = 100)
	private String budgetNumber;
	/**预算类别，字典：srmDeptBudgetCategory*/
	@TableField("budget_category")
	@ApiModelProperty(value = "预算类别", position = 4)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmDeptBudgetCategory")
	private String budgetCategory;
	/**预算金额*/
	@TableField("budget_amount")
	@ApiModelProperty(value = "预算金额", position = 5)
	@SrmLength(max = 12)
	private BigDecimal budgetAmount;
	/**预算调整*/
	@TableField("budget_adjustment")
	@ApiModelProperty(value = "预算调整：0:否、1：是", position = 6)
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String budgetAdjustment;
	/**调整方式，字典：srmDeptBudgetAdjustmentMethod*/
	@TableField("adjustment_method")
	@ApiModelProperty(value = "调整方式", position = 7)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmDeptBudgetAdjustmentMethod")
	private String adjustmentMethod;
	/**调整幅度*/
	@TableField("adjustment_range")
	@ApiModelProperty(value = "调整幅度", position = 8)
	@SrmLength(max = 100)
	private String adjustmentRange;
	/**调整后金额*/
	@TableField("adjustment_amount")
	@ApiModelProperty(value = "调整后金额", position = 9)
	@SrmLength(max = 12)
	private BigDecimal adjustmentAmount;
	/**调整原因*/
	@TableField("adjustment_reason")
	@ApiModelProperty(value = "调整原因", position = 10)
	@SrmLength(max = 1000)
	private String adjustmentReason;
	/**审批状态，字典：srmAuditStatus*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 11)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**审批策略*/
	@TableField("flow_id")
	@ApiModelProperty(value = "审批策略", position = 12)
	@SrmLength(max = 100)
	private String flowId;
	/**工作流类型*/
	@TableField("work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 13)
	@SrmLength(max = 100)
	private String workFlowType;

	/**备用字段*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk1;
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk2;
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk3;
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private String fbk4;
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private String fbk5;
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private String fbk6;
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private String fbk7;
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private String fbk8;
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * Last spare column, at position 23, so any field added after it should take position 24 or
	 * later to keep the documented order.
	 */
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
	private String fbk10;
}
