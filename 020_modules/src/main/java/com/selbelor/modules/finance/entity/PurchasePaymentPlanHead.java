/*
 * Holds one funding-plan header row of the purchase_payment_plan_head table for MyBatis-Plus. Each
 * persisted field is bound to its column by @TableField, and Lombok @Data supplies the getters,
 * setters, equals, hashCode and toString. Beyond what BaseHeadEntity holds, the fields cover the
 * source template, the plan number, status and period, and five BigDecimal totals (settlement,
 * cash, acceptance, endorsed acceptance, actual payment). They also cover the company and purchase
 * organisation, the document and base currencies with their exchange rate, the approval flag,
 * status, flow ID and workflow type, and ten fbk1 to fbk10 string columns. Column names follow the
 * field names in snake case, except that the audited field is stored in is_audited. @SrmLength
 * sets a length cap per field, from 12 on the amounts and rate to 1000 on the remark, and @Dict
 * names a dictionary code on the status, currency, approval-flag and approval-status fields, while
 * @Schema supplies the OpenAPI descriptions.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 资金计划表
 */
@Data
@TableName("purchase_payment_plan_head")
@Tag(name = "purchase_payment_plan_head对象", description = "资金计划表")
public class PurchasePaymentPlanHead extends BaseHeadEntity {
	/**序列化版本号*/
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField("template_number")
	@SrmLength(max = 100)
	@Schema(description = "模板编号")
	private String templateNumber;

	/**模板名称*/
	@TableField("template_name")
	@SrmLength(max = 100)
	@Schema(description = "模板名称")
	private String templateName;

	/**模板版本*/
	@TableField("template_version")
	@SrmLength(max = 100)
	@Schema(description = "模板版本")
	private String templateVersion;

	/**模板账号*/
	@TableField("template_account")
	@SrmLength(max = 50)
	@Schema(description = "模板账号")
	private String templateAccount;

	/**资金计划单号*/
	@TableField("payment_plan_number")
	@SrmLength(max = 100)
	@Schema(description = "资金计划单号")
	@KeyWord
	private String paymentPlanNumber;

	/**资金计划单状态：create-新建、published-已发布、executing-执行中、finished-已完成，invalid-作废*/
	@TableField("payment_plan_status")
	@SrmLength(max = 100)
	@Schema(description = "资金计划单状态：create-新建、published-已发布、executing-执行中、finished-已完成，invalid-作废")
	@Dict("paymentPlanStatus")
	private String paymentPlanStatus;

	/**资金计划期次*/
	@TableField("payment_plan_issue")
	@SrmLength(max = 100)
	@Schema(description = "资金计划期次")
	@KeyWord
	private String paymentPlanIssue;

	/**结算总金额*/
	@TableField("total_settlement_amount")
	@SrmLength(max = 12)
	@Schema(description = "结算总金额")
	private BigDecimal totalSettlementAmount;

	/**现金总金额*/
	@TableField("total_cash_amount")
	@SrmLength(max = 12)
	@Schema(description = "现金总金额")
	private BigDecimal totalCashAmount;

	/**承兑总金额*/
	@TableField("total_acceptance_amount")
	@SrmLength(max = 12)
	@Schema(description = "承兑总金额")
	private BigDecimal totalAcceptanceAmount;

	/**背书承兑总金额*/
	@TableField("total_endorse_amount")
	@SrmLength(max = 12)
	@Schema(description = "背书承兑总金额")
	private BigDecimal totalEndorseAmount;

	/**实付总金额*/
	@TableField("total_payment_amount")
	@SrmLength(max = 12)
	@Schema(description = "实付总金额")
	private BigDecimal totalPaymentAmount;

	/**公司*/
	@TableField("company")
	@SrmLength(max = 100)
	@Schema(description = "公司")
	private String company;

	/**采购组织*/
	@TableField("purchase_org")
	@SrmLength(max = 100)
	@Schema(description = "采购组织")
	private String purchaseOrg;

	/**币别编码*/
	@TableField("currency_code")
	@SrmLength(max = 100)
	@Schema(description = "币别编码")
	@Dict("srmCurrency")
	private String currencyCode;

	/**本位币编码*/
	@TableField("standard_money_code")
	@SrmLength(max = 100)
	@Schema(description = "本位币编码")
	@Dict("srmCurrency")
	private String standardMoneyCode;

	/**汇率*/
	@TableField("exchange_rate")
	@SrmLength(max = 12)
	@Schema(description = "汇率")
	private BigDecimal exchangeRate;

	/**备注*/
	@SrmLength(max = 1000)
	@TableField("remark")
	@Schema(description = "备注")
	private String remark;

	/**是否需要审批*/
	@TableField("is_audited")
	@SrmLength(max = 100)
	@Schema(description = "是否需要审批")
	@Dict("yn")
	private String audited;

	/**审批状态*/
	@TableField("audit_status")
	@SrmLength(max = 100)
	@Schema(description = "审批状态")
	@Dict("srmAuditStatus")
	private String auditStatus;

	/**审批流程ID*/
	@TableField("flow_id")
	@SrmLength(max = 50)
	@Schema(description = "审批流程ID")
	private String flowId;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;

	/**fbk1*/
	@TableField("fbk1")
	@SrmLength(max = 100)
	@Schema(description = "fbk1")
	private String fbk1;

	/**fbk2*/
	@TableField("fbk2")
	@SrmLength(max = 100)
	@Schema(description = "fbk2")
	private String fbk2;

	/**fbk3*/
	@TableField("fbk3")
	@SrmLength(max = 100)
	@Schema(description = "fbk3")
	private String fbk3;

	/**fbk4*/
	@TableField("fbk4")
	@SrmLength(max = 100)
	@Schema(description = "fbk4")
	private String fbk4;

	/**fbk5*/
	@TableField("fbk5")
	@SrmLength(max = 100)
	@Schema(description = "fbk5")
	private String fbk5;

	/**fbk6*/
	@TableField("fbk6")
	@SrmLength(max = 100)
	@Schema(description = "fbk6")
	private String fbk6;

	/**fbk7*/
	@TableField("fbk7")
	@SrmLength(max = 100)
	@Schema(description = "fbk7")
	private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
	@SrmLength(max = 100)
	@Schema(description = "fbk8")
	private String fbk8;

	/**fbk9*/
	@TableField("fbk9")
	@SrmLength(max = 100)
	@Schema(description = "fbk9")
	private String fbk9;

	/**fbk10*/
	@TableField("fbk10")
	@SrmLength(max = 100)
	@Schema(description = "fbk10")
	private String fbk10;

	@TableField(exist = false)
	private Integer participateQuantity;
}
