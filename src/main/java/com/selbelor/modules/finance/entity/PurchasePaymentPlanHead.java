/*
 * Maps one row of the purchase_payment_plan_head table to a MyBatis-Plus entity that adds
 * plan-specific columns to the inherited BaseHeadEntity fields. Lombok creates the accessors,
 * setters that return this so calls can be chained, and equals/hashCode that compare only the
 * fields declared here and ignore inherited ones. The plan number and issue carry @KeyWord, and
 * the status, approval flags and currencies name @Dict codes. The company and purchaseOrg fields
 * give a purchase_organization_info filter with ${company} or ${purchaseOrg} and a code_name text
 * expression. The numbered fbk columns are plain strings, and participateQuantity is excluded from
 * the table mapping by exist = false.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_payment_plan_head对象
 */
@SuppressWarnings("serial")
@TableName("purchase_payment_plan_head")
@ApiModel(value = "purchase_payment_plan_head对象", description = "资金计划表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchasePaymentPlanHead extends BaseHeadEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 模板编号
     */
    @TableField("template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField("template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;
    /**
     * 模板版本
     */
    @TableField("template_version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板版本" ,position = 4)
    private String templateVersion;
    /**
     * 模板账号
     */
    @TableField("template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号",position = 5)
    private String templateAccount;
    /**
     * 资金计划单号
     */
    @TableField("payment_plan_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "资金计划单号" ,position = 6)
    @KeyWord
    private String paymentPlanNumber;
    /**
     * 资金计划单状态：create-新建、published-已发布、executing-执行中、finished-已完成，invalid-作废
     */
    @TableField("payment_plan_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "资金计划单状态：create-新建、published-已发布、executing-执行中、finished-已完成，invalid-作废" ,position = 7)
    @Dict(dicCode = "paymentPlanStatus")
    private String paymentPlanStatus;
    /**
     * 资金计划期次
     */
    @TableField("payment_plan_issue")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "资金计划期次" ,position = 8)
    @KeyWord
    private String paymentPlanIssue;
    /**
     * 结算总金额
     */
    @TableField("total_settlement_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "结算总金额" ,position = 9)
    private BigDecimal totalSettlementAmount;
    /**
     * 现金总金额
     */
    @TableField("total_cash_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "现金总金额" ,position = 10)
    private BigDecimal totalCashAmount;
    /**
     * 承兑总金额
     */
    @TableField("total_acceptance_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "承兑总金额" ,position = 11)
    private BigDecimal totalAcceptanceAmount;
    /**
     * 背书承兑总金额
     */
    @TableField("total_endorse_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "背书承兑总金额" ,position = 12)
    private BigDecimal totalEndorseAmount;
    /**
     * 实付总金额
     */
    @TableField("total_payment_amount")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "实付总金额" ,position = 13)
    private BigDecimal totalPaymentAmount;
    /**
     * 公司
     */
    @TableField("company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司" ,position = 14)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;
    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织" ,position = 16)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
    /**
     * 币别编码
     */
    @TableField("currency_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "币别编码" ,position = 18)
    @Dict(dicCode = "srmCurrency")
    private String currencyCode;
    /**
     * 本位币编码
     */
    @TableField("standard_money_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "本位币编码" ,position = 20)
    @Dict(dicCode = "srmCurrency")
    private String standardMoneyCode;
    /**
     * 汇率
     */
    @TableField("exchange_rate")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "汇率" ,position = 22)
    private BigDecimal exchangeRate;
    /**
     * 备注
     */
    @TableField("remark")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "备注" ,position = 23)
    private String remark;
    /**
     * 是否需要审批
     */
    @TableField("is_audit")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "是否需要审批" ,position = 24)
    @Dict(dicCode = "yn")
    private String audit;
    /**
     * 审批状态
     */
    @TableField("audit_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "审批状态" ,position = 25)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
     /**
     * 审批流程ID
     */
    @TableField("flow_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "审批流程ID" ,position = 26)
    private String flowId;
     /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流" ,position = 30)
    @SrmLength(max = 100)
    private String workFlowType;
     /**
     * fbk1
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1" , position = 28)
    private String fbk1;
     /**
     * fbk2
     */
    @TableField("fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2" , position = 29)
    private String fbk2;
     /**
     * fbk3
     */
    @TableField("fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3" , position = 30)
    private String fbk3;
     /**
     * fbk4
     */
    @TableField("fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4" , position = 31)
    private String fbk4;
     /**
     * fbk5
     */
    @TableField("fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5" , position = 32)
    private String fbk5;
     /**
     * fbk6
     */
    @TableField("fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6" , position = 33)
    private String fbk6;
     /**
     * fbk7
     */
    @TableField("fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7" , position = 34)
    private String fbk7;
     /**
     * fbk8
     */
    @TableField("fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8" , position = 35)
    private String fbk8;
     /**
     * fbk9
     */
    @TableField("fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9" , position = 36)
    private String fbk9;
     /**
     * fbk10
     */
    @TableField("fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10" , position = 37)
    private String fbk10;
    
    /**
     * 参与数量
     */
    @TableField(exist = false)
    private Integer participateQuantity;

}
