/*
 * Maps one row of the budget_adjustment table to a MyBatis-Plus entity, with each field bound to
 * its column by @TableField and Lombok's @Data supplying the accessors, equals, hashCode and
 * toString. Because equality is generated with callSuper = false, it compares only the fields
 * declared here, so two instances that differ only in fields inherited from BaseEntity are equal
 * and hash alike. Each field carries an @SrmLength maximum, most with a display title and i18n key
 * for the validation message, and a Swagger @Schema description for the API docs. A record holds
 * the budget it adjusts, its category and number, the actual budget, the adjustment method, range
 * and amount, the adjusted amount and reason, an approval status (0 not approved, 1 in approval, 2
 * approved, 3 rejected, per its schema text), a workflow type, and ten free string columns fbk1 to
 * fbk10.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: budget_adjustment对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("budget_adjustment")
@Tag(name="budget_adjustment对象", description="预算调整表")
public class BudgetAdjustment extends BaseEntity {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * previously serialized instances fail with InvalidClassException, while keeping it at 1L lets
	 * old data load after fields are added, with the new fields left null. As a static field it
	 * belongs to the class rather than to a row, so it carries no column mapping.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField("template_number")
	@SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;
	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField("template_name")
	@SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
	private String templateName;
	/**模板账号*/
	@TableField("template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField("template_version")
	@SrmLength(max = 100,scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
	private String templateVersion;
	/**预算id*/
	@Schema(description = "预算id")
	@TableField("budget_id")
	@SrmLength(max = 50,scopeTitle = "预算id",scopeI18key = "i18n_field_UdWW_472467ee")
	private String budgetId;
	/**预算类别*/
	@Schema(description = "预算类别")
	@TableField("budget_category")
	@SrmLength(max = 100,scopeTitle = "预算类别",scopeI18key = "i18n_field_budgetCategory")
	private String budgetCategory;
	/**预算编号*/
	@Schema(description = "预算编号")
	@TableField("budget_number")
	@SrmLength(max = 100,scopeTitle = "预算编号",scopeI18key = "i18n_field_budgetNumber")
	private String budgetNumber;
	/**实际预算*/
	@Schema(description = "实际预算")
	@TableField("actual_budget")
	@SrmLength(max = 12,scopeTitle = "实际预算",scopeI18key = "i18n_field_actualBudget")
	private BigDecimal actualBudget;
	/**调整方式*/
	@Schema(description = "调整方式")
	@TableField("adjustment_method")
	@SrmLength(max = 100,scopeTitle = "调整方式",scopeI18key = "i18n_field_adjustmentMethod")
	private String adjustmentMethod;
	/**调整幅度*/
	@Schema(description = "调整幅度")
	@TableField("adjustment_range")
	@SrmLength(max = 100,scopeTitle = "调整幅度",scopeI18key = "i18n_field_changeRange")
	private String adjustmentRange;
	/**调整后金额*/
	@Schema(description = "调整后金额")
	@TableField("adjusted_amount")
	@SrmLength(max = 12,scopeTitle = "调整后金额",scopeI18key = "i18n_title_adjustedAmount")
	private BigDecimal adjustedAmount;
	/**调整原因*/
	@Schema(description = "调整原因")
	@TableField("adjustment_reason")
	@SrmLength(max = 1000,scopeTitle = "调整原因",scopeI18key = "i18n_field_adjReason")
	private String adjustmentReason;
	/**审批状态*/
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@TableField("audit_status")
	@SrmLength(max = 100,scopeTitle = "审批状态",scopeI18key = "i18n_field_auditStatus")
	private String auditStatus;
	/**工作流类型*/
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100,scopeTitle = "工作流类型",scopeI18key = "i18n_field_RkQAc_50e191fa")
	private String workFlowType;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;


	/**adjustment_amount*/
	@Schema(description = "adjustment_amount")
	@TableField("adjustment_amount")
	@SrmLength(max = 12)
	private BigDecimal adjustmentAmount;

}
