/*
 * Maps one row of table purchase_payment_apply_head to a MyBatis-Plus entity, and Lombok @Data
 * generates its accessors, equals, hashCode and toString. Each persisted field names its column
 * with @TableField; fields marked exist = false (sourceType, participateQuantity) are carried in
 * memory and JSON only and are never read from or written to the table. @SrmLength gives each
 * field an upper bound plus a title and i18n key, and @Dict names the dictionary a coded value
 * belongs to. Fields with @JsonFormat and @DateTimeFormat use yyyy-MM-dd, and JSON output is
 * rendered in GMT+8; transactionTime has neither annotation and so falls back to the application's
 * default date handling. Because @Data leaves out the superclass, equals and hashCode compare only
 * fields declared here and ignore anything inherited from BaseEntity.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_payment_apply_head对象
 */
@Data
@TableName("purchase_payment_apply_head")
@Tag(name = "purchase_payment_apply_head对象", description = "采购申请付款头")
public class PurchasePaymentApplyHead extends BaseEntity {

    /**
     * Fixed serial version for Java serialization, so serialized instances are still matched to
     * this class after fields are added; changing the value makes data serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * relationId
     */
    @TableField("relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * 付款申请编号
     */
    @TableField("payment_apply_number")
    @KeyWord
    @Schema(description = "付款申请编号")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;

    /**
     * 供应商付款申请号
     */
    @TableField("to_payment_apply_number")
    @Schema(description = "供应商付款申请号")
    @SrmLength(max = 100, scopeTitle = "供应商付款申请号", scopeI18key = "i18n_field_toPaymentApplyNumber")
    private String toPaymentApplyNumber;

    /**
     * 供应商账号
     */
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
    private String supplierName;

    /**
     * 采购商名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100, scopeTitle = "采购商名称", scopeI18key = "i18n_field_purchaseName")
    private String purchaseName;

    /**
     * 付款申请类型(预付款，月结款，尾款等)
     */
    @TableField("payment_apply_type")
    @Schema(description = "付款申请类型(预付款，月结款，尾款等)")
    @Dict("srmPaymentApplyType")
    @SrmLength(max = 100, scopeTitle = "付款申请类型", scopeI18key = "i18n_field_paymentApplyType")
    private String paymentApplyType;

    /**
     * 申请日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("payment_apply_date")
    @Schema(description = "申请日期")
    private Date paymentApplyDate;

    /**
     * 付款申请单状态(已清，未清，作废)
     */
    @TableField("payment_apply_status")
    @Schema(description = "付款申请单状态(已清，未清，作废)")
    @Dict("srmPaymentApplyStatus")
    @SrmLength(max = 100, scopeTitle = "付款申请单状态", scopeI18key = "i18n_field_paymentApplyStatus")
    private String paymentApplyStatus;

    /**
     * 公司代码
     */
    @TableField("company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;

    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;

    /**
     * 采购组
     */
    @Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 收款方账号
     */
    @TableField("receiver_bank_account")
    @Schema(description = "收款方账号")
    @SrmLength(max = 50, scopeTitle = "收款方账号", scopeI18key = "i18n_field_receiverBankAccount")
    private String receiverBankAccount;

    /**
     * 收款方开户行
     */
    @TableField("receiver_bank")
    @Schema(description = "收款方开户行")
    @SrmLength(max = 100, scopeTitle = "收款方开户行", scopeI18key = "i18n_field_receiverBank")
    private String receiverBank;

    /**
     * 收款方账号名
     */
    @TableField("receiver_bank_bccount_name")
    @Schema(description = "收款方账号名")
    @SrmLength(max = 100, scopeTitle = "收款方账号名", scopeI18key = "i18n_field_receiverBankBccountName")
    private String receiverBankBccountName;

    /**
     * 币别
     */
    @TableField("currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currencyCode")
    private String currency;

    /**
     * 本位币
     */
    @TableField("standard_coin")
    @Schema(description = "本位币")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "本位币", scopeI18key = "i18n_field_localCurrency")
    private String standardCoin;

    /**
     * 汇率
     */
    @TableField("exchange_rate")
    @Schema(description = "汇率")
    @SrmLength(max = 12, scopeTitle = "汇率", scopeI18key = "i18n_title_exchangeRate")
    private BigDecimal exchangeRate;

    /**
     * 应付总金额(含税)
     */
    @TableField("tax_total_amount")
    @Schema(description = "应付总金额(含税)")
    @SrmLength(max = 12, scopeTitle = "应付总金额(含税)", scopeI18key = "i18n_field_taxTotalAmount")
    private BigDecimal taxTotalAmount;

    /**
     * 应付总金额(不含税)
     */
    @TableField("no_tax_total_amount")
    @Schema(description = "应付总金额(不含税)")
    @SrmLength(max = 12, scopeTitle = "应付总金额(不含税)", scopeI18key = "i18n_field_noTaxTotalAmount")
    private BigDecimal noTaxTotalAmount;

    /**
     * 申请总金额(含税)
     */
    @TableField("payment_amount")
    @Schema(description = "申请总金额(含税)")
    @SrmLength(max = 12, scopeTitle = "申请总金额(含税)", scopeI18key = "i18n_field_paymentAmount")
    private BigDecimal paymentAmount;

    /**
     * 申请总金额(不含税)
     */
    @TableField("no_taxt_payment_amount")
    @Schema(description = "申请总金额(不含税)")
    @SrmLength(max = 12, scopeTitle = "申请总金额(不含税)", scopeI18key = "i18n_field_noTaxtPaymentAmount")
    private BigDecimal noTaxtPaymentAmount;

    /**
     * 应付税额
     */
    @TableField("tax_amount")
    @Schema(description = "应付税额")
    @SrmLength(max = 12, scopeTitle = "应付税额", scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;

    /**
     * 付款方式
     */
    @TableField("pay_way")
    @Schema(description = "付款方式")
    @Dict("paymentMethod")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;

    /**
     * 付款条件
     */
    @TableField("payment_clause")
    @Schema(description = "付款条件")
    @Dict("paymentTerm")
    @SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;

    /**
     * 付款基准日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("payment_benchmark_date")
    @Schema(description = "付款基准日期")
    private Date paymentBenchmarkDate;

    /**
     * 推送状态
     */
    @TableField("is_push")
    @Schema(description = "推送状态")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "推送状态", scopeI18key = "i18n_field_YdzE_2f77f324")
    private String push;

    /**
     * 对方系统付款申请单号
     */
    @TableField("peer_system_number")
    @Schema(description = "对方系统付款申请单号")
    @SrmLength(max = 100, scopeTitle = "对方系统付款申请单号", scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;

    /**
     * 申请税额
     */
    @TableField("apply_tax_amount")
    @Schema(description = "申请税额")
    @SrmLength(max = 12, scopeTitle = "申请税额", scopeI18key = "i18n_field_applyTaxAmount")
    private BigDecimal applyTaxAmount;

    /**
     * 策略编号
     */
    @TableField("stretegy_code")
    @Schema(description = "策略编号")
    @SrmLength(max = 100, scopeTitle = "策略编号", scopeI18key = "i18n_field_tacticsNumber")
    private String stretegyCode;

    /**
     * 审批状态
     */
    @TableField("audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100, scopeTitle = "审批状态", scopeI18key = "i18n_field_auditStatus")
    private String auditStatus;

    /**
     * 发送状态
     */
    @TableField("send_status")
    @Schema(description = "发送状态")
    @Dict("srmSendStatus")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField("work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100, scopeTitle = "工作流类型", scopeI18key = "i18n_field_RkQAc_50e191fa")
    private String workFlowType;

    /**
     * 流程代码
     */
    @TableField("flow_id")
    @Schema(description = "流程代码")
    @SrmLength(max = 50, scopeTitle = "流程代码", scopeI18key = "i18n_field_QLoo_337e27e8")
    private String flowId;

    /**
     * 提交审批人子账号
     */
    @TableField("submit_audit_acount")
    @Schema(description = "提交审批人子账号")
    @SrmLength(max = 100, scopeTitle = "提交审批人子账号", scopeI18key = "i18n_field_submitAuditAcount")
    private String submitAuditAcount;

    /**
     * 采购负责人
     */
    @TableField("purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100, scopeTitle = "采购负责人", scopeI18key = "i18n_field_purchasePrincipal")
    private String purchasePrincipal;

    /**
     * 销售负责人
     */
    @TableField("sale_principal")
    @Schema(description = "销售负责人")
    @SrmLength(max = 100, scopeTitle = "销售负责人", scopeI18key = "i18n_field_salePrincipal")
    private String salePrincipal;

    /**
     * 采购方备注
     */
    @TableField("purchase_remark")
    @Schema(description = "采购方备注")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    /**
     * 销售方备注
     */
    @TableField("sale_remark")
    @Schema(description = "销售方备注")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    /**
     * 申请单说明
     */
    @TableField("apply_explain")
    @Schema(description = "申请单说明")
    @SrmLength(max = 1000, scopeTitle = "申请单说明", scopeI18key = "i18n_field_explain")
    private String applyExplain;

    /**
     * 未核销金额
     */
    @TableField("un_written_off_amount")
    @Schema(description = "未核销金额")
    @SrmLength(max = 12, scopeTitle = "未核销金额", scopeI18key = "i18n_field_LnXHf_df6664de")
    private BigDecimal unWrittenOffAmount;

    /**
     * 预付核销总额
     */
    @TableField("pre_pay_write_off_amount")
    @Schema(description = "预付核销总额")
    @SrmLength(max = 12, scopeTitle = "预付核销总额", scopeI18key = "i18n_field_UBnXkf_ca86de5e")
    private BigDecimal prePayWriteOffAmount;

    /**
     * 实付总金额
     */
    @TableField("pay_amount")
    @Schema(description = "实付总金额")
    @SrmLength(max = 12, scopeTitle = "实付总金额", scopeI18key = "i18n_field_KBkHf_305ffd2d")
    private BigDecimal payAmount;

    /**
     * 结算总金额
     */
    @TableField("closing_amount")
    @Schema(description = "结算总金额")
    @SrmLength(max = 12, scopeTitle = "结算总金额", scopeI18key = "i18n_field_ydkHf_34d8a4c3")
    private BigDecimal closingAmount;

    /**
     * 银行交易流水号
     */
    @TableField("bank_serial_number")
    @Schema(description = "银行交易流水号")
    @SrmLength(max = 100, scopeTitle = "银行交易流水号", scopeI18key = "i18n_field_bankSerialNumber")
    private String bankSerialNumber;

    /**
     * 实际付款日期
     */
    @TableField("transaction_time")
    @Schema(description = "实际付款日期")
    private Date transactionTime;

    /**
     * 付款开户行
     */
    @TableField("payment_bank")
    @Schema(description = "付款开户行")
    @SrmLength(max = 100, scopeTitle = "付款开户行", scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;

    /**
     * 付款账号
     */
    @TableField("payment_bank_account")
    @Schema(description = "付款账号")
    @SrmLength(max = 50, scopeTitle = "付款账号", scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;

    /**
     * 付款账户名
     */
    @TableField("payment_bank_account_name")
    @Schema(description = "付款账户名")
    @SrmLength(max = 50, scopeTitle = "付款账户名", scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;

    /**
     * 付款失败原因
     */
    @TableField("payment_fail_reason")
    @Schema(description = "付款失败原因")
    @SrmLength(max = 1000, scopeTitle = "付款失败原因", scopeI18key = "i18n_field_paymentFailrReason")
    private String paymentFailReason;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;

    /**
     * 版本
     */
    @TableField("template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_templateNumber")
    private String templateAccount;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * fbk11
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    /**
     * fbk12
     */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    /**
     * fbk13
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    /**
     * fbk14
     */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    /**
     * fbk15
     */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    /**
     * fbk16
     */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    /**
     * fbk17
     */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    /**
     * fbk18
     */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    /**
     * fbk19
     */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    /**
     * fbk20
     */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**
     * fbk21
     */
    @TableField("fbk21")
    @Schema(description = "fbk21")
    @SrmLength(max = 100, scopeTitle = "fbk21", scopeI18key = "i18n_field_WWWWW_5cb81ae")
    private String fbk21;

    /**
     * fbk22
     */
    @TableField("fbk22")
    @Schema(description = "fbk22")
    @SrmLength(max = 100, scopeTitle = "fbk22", scopeI18key = "i18n_field_WWWWW_5cb81af")
    private String fbk22;

    /**
     * fbk23
     */
    @TableField("fbk23")
    @Schema(description = "fbk23")
    @SrmLength(max = 100, scopeTitle = "fbk23", scopeI18key = "i18n_field_WWWWW_5cb81b0")
    private String fbk23;

    /**
     * fbk24
     */
    @TableField("fbk24")
    @Schema(description = "fbk24")
    @SrmLength(max = 100, scopeTitle = "fbk24", scopeI18key = "i18n_field_WWWWW_5cb81b1")
    private String fbk24;

    /**
     * fbk25
     */
    @TableField("fbk25")
    @Schema(description = "fbk25")
    @SrmLength(max = 100, scopeTitle = "fbk25", scopeI18key = "i18n_field_WWWWW_5cb81b2")
    private String fbk25;

    /**
     * fbk26
     */
    @TableField("fbk26")
    @Schema(description = "fbk26")
    @SrmLength(max = 100, scopeTitle = "fbk26", scopeI18key = "i18n_field_WWWWW_5cb81b3")
    private String fbk26;

    /**
     * fbk27
     */
    @TableField("fbk27")
    @Schema(description = "fbk27")
    @SrmLength(max = 100, scopeTitle = "fbk27", scopeI18key = "i18n_field_WWWWW_5cb81b4")
    private String fbk27;

    /**
     * fbk28
     */
    @TableField("fbk28")
    @Schema(description = "fbk28")
    @SrmLength(max = 100, scopeTitle = "fbk28", scopeI18key = "i18n_field_WWWWW_5cb81b5")
    private String fbk28;

    /**
     * fbk29
     */
    @TableField("fbk29")
    @Schema(description = "fbk29")
    @SrmLength(max = 100, scopeTitle = "fbk29", scopeI18key = "i18n_field_WWWWW_5cb81b6")
    private String fbk29;

    /**
     * fbk30
     */
    @TableField("fbk30")
    @Schema(description = "fbk30")
    @SrmLength(max = 100, scopeTitle = "fbk30", scopeI18key = "i18n_field_WWWWW_5cb81cc")
    private String fbk30;


    @TableField(value = "document_id")
    private String documentId;

    /**
     * Like documentId, stored in its own column without schema text or a length limit; because
     * exist is not set to false, both fields are read and written with the row, unlike sourceType
     * and participateQuantity below.
     */
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /**
     * 来源类型
     */
    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    /**
     * 来源单id
     */
    @Schema(description = "来源单id")
    @TableField(value = "source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * 实际付款日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("payment_actual_date")
    @Schema(description = "实际付款日期")
    private Date paymentActualDate;

}
