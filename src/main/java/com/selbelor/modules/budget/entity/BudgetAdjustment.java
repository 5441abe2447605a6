/*
 * Holds one budget adjustment record and maps it to the budget_adjustment table through
 * MyBatis-Plus, each field bound to its column by @TableField. The record ties a template and a
 * budget to the budget's actual amount, how and by how much it is changed, the resulting amounts,
 * a reason and an approval status, plus ten generic string columns. Lombok generates the getters,
 * chained setters, equals and hashCode. SrmLength annotations cap the length of each value, and
 * ApiModelProperty describes each field in the generated Swagger API docs. The hand-written
 * toString then reads the values back through the generated getters.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@TableName("budget_adjustment")
@ApiModel(value = "budget_adjustment对象", description = "预算调整表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class BudgetAdjustment extends BaseEntity {


	/**
	 * Fixed serial version, so Java serialization accepts a stream written by this class as long
	 * as the class stays compatible, instead of relying on a computed value that changes with the
	 * class structure.
	 */
	private static final long serialVersionUID = 1L;
	/**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;
	/**预算id*/
    @ApiModelProperty(value = "预算id", position = 5)
    @TableField("budget_id")
    @SrmLength(max = 50, scopeTitle = "预算id", scopeI18key = "i18n_field_UdWW_472467ee")
    private String budgetId;
	/**预算类别*/
    @ApiModelProperty(value = "预算类别", position = 6)
    @TableField("budget_category")
    @SrmLength(max = 100, scopeTitle = "预算类别", scopeI18key = "i18n_field_budgetCategory")
    private String budgetCategory;
	/**预算编号*/
    @ApiModelProperty(value = "预算编号", position = 7)
    @TableField("budget_number")
    @SrmLength(max = 100, scopeTitle = "预算编号", scopeI18key = "i18n_field_budgetNumber")
    private String budgetNumber;
	/**实际预算*/
    @ApiModelProperty(value = "实际预算", position = 8)
    @TableField("actual_budget")
    @SrmLength(max = 12, scopeTitle = "实际预算", scopeI18key = "i18n_field_actualBudget")
    private BigDecimal actualBudget;
	/**调整方式*/
    @ApiModelProperty(value = "调整方式", position = 9)
    @TableField("adjustment_method")
    @SrmLength(max = 100, scopeTitle = "调整方式", scopeI18key = "i18n_field_adjustmentMethod")
    private String adjustmentMethod;
	/**调整幅度*/
    @ApiModelProperty(value = "调整幅度", position = 10)
    @TableField("adjustment_range")
    @SrmLength(max = 100, scopeTitle = "调整幅度", scopeI18key = "i18n_field_changeRange")
    private String adjustmentRange;
	/**调整后金额*/
    @ApiModelProperty(value = "调整后金额", position = 11)
    @TableField("adjusted_amount")
    @SrmLength(max = 12, scopeTitle = "调整后金额", scopeI18key = "i18n_title_adjustedAmount")
    private BigDecimal adjustedAmount;
	/**调整原因*/
    @ApiModelProperty(value = "调整原因", position = 12)
    @TableField("adjustment_reason")
    @SrmLength(max = 1000, scopeTitle = "调整原因", scopeI18key = "i18n_field_adjReason")
    private String adjustmentReason;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 13)
    @TableField("audit_status")
    @SrmLength(max = 100, scopeTitle = "审批状态", scopeI18key = "i18n_field_auditStatus")
    private String auditStatus;
	/**
	 * Stored as a plain string of at most 100 characters. The API description names "bpmn" and
	 * "uflo" (or null) as the expected values, but nothing in this class checks the value, so any
	 * string within the limit is accepted.
	 */
	@TableField("work_flow_type")
   	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max=100,scopeTitle="工作流类型",scopeI18key="i18n_field_RkQAc_50e191fa")
	private String workFlowType;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 14)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 15)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 16)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 17)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 18)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 19)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 20)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 21)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 22)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 23)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**adjustment_amount*/
    @ApiModelProperty(value = "adjustment_amount", position = 24)
    @TableField("adjustment_amount")
    @SrmLength(max = 12)
    private BigDecimal adjustmentAmount;
	@Override
	public String toString() {
		// Each value is read through its getter and joined by string concatenation, so a null
		// field prints as the text null rather than failing. BigDecimal amounts print through
		// BigDecimal.toString, which can use exponent notation: a value of unscaled 1 with scale
		// -3 prints as 1E+3, not 1000.
		return "BudgetAdjustment(templateNumber=" + this.getTemplateNumber() + ", templateName="
				+ this.getTemplateName() + ", templateAccount=" + this.getTemplateAccount() + ", templateVersion="
				+ this.getTemplateVersion() + ", budgetId=" + this.getBudgetId() + ", budgetCategory="
				+ this.getBudgetCategory() + ", budgetNumber=" + this.getBudgetNumber() + ", actualBudget="
				+ this.getActualBudget() + ", adjustmentMethod=" + this.getAdjustmentMethod() + ", adjustmentRange="
				+ this.getAdjustmentRange() + ", adjustedAmount=" + this.getAdjustedAmount() + ", adjustmentReason="
				+ this.getAdjustmentReason() + ", auditStatus=" + this.getAuditStatus() + ", workFlowType="
				+ this.getWorkFlowType() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3="
				+ this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6()
				+ ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10="
				+ this.getFbk10() + ", adjustmentAmount=" + this.getAdjustmentAmount() + ")";
	}
}
