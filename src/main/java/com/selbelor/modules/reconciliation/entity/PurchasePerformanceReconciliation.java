/*
 * Holds one purchaser-side reconciliation header row for the purchase_performance_reconciliation
 * table. MyBatis-Plus maps it to the table, the SrmLength annotation bounds each field's length,
 * and JSON dates use fixed patterns in GMT+8. Every persisted field names its column through
 * TableField. Five fields marked exist = false (participateQuantity and the four source amounts)
 * travel only in memory and in API payloads. Amounts and status codes are plain stored values:
 * nothing here derives a total or moves a status, so the code that fills a row must keep related
 * values consistent. Setters return this so calls can chain, and equals, hashCode and toString
 * cover every instance field declared here but nothing inherited.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方对账单
 */
@TableName("purchase_performance_reconciliation")
@ApiModel(value = "purchase_performance_reconciliation对象", description = "履约对账管理")
public class PurchasePerformanceReconciliation extends BaseHeadEntity {
	/**
	 * Pins the Java serialization stream version to 1, so the default version, which is computed
	 * from the class shape and shifts with any field or method change, is not used.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;

    /**
     * Not backed by any column because of exist = false, so MyBatis-Plus leaves it out of
     * generated insert, update and select statements. It is filled only by code that calls the
     * setter or by a query that supplies it explicitly. It still takes part in equals and
     * hashCode, so two instances of the same row differ if only one has it set.
     */
    @ApiModelProperty(value = "参与数量", position = 14)
    @TableField(exist = false)
    private Integer participateQuantity;

	/**document_id*/
	@ApiModelProperty(value = "联查id", position = 4)
	@TableField("document_id")
	private String documentId;
	/**父节点id*/
	@ApiModelProperty(value = "父节点id", position = 5)
	@TableField("document_parent_id")
	private String documentParentId;
	/**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号", position = 6)
	@TableField("to_els_account")
	@SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;
	/**对账单号*/
    @ApiModelProperty(value = "对账单号", position = 7)
	@TableField("reconciliation_number")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_title_reconciliationNo")
	private String reconciliationNumber;
	/**数据创建方ELS账号*/
    @ApiModelProperty(value = "数据创建方ELS账号", position = 8)
	@TableField("create_account")
	@SrmLength(max = 50, scopeTitle = "数据创建方ELS账号", scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
	private String createAccount;
	/**采购商名称*/
    @ApiModelProperty(value = "采购商名称", position = 9)
	@TableField("purchase_name")
	@SrmLength(max = 100, scopeTitle = "采购商名称", scopeI18key = "i18n_field_purchaseName")
	private String purchaseName;
	/**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 10)
	@TableField("supplier_name")
	@SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
	private String supplierName;
    /**对账单状态*/
	@ApiModelProperty(value = "单据状态((对账单状态(采购员确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）))", position = 11)
	@TableField(value = "reconciliation_status")
    @Dict(dicCode = "srmReconciliationStatus")
	@SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
    private String reconciliationStatus;

	/**
	 * Holds the confirmation flag as a string code, "0" or "1" per its API note, translated
	 * through the hookStatus dictionary. Being a String, it must be compared with "1".equals(...)
	 * rather than numerically, and null is possible when the column is empty.
	 */
	@TableField(value = "hook_status")
	@ApiModelProperty(value = "勾稽确认状态(0-未确认；1-已确认)", position = 8)
	@Dict(dicCode = "hookStatus")
	@SrmLength(max = 100, scopeTitle = "勾稽确认状态", scopeI18key = "i18n_field_RtRLzE_9239ef00")
	private String hookStatus;

	/**对账单开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "对账开始日期", position = 12)
	@TableField("begin_date")
	private Date beginDate;
	/**对账单结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "对账结束日期", position = 13)
	@TableField("end_date")
	private Date endDate;
	/**公司*/
    @ApiModelProperty(value = "公司代码", position = 14)
	@TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
	private String company;
	/**采购组织*/
    @ApiModelProperty(value = "采购组织", position = 15)
	@TableField("purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;
	/**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 16)
	@TableField("supplier_code")
	@SrmLength(max = 100, scopeTitle = "供应商ERP编码", scopeI18key = "i18n_field_supplierCode")
	private String supplierCode;

	/**发送状态(采购员发送对账清单的状态（已发送=1，未发送=0）)*/
    @ApiModelProperty(value = "发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)", position = 17)
	@TableField("send_status")
    @Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100, scopeTitle = "审批状态", scopeI18key = "i18n_field_auditStatus")
    private String sendStatus;

	/**总发票金额(发票明细table中行发票金额的加总)*/
    @ApiModelProperty(value = "总发票金额(发票明细table中行发票金额的加总)", position = 18)
	@TableField("total_invoice_amount")
	@SrmLength(max = 12, scopeTitle = "总发票金额", scopeI18key = "i18n_field_totalInvoiceAmount")
	private BigDecimal totalInvoiceAmount;

	/**总未税金额(发票明细中未税金额的加总)*/
	@TableField("not_include_tax_amount")
	@ApiModelProperty(value = "发票未税总金额(发票明细中未税金额的加总)", position = 15)
	@SrmLength(max = 12, scopeTitle = "发票未税总金额", scopeI18key = "i18n_field_hPLfkHf_e7c37e6c")
	private BigDecimal notIncludeTaxAmount;

	/**总税额(发票明细中税额的加总)*/
	@TableField("tax_amount")
	@ApiModelProperty(value = "发票总税额(发票明细中税额的加总)", position = 15)
	@SrmLength(max = 12, scopeTitle = "发票总税额", scopeI18key = "i18n_field_hPkff_d5c8ceb3")
	private BigDecimal taxAmount;

    /**履约单含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)*/
    @ApiModelProperty(value = "履约单含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)", position = 19)
    @TableField(value = "performance_include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "履约单含税总金额", scopeI18key = "i18n_field_IZtxfkHf_94be2430")
    private BigDecimal performanceIncludeTaxAmount;
	/**验收单含税总金额(验收单table金额加总)*/
    @ApiModelProperty(value = "验收单含税总金额(验收单table金额加总)", position = 20)
	@TableField(value = "acceptance_include_tax_amount")
	@SrmLength(max = 12, scopeTitle = "验收单含税总金额", scopeI18key = "i18n_field_OltxfkHf_5066b6b9")
	private BigDecimal acceptanceIncludeTaxAmount;
	/**扣款总金额(扣款费用table金额加总)*/
    @ApiModelProperty(value = "扣款总金额(扣款费用table金额加总)", position = 21)
	@TableField(value = "charge_total_amount")
	@SrmLength(max = 12, scopeTitle = "扣款总金额", scopeI18key = "i18n_field_chargeTotalAmount")
	private BigDecimal chargeTotalAmount;
	/**结算金额(应开票金额-账扣总金额)*/
    @ApiModelProperty(value = "结算金额(应开票金额-账扣总金额)", position = 22)
	@TableField("closing_amount")
	@SrmLength(max = 12, scopeTitle = "结算金额", scopeI18key = "i18n_field_closingAmount")
	private BigDecimal closingAmount;
	/**结算金额等于0是否保存*/
    @ApiModelProperty(value = "结算金额等于0是否保存（是,允许保存对账单发送给对方;否,不允许保存对账单）", position = 23)
	@TableField("is_save_for_zero")
    @Dict(dicCode = "yn")
	@SrmLength(max = 100, scopeTitle = "结算金额等于0是否保存", scopeI18key = "i18n_field_saveForZero")
	private String saveForZero;


    /**应开票金额(收货含税总金额+附加费用-票扣总金额)*/
    @ApiModelProperty(value = "应开票金额(收货含税总金额+附加费用-票扣总金额)", position = 24)
    @TableField(value = "should_invoice_amount")
    @SrmLength(max = 12, scopeTitle = "应开票金额", scopeI18key = "i18n_field_shouldInvoiceAmount")
    private BigDecimal shouldInvoiceAmount;
    /**账扣金额(扣款明细中账扣总金额)*/
    @ApiModelProperty(value = "账扣金额(扣款明细中账扣总金额)", position = 25)
    @TableField("charge_amount")
    @SrmLength(max = 12, scopeTitle = "账扣金额", scopeI18key = "i18n_field_chargeAmount")
    private BigDecimal chargeAmount;

    /** 已账扣金额*/
    @ApiModelProperty(value = "已账扣金额", position = 26)
    @TableField("already_charge_amount")
    @SrmLength(max = 12, scopeTitle = "已账扣金额", scopeI18key = "i18n_title_isAccountDeductionAmount")
    private BigDecimal alreadyChargeAmount;

    /**票扣金额(扣款明细中票扣总金额)*/
    @ApiModelProperty(value = "票扣金额(扣款明细中票扣总金额)", position = 27)
    @TableField("buckle_tickets_amount")
    @SrmLength(max = 12, scopeTitle = "票扣金额", scopeI18key = "i18n_field_buckleTicketsAmount")
    private BigDecimal buckleTicketsAmount;

    /** 结算金额(应付金额--预付核销总额)*/
    @ApiModelProperty(value = "结算金额(应付金额--预付核销总额)", position = 22)
	@TableField("settlement_amount")
	@SrmLength(max = 12, scopeTitle = "结算金额", scopeI18key = "i18n_field_closingAmount")
	private BigDecimal settlementAmount;

	/** 预付核销总额(预付款核销中本次核销金额加总)*/
	@ApiModelProperty(value = "预付核销总额(预付款核销中本次核销金额加总)", position = 22)
	@TableField("written_off_amount")
	@SrmLength(max = 12, scopeTitle = "预付核销总额", scopeI18key = "i18n_field_UBnXkf_ca86de5e")
	private BigDecimal writtenOffAmount;
	/** 已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)*/
    @ApiModelProperty(value = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)", position = 22)
	@TableField("paid_amount")
	@SrmLength(max = 12, scopeTitle = "已付金额", scopeI18key = "i18n_field_IBHf_2beebe92")
	private BigDecimal paidAmount;
	/** 剩余未付金额(结算金额-已付金额)*/
	@ApiModelProperty(value = "剩余未付金额(结算金额-已付金额)", position = 22)
	@TableField("remaining_un_paid_amount")
	@SrmLength(max = 12, scopeTitle = "剩余未付金额", scopeI18key = "i18n_field_bULBHf_2ed64c6a")
	private BigDecimal remainingUnPaidAmount;
	/**  已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)*/
	@ApiModelProperty(value = "已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)", position = 22)
	@TableField("payment_requested_amount")
	@SrmLength(max = 12, scopeTitle = "已申请付款金额", scopeI18key = "i18n_field_IUVBVHf_7d0a2268")
	private BigDecimal paymentRequestedAmount;
	/** 付款状态(未支付、部分支付、已付清、无需支付)*/
	@TableField("payment_status")
	@ApiModelProperty(value = "付款状态(未支付、部分支付、已付清、无需支付)", position = 10)
	@Dict(dicCode = "srmPaymentStatus")
	@SrmLength(max = 100, scopeTitle = "付款状态", scopeI18key = "i18n_field_paymentStatus")
	private String paymentStatus;
    /**发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)*/
    @ApiModelProperty(value = "发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)", position = 28)
    @TableField(value = "purchase_invoice_affirm_status")
    @Dict(dicCode = "srmInvoiceConfirmStatus")
    @SrmLength(max = 100, scopeTitle = "发票确认状态", scopeI18key = "i18n_field_purchaseInvoiceAffirmStatus")
    private String purchaseInvoiceAffirmStatus;
	/**供应商发送对账清单的状态（已发送=1，未发送=0）*/
    @ApiModelProperty(value = "供应商发送对账清单的状态（已发送=1，未发送=0）", position = 29)
	@TableField("sale_rec_send_status")
    @Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100, scopeTitle = "供应商发送对账清单的状态", scopeI18key = "i18n_field_RdXhdIeVtjzE_614465b5")
	private String saleRecSendStatus;
	/**供应商确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）*/
    @ApiModelProperty(value = "供应商确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）", position = 30)
	@TableField("sale_rec_affirm_status")
	@Dict(dicCode = "srmSaleReconciliationStatus")
	@SrmLength(max = 100, scopeTitle = "供应商确认发送对账清单的状态", scopeI18key = "i18n_field_RdXRLhdIeVtjzE_80d620bf")
    private String saleRecAffirmStatus;
	/**供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)*/
    @ApiModelProperty(value = "供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)-----作废", position = 31)
	@TableField(value = "sale_invoice_affirm_status")
	@SrmLength(max = 100, scopeTitle = "供应商确认发票状态", scopeI18key = "i18n_field_saleInvoiceAffirmStatus")
    private String saleInvoiceAffirmStatus;
	/**开票状态（已开票=1，未开票=0)*/
    @ApiModelProperty(value = "开票状态（已开票=1，未开票=0)", position = 32)
	@TableField("is_invoiced")
	@Dict(dicCode = "srmInvoicedStatus")
	@SrmLength(max = 100, scopeTitle = "是否开过发票", scopeI18key = "i18n_field_invoiced")
    private String invoiced;
	/**供应商联系人电话*/
    @ApiModelProperty(value = "供应商联系人电话", position = 33)
	@TableField("sale_principal_phone")
	@SrmLength(max = 100, scopeTitle = "供应商联系人电话", scopeI18key = "i18n_field_salePrincipalPhone")
	private String salePrincipalPhone;
	/**凭证开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "凭证开始日期", position = 34)
	@TableField("voucher_start_time")
	private Date voucherStartTime;
	/**凭证结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "凭证结束日期", position = 35)
	@TableField("voucher_end_time")
	private Date voucherEndTime;
	/**付款条件(取对应订单值,一个对账单只有一种付款条件)*/
    @ApiModelProperty(value = "付款条件(取对应订单值,一个对账单只有一种付款条件)", position = 36)
	@TableField("payment_clause")
    @Dict(dicCode = "paymentTerm")
	@SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
	private String paymentClause;
	/**付款条件描述*/
    @ApiModelProperty(value = "付款条件描述", position = 37)
	@TableField("payment_clause_desc")
	@SrmLength(max = 1000, scopeTitle = "付款条件描述", scopeI18key = "i18n_field_paymentClauseDesc")
	private String paymentClauseDesc;
	/**税码*/
    @ApiModelProperty(value = "税码", position = 38)
	@TableField("tax_code")
	@SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private String taxCode;
	/**税率*/
    @ApiModelProperty(value = "税率", position = 39)
	@TableField("tax_rate")
	@SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;
	/**作废人*/
    @ApiModelProperty(value = "作废人", position = 40)
	@TableField("cancellation_sub_account")
	@SrmLength(max = 50, scopeTitle = "作废人", scopeI18key = "i18n_field_cancellationSubAccount")
	private String cancellationSubAccount;
	/**作废人名称*/
    @ApiModelProperty(value = "作废人名称", position = 41)
	@TableField("cancellation_name")
	@SrmLength(max = 100, scopeTitle = "作废人名称", scopeI18key = "i18n_field_cancellationName")
	private String cancellationName;
	/**作废时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "作废时间", position = 42)
	@TableField("cancellation_time")
	private Date cancellationTime;
	/**作废标识*/
    @ApiModelProperty(value = "作废标识:0：未作废、1：已作废", position = 43)
	@TableField("is_cancellation")
	@Dict(dicCode = "srmReconciliationCancellationSign")
	@SrmLength(max = 100, scopeTitle = "作废标识", scopeI18key = "i18n_field_cancellation")
	private String cancellation;
	/**币别*/
    @ApiModelProperty(value = "币别", position = 44)
	@TableField("currency")
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
	private String currency;
	/**汇率*/
    @ApiModelProperty(value = "汇率", position = 45)
	@TableField("exchange_rate")
	@SrmLength(max = 12, scopeTitle = "汇率", scopeI18key = "i18n_title_exchangeRate")
	private BigDecimal exchangeRate;
	/**付款方式*/
    @ApiModelProperty(value = "付款方式", position = 46)
	@TableField("pay_way")
    @Dict(dicCode = "paymentMethod")
	@SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
	private String payWay;
	/**付款周期*/
    @ApiModelProperty(value = "付款周期（天）", position = 47)
	@TableField("pay_cycle")
	@SrmLength(max = 100, scopeTitle = "付款周期", scopeI18key = "i18n_field_paymentCycle")
	private String payCycle;
	/**采购负责人*/
    @ApiModelProperty(value = "采购负责人", position = 48)
	@TableField("purchase_principal")
	@SrmLength(max = 100, scopeTitle = "采购方负责人", scopeI18key = "i18n_field_nRCBFL_b8135c43")
	private String purchasePrincipal;
	/**销售负责人*/
    @ApiModelProperty(value = "销售负责人", position = 49)
	@TableField("sale_principal")
	@SrmLength(max = 100, scopeTitle = "销售负责人", scopeI18key = "i18n_field_salePrincipal")
	private String salePrincipal;
	/**付款基准日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "付款基准日期", position = 50)
	@TableField("payment_benchmark_date")
	private Date paymentBenchmarkDate;
	/**付款到期日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "付款到期日期", position = 51)
	@TableField("payment_expiredate")
	private Date paymentExpiredate;
	/**确认函使用标识*/
    @TableField(value = "confirm_status")
    @ApiModelProperty(value = "确认函使用标识(1 已确认, 0 未确认)", position = 24)
    @SrmLength(max = 100, scopeTitle = "确认函使用标识", scopeI18key = "i18n_field_RLxKjBK_9972102f")
    private String confirmStatus;

	/**确认函编号*/
	@TableField(value = "confirm_number")
	@ApiModelProperty(value = "确认函编号", position = 24)
	@SrmLength(max = 100, scopeTitle = "确认函编号", scopeI18key = "i18n_field_RLxAy_e1d031a8")
	private String confirmNumber;
	/**采购备注*/
    @ApiModelProperty(value = "采购备注", position = 52)
	@TableField("purchase_remark")
	@SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
	private String purchaseRemark;
	/**销售备注*/
    @ApiModelProperty(value = "销售备注", position = 53)
	@TableField("sale_remark")
	@SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
	private String saleRemark;
	/**是否需要协同*/
    @ApiModelProperty(value = "是否需要协同", position = 54)
	@TableField("is_need_coordination")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100, scopeTitle = "是否需要协同", scopeI18key = "i18n_field_KQTPMe_47039135")
	private String needCoordination;
	/**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 55)
	@TableField("template_number")
	@SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;
	/**版本*/
    @ApiModelProperty(value = "版本", position = 56)
	@TableField("template_version")
	@SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
	private String templateVersion;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 57)
	@TableField("template_name")
	@SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
	private String templateName;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 58)
	@TableField("template_account")
	@SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_templateNumber")
	private String templateAccount;
	/**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 59)
	@TableField("extendfields")
	private String extendfields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 60)
	@TableField("fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 61)
	@TableField("fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 62)
	@TableField("fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 63)
	@TableField("fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 64)
	@TableField("fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 65)
	@TableField("fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 66)
	@TableField("fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 67)
	@TableField("fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 68)
	@TableField("fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 69)
	@TableField("fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11", position = 63)
	@SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
	private String fbk11;

	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12", position = 64)
	@SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
	private String fbk12;

	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13", position = 65)
	@SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
	private String fbk13;

	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14", position = 66)
	@SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
	private String fbk14;

	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15", position = 67)
	@SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
	private String fbk15;

	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16", position = 68)
	private String fbk16;

	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17", position = 69)
	private String fbk17;

	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18", position = 70)
	@SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
	private String fbk18;

	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19", position = 71)
	@SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
	private String fbk19;

	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20", position = 72)
	@SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
	private String fbk20;
	/**本位币*/
    @ApiModelProperty(value = "本位币", position = 80)
	@TableField("charge_currency")
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100, scopeTitle = "本位币", scopeI18key = "i18n_field_localCurrency")
	private String chargeCurrency;
	/**来源id*/
    @ApiModelProperty(value = "来源id", position = 81)
	@TableField("source_id")
	@SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
	private String sourceId;
	/**来源类型*/
    @ApiModelProperty(value = "来源类型", position = 82)
	@TableField("source_type")
	@SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
	private String sourceType;
	/**来源系统*/
    @ApiModelProperty(value = "来源系统", position = 83)
	@TableField("source_system")
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
	/**回写状态*/
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送", position = 84)
	@TableField("return_state")
    @Dict(dicCode = "returnState")
	@SrmLength(max = 100, scopeTitle = "回写状态", scopeI18key = "i18n_field_MMzE_28bd67c6")
	private String returnState;
	/**接口返回信息*/
    @ApiModelProperty(value = "接口返回信息", position = 85)
	@TableField("interface_msg")
	@SrmLength(max = 1000, scopeTitle = "接口返回信息", scopeI18key = "i18n_field_yVvMVH_ea245996")
	private String interfaceMsg;

	/**
	 * Because the field name itself starts with "is", the accessors are getIsTeamwork and
	 * setIsTeamwork, and bean-based mappers see a property named isTeamwork rather than teamwork.
	 * Its value is a code from the srmSupplierCoordinationWay dictionary and is capped at 100
	 * characters.
	 */
	@TableField("is_teamwork")
	@ApiModelProperty(value = "isTeamwork", position = 72)
	@Dict(dicCode = "srmSupplierCoordinationWay")
	@SrmLength(max = 100, scopeTitle = "是否需要协作", scopeI18key = "i18n_field_KQTPMk_47038c85")
	private String isTeamwork;

	/**来源未付款金额*/
	@TableField(exist = false)
	@SrmLength(max = 12)
	private BigDecimal sourceUnPaidAmount;
	/**来源已付款金额*/
	@TableField(exist = false)
	@SrmLength(max = 12)
	private BigDecimal sourcePaidAmount;
	/**来源付款金额*/
	@TableField(exist = false)
	@SrmLength(max = 12)
	private BigDecimal sourcePaymentAmount;
	/**来源结算金额*/
	@TableField(exist = false)
	@SrmLength(max = 12)
	private BigDecimal sourceClosingAmount;

	/**
	 * Holds the bill lifecycle as a string code from "0" to "11" per its API note. It is separate
	 * from reconciliationStatus, which has its own "0" to "3" codes. Both fields share the
	 * SrmLength title and i18n key, so a length error on either yields the same message text.
	 * Nothing in this class moves the code from one value to another.
	 */
	@ApiModelProperty(value = "单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废", position = 72)
	@TableField(value = "status")
	@Dict(dicCode = "reconciliationBillStatus")
	@SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
	private String status;

	/** 拒绝原因 */
	@TableField(value = "reject_reason")
	@ApiModelProperty(value = "拒绝原因", position = 72)
	private String rejectReason;

	/**
     * 是否已排款
     */
    @TableField(value = "is_payment_plan")
    @ApiModelProperty(value = "是否已排款", position = 73)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否已排款", scopeI18key = "i18n_field_KQIAV_c7a14c27")
    private String paymentPlan;

    /**
     * 是否已建付款申请
     */
    @TableField(value = "is_payment_apply")
    @ApiModelProperty(value = "是否已建付款申请", position = 74)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否已建付款申请", scopeI18key = "i18n_field_KQIIBVUV_df5984e9")
    private String paymentApply;

    /**
     * Returns relationId exactly as stored; the SrmLength annotation caps it at 50 characters when
     * validation runs, and it is null until a setter or the mapper fills it.
     */
    public String getRelationId() {
        return relationId;
    }

    /**
     * Returns the in-memory participation count; a null result is normal for rows read back
     * through the generated mapper, since no column backs this field.
     */
    public Integer getParticipateQuantity() {
        return participateQuantity;
    }

    /**
     * Returns the cross-query id used with documentParentId; this field has no SrmLength
     * annotation, so nothing declared here bounds its length.
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * Returns the parent id paired with documentId; like documentId it carries no SrmLength
     * annotation, so its length is limited only by the column.
     */
    public String getDocumentParentId() {
        return documentParentId;
    }

    /**
     * Returns the supplier ELS account, validated to at most 50 characters; it is a free string
     * here with no format check.
     */
    public String getToElsAccount() {
        return toElsAccount;
    }

    /**
     * Returns the reconciliation number, capped at 100 characters and also marked with the KeyWord
     * annotation; this class does not enforce uniqueness.
     */
    public String getReconciliationNumber() {
        return reconciliationNumber;
    }

    /**
     * Returns the account of the party that created the data, capped at 50 characters like the
     * other account-style fields.
     */
    public String getCreateAccount() {
        return createAccount;
    }

    /**
     * Returns the purchaser name, capped at 100 characters; it is stored alongside company and
     * purchaseOrg but never derived from them here.
     */
    public String getPurchaseName() {
        return purchaseName;
    }

    /**
     * Returns the supplier name, capped at 100 characters; it is independent of supplierCode, so
     * renaming one does not update the other.
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Returns the purchaser confirmation status as a string code such as "0" to "3" per its API
     * note, resolved through the srmReconciliationStatus dictionary; null when unset.
     */
    public String getReconciliationStatus() {
        return reconciliationStatus;
    }

    /**
     * Returns the hook confirmation code; callers should compare it as text, since "1" and 1
     * differ for a String field.
     */
    public String getHookStatus() {
        return hookStatus;
    }

    /**
     * Returns the start date as the same mutable Date object that is held here. JSON output drops
     * the time of day and uses GMT+8, so an instant at 16:00 UTC prints as the following calendar
     * day, because 16 + 8 = 24.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * Returns the end date with the same day-level JSON format as beginDate; nothing here checks
     * that it falls on or after beginDate.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Returns the company code. Its Dict annotation puts this value into the ${company}
     * placeholder, matches org_category_code 'companyCode' in purchase_organization_info, and
     * builds display text with SQL concat, so code "1000" and name "HQ" give "1000_HQ".
     */
    public String getCompany() {
        return company;
    }

    /**
     * Returns the purchase organization code, looked up like company but under org_category_code
     * 'purchaseOrganization', with the same code_name display text.
     */
    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    /**
     * Returns the supplier ERP code, capped at 100 characters; it is distinct from toElsAccount
     * and neither is derived from the other here.
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * Returns the purchaser send flag, "1" for sent and "0" for not sent per its API note,
     * translated through the srmSendStatus dictionary.
     */
    public String getSendStatus() {
        return sendStatus;
    }

    /**
     * Returns the stored invoice total; this class never sums invoice lines itself, so the value
     * is only as current as the last setter call or database read.
     */
    public BigDecimal getTotalInvoiceAmount() {
        return totalInvoiceAmount;
    }

    /**
     * Returns the untaxed invoice total as stored; it is kept independently of totalInvoiceAmount
     * and taxAmount, and no check here ties the three together.
     */
    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    /**
     * Returns the invoice tax total as stored; a BigDecimal of 13.0 and one of 13.00 are different
     * values for equals and hashCode even though they compare equal numerically.
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * Returns the tax-inclusive fulfilment total. Per the field note it is receipts minus returns,
     * so it can be negative, for example 500.00 received and 600.00 returned give -100.00. Nothing
     * here blocks a negative value.
     */
    public BigDecimal getPerformanceIncludeTaxAmount() {
        return performanceIncludeTaxAmount;
    }

    /**
     * Returns the tax-inclusive acceptance total as stored; it is not recomputed from acceptance
     * rows in this class.
     */
    public BigDecimal getAcceptanceIncludeTaxAmount() {
        return acceptanceIncludeTaxAmount;
    }

    /**
     * Returns the deduction total as stored; chargeAmount and buckleTicketsAmount are separate
     * fields, and this class does not check that they add up to it.
     */
    public BigDecimal getChargeTotalAmount() {
        return chargeTotalAmount;
    }

    /**
     * Returns the closing amount as stored. It shares its SrmLength title and i18n key with
     * settlementAmount, so validation messages for the two read alike.
     */
    public BigDecimal getClosingAmount() {
        return closingAmount;
    }

    /**
     * Returns the yn-dictionary flag that governs whether a zero closing amount may be saved; the
     * decision itself is made by callers, not by this class.
     */
    public String getSaveForZero() {
        return saveForZero;
    }

    /**
     * Returns the amount that should be invoiced, as stored; a change to any of its inputs is not
     * reflected here until a caller sets it again.
     */
    public BigDecimal getShouldInvoiceAmount() {
        return shouldInvoiceAmount;
    }

    /**
     * Returns the account-deduction amount; it sits beside alreadyChargeAmount, and this class
     * keeps no rule that the already-deducted part stays within it.
     */
    public BigDecimal getChargeAmount() {
        return chargeAmount;
    }

    /**
     * Returns the amount already deducted, as stored; it is updated only through its setter or a
     * database read.
     */
    public BigDecimal getAlreadyChargeAmount() {
        return alreadyChargeAmount;
    }

    /**
     * Returns the ticket-deduction amount, stored independently of chargeAmount even though both
     * feed deduction totals elsewhere.
     */
    public BigDecimal getBuckleTicketsAmount() {
        return buckleTicketsAmount;
    }

    /**
     * Returns the settlement amount, kept separately from closingAmount. Remaining unpaid is
     * settlement minus paid, for example 1000.00 − 400.00 = 600.00, but this class never works
     * that out.
     */
    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    /**
     * Returns the prepayment write-off total as stored; it is not summed from write-off lines in
     * this class.
     */
    public BigDecimal getWrittenOffAmount() {
        return writtenOffAmount;
    }

    /**
     * Returns the amount paid so far, written back after payment per its note; nothing here keeps
     * it within settlementAmount.
     */
    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    /**
     * Returns the remaining unpaid amount exactly as last stored; a caller that changes
     * settlementAmount or paidAmount must also set this, or the three drift apart.
     */
    public BigDecimal getRemainingUnPaidAmount() {
        return remainingUnPaidAmount;
    }

    /**
     * Returns the amount requested for payment but not yet paid, which per its note is still
     * counted inside remainingUnPaidAmount rather than subtracted from it.
     */
    public BigDecimal getPaymentRequestedAmount() {
        return paymentRequestedAmount;
    }

    /**
     * Returns the payment status code from the srmPaymentStatus dictionary; this class does not
     * derive it from paidAmount or remainingUnPaidAmount.
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Returns the purchaser invoice confirmation code, "0", "1" or "2" per its note, translated
     * through the srmInvoiceConfirmStatus dictionary.
     */
    public String getPurchaseInvoiceAffirmStatus() {
        return purchaseInvoiceAffirmStatus;
    }

    /**
     * Returns the supplier-side send flag, using the same srmSendStatus dictionary as the
     * purchaser's sendStatus but held in its own column.
     */
    public String getSaleRecSendStatus() {
        return saleRecSendStatus;
    }

    /**
     * Returns the supplier confirmation code, "0" to "3" per its note, from the
     * srmSaleReconciliationStatus dictionary rather than the purchaser's dictionary.
     */
    public String getSaleRecAffirmStatus() {
        return saleRecAffirmStatus;
    }

    /**
     * Returns the supplier invoice confirmation code; unlike the neighbouring status fields it has
     * no Dict annotation, so no dictionary text is attached to it.
     */
    public String getSaleInvoiceAffirmStatus() {
        return saleInvoiceAffirmStatus;
    }

    /**
     * Returns the invoiced flag, "1" or "0" per its note; the field is named invoiced while its
     * column is is_invoiced.
     */
    public String getInvoiced() {
        return invoiced;
    }

    /**
     * Returns the supplier contact phone as free text up to 100 characters; no phone format is
     * checked here.
     */
    public String getSalePrincipalPhone() {
        return salePrincipalPhone;
    }

    /**
     * Returns the voucher start time, which unlike beginDate keeps seconds in JSON with the
     * pattern yyyy-MM-dd HH:mm:ss in GMT+8.
     */
    public Date getVoucherStartTime() {
        return voucherStartTime;
    }

    /**
     * Returns the voucher end time, with the same second-level format as voucherStartTime; no
     * ordering between the two is enforced.
     */
    public Date getVoucherEndTime() {
        return voucherEndTime;
    }

    /**
     * Returns the payment term code from the paymentTerm dictionary; paymentClauseDesc is stored
     * separately and is not derived from it.
     */
    public String getPaymentClause() {
        return paymentClause;
    }

    /**
     * Returns the payment term description, one of the few fields allowed up to 1000 characters.
     */
    public String getPaymentClauseDesc() {
        return paymentClauseDesc;
    }

    /**
     * Returns the tax code as stored; taxRate is held separately, and no lookup ties one to the
     * other here.
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Returns the tax rate as a BigDecimal whose scale is kept as given, so 0.13 and 0.130 make
     * two objects unequal in equals.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Returns the sub-account that cancelled the bill, capped at 50 characters; null while the
     * bill is not cancelled unless set otherwise.
     */
    public String getCancellationSubAccount() {
        return cancellationSubAccount;
    }

    /**
     * Returns the display name of the canceller, held separately from cancellationSubAccount and
     * not resolved from it.
     */
    public String getCancellationName() {
        return cancellationName;
    }

    /**
     * Returns the cancellation time with second-level JSON format in GMT+8, as the same mutable
     * Date held here.
     */
    public Date getCancellationTime() {
        return cancellationTime;
    }

    /**
     * Returns the cancellation flag, "0" or "1" per its note, from the
     * srmReconciliationCancellationSign dictionary; this class does not set it together with the
     * cancellation time.
     */
    public String getCancellation() {
        return cancellation;
    }

    /**
     * Returns the document currency code from srmCurrency; chargeCurrency uses the same dictionary
     * but is a separate column.
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the exchange rate as stored; no conversion of amounts between currency and
     * chargeCurrency happens in this class.
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Returns the payment method code from the paymentMethod dictionary.
     */
    public String getPayWay() {
        return payWay;
    }

    /**
     * Returns the payment cycle, in days per its note, but held as a String, so arithmetic needs
     * parsing first, for example Integer.parseInt("30"), and a non-numeric value would fail there.
     */
    public String getPayCycle() {
        return payCycle;
    }

    /**
     * Returns the purchaser principal as free text up to 100 characters.
     */
    public String getPurchasePrincipal() {
        return purchasePrincipal;
    }

    /**
     * Returns the sales principal as free text up to 100 characters; salePrincipalPhone is stored
     * separately.
     */
    public String getSalePrincipal() {
        return salePrincipal;
    }

    /**
     * Returns the payment base date, day precision in JSON like beginDate; paymentExpiredate is
     * not computed from it plus payCycle in this class.
     */
    public Date getPaymentBenchmarkDate() {
        return paymentBenchmarkDate;
    }

    /**
     * Returns the payment due date as stored, with the same day-level JSON format.
     */
    public Date getPaymentExpiredate() {
        return paymentExpiredate;
    }

    /**
     * Returns the confirmation-letter usage flag, "1" or "0" per its note; it has no Dict
     * annotation, so no dictionary text is attached to it.
     */
    public String getConfirmStatus() {
        return confirmStatus;
    }

    /**
     * Returns the confirmation-letter number, capped at 100 characters.
     */
    public String getConfirmNumber() {
        return confirmNumber;
    }

    /**
     * Returns the purchaser remark, up to 1000 characters.
     */
    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    /**
     * Returns the supplier remark, up to 1000 characters, held apart from purchaseRemark.
     */
    public String getSaleRemark() {
        return saleRemark;
    }

    /**
     * Returns the yn-dictionary flag for whether coordination is needed; its accessor drops the is
     * prefix that the column is_need_coordination carries.
     */
    public String getNeedCoordination() {
        return needCoordination;
    }

    /**
     * Returns the template number, which is stored together with templateVersion, templateName and
     * templateAccount but not checked against them here.
     */
    public String getTemplateNumber() {
        return templateNumber;
    }

    /**
     * Returns the template version as a String, so versions compare as text, not numerically; "10"
     * sorts before "9".
     */
    public String getTemplateVersion() {
        return templateVersion;
    }

    /**
     * Returns the template name, capped at 100 characters.
     */
    public String getTemplateName() {
        return templateName;
    }

    /**
     * Returns the template account, capped at 50 characters.
     */
    public String getTemplateAccount() {
        return templateAccount;
    }

    /**
     * Returns the extendfields text; with no SrmLength annotation, only the column limits its
     * size.
     */
    public String getExtendfields() {
        return extendfields;
    }

    /**
     * Returns fbk1 as stored; fbk1 to fbk15 and fbk18 to fbk20 are each capped at 100 characters
     * on validation.
     */
    public String getFbk1() {
        return fbk1;
    }

    /**
     * Returns fbk2 unchanged; none of the fbk getters trims or defaults the value.
     */
    public String getFbk2() {
        return fbk2;
    }

    /**
     * Returns fbk3 unchanged.
     */
    public String getFbk3() {
        return fbk3;
    }

    /**
     * Returns fbk4 unchanged.
     */
    public String getFbk4() {
        return fbk4;
    }

    /**
     * Returns fbk5 unchanged.
     */
    public String getFbk5() {
        return fbk5;
    }

    /**
     * Returns fbk6 unchanged.
     */
    public String getFbk6() {
        return fbk6;
    }

    /**
     * Returns fbk7 unchanged.
     */
    public String getFbk7() {
        return fbk7;
    }

    /**
     * Returns fbk8 unchanged.
     */
    public String getFbk8() {
        return fbk8;
    }

    /**
     * Returns fbk9 unchanged.
     */
    public String getFbk9() {
        return fbk9;
    }

    /**
     * Returns fbk10 unchanged.
     */
    public String getFbk10() {
        return fbk10;
    }

    /**
     * Returns fbk11 unchanged.
     */
    public String getFbk11() {
        return fbk11;
    }

    /**
     * Returns fbk12 unchanged.
     */
    public String getFbk12() {
        return fbk12;
    }

    /**
     * Returns fbk13 unchanged.
     */
    public String getFbk13() {
        return fbk13;
    }

    /**
     * Returns fbk14 unchanged.
     */
    public String getFbk14() {
        return fbk14;
    }

    /**
     * Returns fbk15 unchanged.
     */
    public String getFbk15() {
        return fbk15;
    }

    /**
     * Returns fbk16; this field carries no SrmLength annotation, so that validator applies no
     * length check to it.
     */
    public String getFbk16() {
        return fbk16;
    }

    /**
     * Returns fbk17; like fbk16 it has no SrmLength annotation.
     */
    public String getFbk17() {
        return fbk17;
    }

    /**
     * Returns fbk18 unchanged, capped at 100 characters on validation.
     */
    public String getFbk18() {
        return fbk18;
    }

    /**
     * Returns fbk19 unchanged.
     */
    public String getFbk19() {
        return fbk19;
    }

    /**
     * Returns fbk20 unchanged.
     */
    public String getFbk20() {
        return fbk20;
    }

    /**
     * Returns the local currency code from srmCurrency, independent of currency; equal codes are
     * not enforced.
     */
    public String getChargeCurrency() {
        return chargeCurrency;
    }

    /**
     * Returns the source id, capped at 50 characters; sourceType and sourceSystem qualify it but
     * are stored separately.
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Returns the source type as free text up to 100 characters, with no dictionary attached.
     */
    public String getSourceType() {
        return sourceType;
    }

    /**
     * Returns the source system code from the srmSourceSystemType dictionary.
     */
    public String getSourceSystem() {
        return sourceSystem;
    }

    /**
     * Returns the write-back state, "0" to "3" per its note, from the returnState dictionary;
     * interfaceMsg holds the accompanying text.
     */
    public String getReturnState() {
        return returnState;
    }

    /**
     * Returns the last interface message, up to 1000 characters; nothing here clears it when
     * returnState changes.
     */
    public String getInterfaceMsg() {
        return interfaceMsg;
    }

    /**
     * Returns the teamwork code; see the field for why the accessor keeps the is prefix.
     */
    public String getIsTeamwork() {
        return isTeamwork;
    }

    /**
     * Returns an in-memory amount with no column behind it, so it is null after a plain database
     * read until a caller sets it.
     */
    public BigDecimal getSourceUnPaidAmount() {
        return sourceUnPaidAmount;
    }

    /**
     * Returns an in-memory paid amount, likewise not persisted and null unless set by code.
     */
    public BigDecimal getSourcePaidAmount() {
        return sourcePaidAmount;
    }

    /**
     * Returns an in-memory payment amount, not persisted.
     */
    public BigDecimal getSourcePaymentAmount() {
        return sourcePaymentAmount;
    }

    /**
     * Returns an in-memory closing amount, not persisted; it is distinct from the stored
     * closingAmount.
     */
    public BigDecimal getSourceClosingAmount() {
        return sourceClosingAmount;
    }

    /**
     * Returns the bill status code as a String; for example, a check for the cancelled state must
     * compare against "11", not the integer 11.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the rejection reason; with no SrmLength annotation, only the column bounds its
     * length.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Returns the yn flag for whether a payment plan exists; the accessor drops the is prefix used
     * in the column is_payment_plan.
     */
    public String getPaymentPlan() {
        return paymentPlan;
    }

    /**
     * Returns the yn flag for whether a payment application exists, mapped to is_payment_apply.
     */
    public String getPaymentApply() {
        return paymentApply;
    }

    /**
     * Each setter in this class stores the argument as given, null included, with no validation;
     * SrmLength checks run only where a validator is invoked. It returns this so calls chain, as
     * in new PurchasePerformanceReconciliation().setRelationId(a).setDocumentId(b).
     */
    public PurchasePerformanceReconciliation setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * Sets the in-memory count; the value is never written to the database, because the field has
     * no column.
     */
    public PurchasePerformanceReconciliation setParticipateQuantity(final Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
        return this;
    }

    /**
     * Stores the cross-query id without checks.
     */
    public PurchasePerformanceReconciliation setDocumentId(final String documentId) {
        this.documentId = documentId;
        return this;
    }

    /**
     * Stores the parent id; nothing here checks that it differs from documentId.
     */
    public PurchasePerformanceReconciliation setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    /**
     * Stores the supplier account; a value over 50 characters is accepted here and rejected only
     * when SrmLength validation runs.
     */
    public PurchasePerformanceReconciliation setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    /**
     * Stores the reconciliation number; uniqueness is not checked in this class.
     */
    public PurchasePerformanceReconciliation setReconciliationNumber(final String reconciliationNumber) {
        this.reconciliationNumber = reconciliationNumber;
        return this;
    }

    /**
     * Stores the creator account as given.
     */
    public PurchasePerformanceReconciliation setCreateAccount(final String createAccount) {
        this.createAccount = createAccount;
        return this;
    }

    /**
     * Stores the purchaser name as given.
     */
    public PurchasePerformanceReconciliation setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    /**
     * Stores the supplier name; supplierCode is left untouched.
     */
    public PurchasePerformanceReconciliation setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * Stores the purchaser confirmation code; no transition rule is applied, so any string, even
     * one outside the dictionary, is kept.
     */
    public PurchasePerformanceReconciliation setReconciliationStatus(final String reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
        return this;
    }

    /**
     * Stores the hook confirmation code as given.
     */
    public PurchasePerformanceReconciliation setHookStatus(final String hookStatus) {
        this.hookStatus = hookStatus;
        return this;
    }

    /**
     * Repeats the field's JSON format on the setter; the two must stay identical, or JSON that is
     * written and then read back under different patterns loses or mangles the date. The setter
     * keeps the caller's mutable Date object itself, so a later change made by the caller also
     * shows up here and shifts hashCode.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePerformanceReconciliation setBeginDate(final Date beginDate) {
        this.beginDate = beginDate;
        return this;
    }

    /**
     * Same day-level format as setBeginDate; the given Date is kept by reference, and no order
     * against beginDate is checked.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePerformanceReconciliation setEndDate(final Date endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * Stores the company code; the Dict lookup uses whatever value is here, so an unknown code
     * simply finds no display text there.
     */
    public PurchasePerformanceReconciliation setCompany(final String company) {
        this.company = company;
        return this;
    }

    /**
     * Stores the purchase organization code as given.
     */
    public PurchasePerformanceReconciliation setPurchaseOrg(final String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    /**
     * Stores the supplier ERP code as given.
     */
    public PurchasePerformanceReconciliation setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    /**
     * Stores the send flag; setting it does not touch saleRecSendStatus or status.
     */
    public PurchasePerformanceReconciliation setSendStatus(final String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    /**
     * Stores the invoice total; the BigDecimal's scale is kept, so 100 and 100.00 make instances
     * unequal.
     */
    public PurchasePerformanceReconciliation setTotalInvoiceAmount(final BigDecimal totalInvoiceAmount) {
        this.totalInvoiceAmount = totalInvoiceAmount;
        return this;
    }

    /**
     * Stores the untaxed total without reconciling it against the other invoice amounts.
     */
    public PurchasePerformanceReconciliation setNotIncludeTaxAmount(final BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
        return this;
    }

    /**
     * Stores the tax total as given.
     */
    public PurchasePerformanceReconciliation setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    /**
     * Stores the fulfilment total; negative values are accepted.
     */
    public PurchasePerformanceReconciliation setPerformanceIncludeTaxAmount(final BigDecimal performanceIncludeTaxAmount) {
        this.performanceIncludeTaxAmount = performanceIncludeTaxAmount;
        return this;
    }

    /**
     * Stores the acceptance total as given.
     */
    public PurchasePerformanceReconciliation setAcceptanceIncludeTaxAmount(final BigDecimal acceptanceIncludeTaxAmount) {
        this.acceptanceIncludeTaxAmount = acceptanceIncludeTaxAmount;
        return this;
    }

    /**
     * Stores the deduction total; chargeAmount and buckleTicketsAmount are not updated with it.
     */
    public PurchasePerformanceReconciliation setChargeTotalAmount(final BigDecimal chargeTotalAmount) {
        this.chargeTotalAmount = chargeTotalAmount;
        return this;
    }

    /**
     * Stores the closing amount; settlementAmount is not updated to match.
     */
    public PurchasePerformanceReconciliation setClosingAmount(final BigDecimal closingAmount) {
        this.closingAmount = closingAmount;
        return this;
    }

    /**
     * Stores the zero-amount save flag as given.
     */
    public PurchasePerformanceReconciliation setSaveForZero(final String saveForZero) {
        this.saveForZero = saveForZero;
        return this;
    }

    /**
     * Stores the amount to invoice; its inputs are not re-read.
     */
    public PurchasePerformanceReconciliation setShouldInvoiceAmount(final BigDecimal shouldInvoiceAmount) {
        this.shouldInvoiceAmount = shouldInvoiceAmount;
        return this;
    }

    /**
     * Stores the account-deduction amount as given.
     */
    public PurchasePerformanceReconciliation setChargeAmount(final BigDecimal chargeAmount) {
        this.chargeAmount = chargeAmount;
        return this;
    }

    /**
     * Stores the already-deducted amount; it is not checked against chargeAmount.
     */
    public PurchasePerformanceReconciliation setAlreadyChargeAmount(final BigDecimal alreadyChargeAmount) {
        this.alreadyChargeAmount = alreadyChargeAmount;
        return this;
    }

    /**
     * Stores the ticket-deduction amount as given.
     */
    public PurchasePerformanceReconciliation setBuckleTicketsAmount(final BigDecimal buckleTicketsAmount) {
        this.buckleTicketsAmount = buckleTicketsAmount;
        return this;
    }

    /**
     * Stores the settlement amount; remainingUnPaidAmount keeps its old value until it is set
     * separately.
     */
    public PurchasePerformanceReconciliation setSettlementAmount(final BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
        return this;
    }

    /**
     * Stores the write-off total as given.
     */
    public PurchasePerformanceReconciliation setWrittenOffAmount(final BigDecimal writtenOffAmount) {
        this.writtenOffAmount = writtenOffAmount;
        return this;
    }

    /**
     * Stores the paid amount; paymentStatus and remainingUnPaidAmount are left unchanged.
     */
    public PurchasePerformanceReconciliation setPaidAmount(final BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
        return this;
    }

    /**
     * Stores the remaining unpaid amount exactly as passed, even if it disagrees with
     * settlementAmount minus paidAmount.
     */
    public PurchasePerformanceReconciliation setRemainingUnPaidAmount(final BigDecimal remainingUnPaidAmount) {
        this.remainingUnPaidAmount = remainingUnPaidAmount;
        return this;
    }

    /**
     * Stores the requested-payment amount as given.
     */
    public PurchasePerformanceReconciliation setPaymentRequestedAmount(final BigDecimal paymentRequestedAmount) {
        this.paymentRequestedAmount = paymentRequestedAmount;
        return this;
    }

    /**
     * Stores the payment status code without deriving it.
     */
    public PurchasePerformanceReconciliation setPaymentStatus(final String paymentStatus) {
        this.paymentStatus = paymentStatus;
        return this;
    }

    /**
     * Stores the purchaser invoice confirmation code as given.
     */
    public PurchasePerformanceReconciliation setPurchaseInvoiceAffirmStatus(final String purchaseInvoiceAffirmStatus) {
        this.purchaseInvoiceAffirmStatus = purchaseInvoiceAffirmStatus;
        return this;
    }

    /**
     * Stores the supplier send flag as given.
     */
    public PurchasePerformanceReconciliation setSaleRecSendStatus(final String saleRecSendStatus) {
        this.saleRecSendStatus = saleRecSendStatus;
        return this;
    }

    /**
     * Stores the supplier confirmation code as given.
     */
    public PurchasePerformanceReconciliation setSaleRecAffirmStatus(final String saleRecAffirmStatus) {
        this.saleRecAffirmStatus = saleRecAffirmStatus;
        return this;
    }

    /**
     * Stores the supplier invoice confirmation code as given.
     */
    public PurchasePerformanceReconciliation setSaleInvoiceAffirmStatus(final String saleInvoiceAffirmStatus) {
        this.saleInvoiceAffirmStatus = saleInvoiceAffirmStatus;
        return this;
    }

    /**
     * Stores the invoiced flag as given.
     */
    public PurchasePerformanceReconciliation setInvoiced(final String invoiced) {
        this.invoiced = invoiced;
        return this;
    }

    /**
     * Stores the contact phone as given, with no format check.
     */
    public PurchasePerformanceReconciliation setSalePrincipalPhone(final String salePrincipalPhone) {
        this.salePrincipalPhone = salePrincipalPhone;
        return this;
    }

    /**
     * Repeats the second-level JSON format of the field, which must stay in step with it; the Date
     * is kept by reference.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public PurchasePerformanceReconciliation setVoucherStartTime(final Date voucherStartTime) {
        this.voucherStartTime = voucherStartTime;
        return this;
    }

    /**
     * Same second-level format as setVoucherStartTime; the end is not compared with the start.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public PurchasePerformanceReconciliation setVoucherEndTime(final Date voucherEndTime) {
        this.voucherEndTime = voucherEndTime;
        return this;
    }

    /**
     * Stores the payment term code; paymentClauseDesc is not refreshed.
     */
    public PurchasePerformanceReconciliation setPaymentClause(final String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    /**
     * Stores the payment term description as given.
     */
    public PurchasePerformanceReconciliation setPaymentClauseDesc(final String paymentClauseDesc) {
        this.paymentClauseDesc = paymentClauseDesc;
        return this;
    }

    /**
     * Stores the tax code; taxRate is not looked up from it.
     */
    public PurchasePerformanceReconciliation setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Stores the tax rate with its scale as given.
     */
    public PurchasePerformanceReconciliation setTaxRate(final BigDecimal taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    /**
     * Stores the canceller sub-account; the cancellation flag and time are set by separate calls.
     */
    public PurchasePerformanceReconciliation setCancellationSubAccount(final String cancellationSubAccount) {
        this.cancellationSubAccount = cancellationSubAccount;
        return this;
    }

    /**
     * Stores the canceller name as given.
     */
    public PurchasePerformanceReconciliation setCancellationName(final String cancellationName) {
        this.cancellationName = cancellationName;
        return this;
    }

    /**
     * Second-level JSON format matching the field; the caller's Date object is kept, not copied.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public PurchasePerformanceReconciliation setCancellationTime(final Date cancellationTime) {
        this.cancellationTime = cancellationTime;
        return this;
    }

    /**
     * Stores the cancellation flag; cancellationTime and status are not changed with it.
     */
    public PurchasePerformanceReconciliation setCancellation(final String cancellation) {
        this.cancellation = cancellation;
        return this;
    }

    /**
     * Stores the currency code as given.
     */
    public PurchasePerformanceReconciliation setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Stores the exchange rate; no amounts are converted.
     */
    public PurchasePerformanceReconciliation setExchangeRate(final BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
        return this;
    }

    /**
     * Stores the payment method code as given.
     */
    public PurchasePerformanceReconciliation setPayWay(final String payWay) {
        this.payWay = payWay;
        return this;
    }

    /**
     * Stores the cycle as text; a non-numeric string is accepted here.
     */
    public PurchasePerformanceReconciliation setPayCycle(final String payCycle) {
        this.payCycle = payCycle;
        return this;
    }

    /**
     * Stores the purchaser principal as given.
     */
    public PurchasePerformanceReconciliation setPurchasePrincipal(final String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    /**
     * Stores the sales principal as given.
     */
    public PurchasePerformanceReconciliation setSalePrincipal(final String salePrincipal) {
        this.salePrincipal = salePrincipal;
        return this;
    }

    /**
     * Day-level JSON format matching the field; the Date is kept by reference.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePerformanceReconciliation setPaymentBenchmarkDate(final Date paymentBenchmarkDate) {
        this.paymentBenchmarkDate = paymentBenchmarkDate;
        return this;
    }

    /**
     * Day-level JSON format matching the field; the due date is not computed from the base date.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePerformanceReconciliation setPaymentExpiredate(final Date paymentExpiredate) {
        this.paymentExpiredate = paymentExpiredate;
        return this;
    }

    /**
     * Stores the confirmation-letter flag as given.
     */
    public PurchasePerformanceReconciliation setConfirmStatus(final String confirmStatus) {
        this.confirmStatus = confirmStatus;
        return this;
    }

    /**
     * Stores the confirmation-letter number as given.
     */
    public PurchasePerformanceReconciliation setConfirmNumber(final String confirmNumber) {
        this.confirmNumber = confirmNumber;
        return this;
    }

    /**
     * Stores the purchaser remark; over 1000 characters is rejected only at validation.
     */
    public PurchasePerformanceReconciliation setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    /**
     * Stores the supplier remark as given.
     */
    public PurchasePerformanceReconciliation setSaleRemark(final String saleRemark) {
        this.saleRemark = saleRemark;
        return this;
    }

    /**
     * Stores the coordination flag as given.
     */
    public PurchasePerformanceReconciliation setNeedCoordination(final String needCoordination) {
        this.needCoordination = needCoordination;
        return this;
    }

    /**
     * Stores the template number as given.
     */
    public PurchasePerformanceReconciliation setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    /**
     * Stores the template version as given.
     */
    public PurchasePerformanceReconciliation setTemplateVersion(final String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    /**
     * Stores the template name as given.
     */
    public PurchasePerformanceReconciliation setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Stores the template account as given.
     */
    public PurchasePerformanceReconciliation setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * Stores extendfields text as given, with no length annotation on the field.
     */
    public PurchasePerformanceReconciliation setExtendfields(final String extendfields) {
        this.extendfields = extendfields;
        return this;
    }

    /**
     * Stores fbk1; every fbk setter behaves the same way, assigning the value and returning this.
     */
    public PurchasePerformanceReconciliation setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * Stores fbk2.
     */
    public PurchasePerformanceReconciliation setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    /**
     * Stores fbk3.
     */
    public PurchasePerformanceReconciliation setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**
     * Stores fbk4.
     */
    public PurchasePerformanceReconciliation setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    /**
     * Stores fbk5.
     */
    public PurchasePerformanceReconciliation setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
     * Stores fbk6.
     */
    public PurchasePerformanceReconciliation setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    /**
     * Stores fbk7.
     */
    public PurchasePerformanceReconciliation setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    /**
     * Stores fbk8.
     */
    public PurchasePerformanceReconciliation setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    /**
     * Stores fbk9.
     */
    public PurchasePerformanceReconciliation setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Stores fbk10.
     */
    public PurchasePerformanceReconciliation setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Stores fbk11.
     */
    public PurchasePerformanceReconciliation setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    /**
     * Stores fbk12.
     */
    public PurchasePerformanceReconciliation setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    /**
     * Stores fbk13.
     */
    public PurchasePerformanceReconciliation setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    /**
     * Stores fbk14.
     */
    public PurchasePerformanceReconciliation setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    /**
     * Stores fbk15.
     */
    public PurchasePerformanceReconciliation setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    /**
     * Stores fbk16; its field has no SrmLength annotation.
     */
    public PurchasePerformanceReconciliation setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    /**
     * Stores fbk17; its field has no SrmLength annotation.
     */
    public PurchasePerformanceReconciliation setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    /**
     * Stores fbk18.
     */
    public PurchasePerformanceReconciliation setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    /**
     * Stores fbk19.
     */
    public PurchasePerformanceReconciliation setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * Stores fbk20.
     */
    public PurchasePerformanceReconciliation setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Stores the local currency code as given.
     */
    public PurchasePerformanceReconciliation setChargeCurrency(final String chargeCurrency) {
        this.chargeCurrency = chargeCurrency;
        return this;
    }

    /**
     * Stores the source id as given.
     */
    public PurchasePerformanceReconciliation setSourceId(final String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    /**
     * Stores the source type as given.
     */
    public PurchasePerformanceReconciliation setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * Stores the source system code as given.
     */
    public PurchasePerformanceReconciliation setSourceSystem(final String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    /**
     * Stores the write-back state; interfaceMsg is not cleared or replaced.
     */
    public PurchasePerformanceReconciliation setReturnState(final String returnState) {
        this.returnState = returnState;
        return this;
    }

    /**
     * Stores the interface message as given.
     */
    public PurchasePerformanceReconciliation setInterfaceMsg(final String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
        return this;
    }

    /**
     * Stores the teamwork code as given.
     */
    public PurchasePerformanceReconciliation setIsTeamwork(final String isTeamwork) {
        this.isTeamwork = isTeamwork;
        return this;
    }

    /**
     * Sets an in-memory amount that is never persisted.
     */
    public PurchasePerformanceReconciliation setSourceUnPaidAmount(final BigDecimal sourceUnPaidAmount) {
        this.sourceUnPaidAmount = sourceUnPaidAmount;
        return this;
    }

    /**
     * Sets an in-memory amount that is never persisted.
     */
    public PurchasePerformanceReconciliation setSourcePaidAmount(final BigDecimal sourcePaidAmount) {
        this.sourcePaidAmount = sourcePaidAmount;
        return this;
    }

    /**
     * Sets an in-memory amount that is never persisted.
     */
    public PurchasePerformanceReconciliation setSourcePaymentAmount(final BigDecimal sourcePaymentAmount) {
        this.sourcePaymentAmount = sourcePaymentAmount;
        return this;
    }

    /**
     * Sets an in-memory amount that is never persisted; closingAmount is untouched.
     */
    public PurchasePerformanceReconciliation setSourceClosingAmount(final BigDecimal sourceClosingAmount) {
        this.sourceClosingAmount = sourceClosingAmount;
        return this;
    }

    /**
     * Stores the status code with no transition check; reconciliationStatus is not changed with
     * it.
     */
    public PurchasePerformanceReconciliation setStatus(final String status) {
        this.status = status;
        return this;
    }

    /**
     * Stores the rejection reason as given.
     */
    public PurchasePerformanceReconciliation setRejectReason(final String rejectReason) {
        this.rejectReason = rejectReason;
        return this;
    }

    /**
     * Stores the payment-plan flag as given.
     */
    public PurchasePerformanceReconciliation setPaymentPlan(final String paymentPlan) {
        this.paymentPlan = paymentPlan;
        return this;
    }

    /**
     * Stores the payment-application flag as given.
     */
    public PurchasePerformanceReconciliation setPaymentApply(final String paymentApply) {
        this.paymentApply = paymentApply;
        return this;
    }

    /**
     * Prints every instance field declared here as name=value pairs in declaration order, with
     * null fields shown as the text null. Inherited fields are not included.
     */
    @Override
    public String toString() {
        // Builds the text in two pieces: the first piece ends with "sourceClosingAmount=", and the
        // second starts with that amount's value. Keep that boundary intact when adding fields, or
        // a label and its value end up split apart.
        String s = "PurchasePerformanceReconciliation(relationId=" + this.getRelationId() + ", participateQuantity=" + this.getParticipateQuantity() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", toElsAccount=" + this.getToElsAccount() + ", reconciliationNumber=" + this.getReconciliationNumber() + ", createAccount=" + this.getCreateAccount() + ", purchaseName=" + this.getPurchaseName() + ", supplierName=" + this.getSupplierName() + ", reconciliationStatus=" + this.getReconciliationStatus() + ", hookStatus=" + this.getHookStatus() + ", beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", company=" + this.getCompany() + ", purchaseOrg=" + this.getPurchaseOrg() + ", supplierCode=" + this.getSupplierCode() + ", sendStatus=" + this.getSendStatus() + ", totalInvoiceAmount=" + this.getTotalInvoiceAmount() + ", notIncludeTaxAmount=" + this.getNotIncludeTaxAmount() + ", taxAmount=" + this.getTaxAmount() + ", performanceIncludeTaxAmount=" + this.getPerformanceIncludeTaxAmount() + ", acceptanceIncludeTaxAmount=" + this.getAcceptanceIncludeTaxAmount() + ", chargeTotalAmount=" + this.getChargeTotalAmount() + ", closingAmount=" + this.getClosingAmount() + ", saveForZero=" + this.getSaveForZero() + ", shouldInvoiceAmount=" + this.getShouldInvoiceAmount() + ", chargeAmount=" + this.getChargeAmount() + ", alreadyChargeAmount=" + this.getAlreadyChargeAmount() + ", buckleTicketsAmount=" + this.getBuckleTicketsAmount() + ", settlementAmount=" + this.getSettlementAmount() + ", writtenOffAmount=" + this.getWrittenOffAmount() + ", paidAmount=" + this.getPaidAmount() + ", remainingUnPaidAmount=" + this.getRemainingUnPaidAmount() + ", paymentRequestedAmount=" + this.getPaymentRequestedAmount() + ", paymentStatus=" + this.getPaymentStatus() + ", purchaseInvoiceAffirmStatus=" + this.getPurchaseInvoiceAffirmStatus() + ", saleRecSendStatus=" + this.getSaleRecSendStatus() + ", saleRecAffirmStatus=" + this.getSaleRecAffirmStatus() + ", saleInvoiceAffirmStatus=" + this.getSaleInvoiceAffirmStatus() + ", invoiced=" + this.getInvoiced() + ", salePrincipalPhone=" + this.getSalePrincipalPhone() + ", voucherStartTime=" + this.getVoucherStartTime() + ", voucherEndTime=" + this.getVoucherEndTime() + ", paymentClause=" + this.getPaymentClause() + ", paymentClauseDesc=" + this.getPaymentClauseDesc() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", cancellationSubAccount=" + this.getCancellationSubAccount() + ", cancellationName=" + this.getCancellationName() + ", cancellationTime=" + this.getCancellationTime() + ", cancellation=" + this.getCancellation() + ", currency=" + this.getCurrency() + ", exchangeRate=" + this.getExchangeRate() + ", payWay=" + this.getPayWay() + ", payCycle=" + this.getPayCycle() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", salePrincipal=" + this.getSalePrincipal() + ", paymentBenchmarkDate=" + this.getPaymentBenchmarkDate() + ", paymentExpiredate=" + this.getPaymentExpiredate() + ", confirmStatus=" + this.getConfirmStatus() + ", confirmNumber=" + this.getConfirmNumber() + ", purchaseRemark=" + this.getPurchaseRemark() + ", saleRemark=" + this.getSaleRemark() + ", needCoordination=" + this.getNeedCoordination() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateName=" + this.getTemplateName() + ", templateAccount=" + this.getTemplateAccount() + ", extendfields=" + this.getExtendfields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", chargeCurrency=" + this.getChargeCurrency() + ", sourceId=" + this.getSourceId() + ", sourceType=" + this.getSourceType() + ", sourceSystem=" + this.getSourceSystem() + ", returnState=" + this.getReturnState() + ", interfaceMsg=" + this.getInterfaceMsg() + ", isTeamwork=" + this.getIsTeamwork() + ", sourceUnPaidAmount=" + this.getSourceUnPaidAmount() + ", sourcePaidAmount=" + this.getSourcePaidAmount() + ", sourcePaymentAmount=" + this.getSourcePaymentAmount() + ", sourceClosingAmount=";
        // Starts with the getSourceClosingAmount value so that the two pieces join into one
        // continuous name=value list.
        String s1 = this.getSourceClosingAmount() + ", status=" + this.getStatus() + ", rejectReason=" + this.getRejectReason() + ", paymentPlan=" + this.getPaymentPlan() + ", paymentApply=" + this.getPaymentApply() + ")";
        // Joining the two pieces yields text that closes with ")" after paymentApply.
        return s + s1;
    }

    /**
     * Compares field by field across every instance field declared here, stopping at the first
     * difference. There is no call to super.equals, so inherited state plays no part in the
     * result.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity shortcut returns true at once, without reading any field.
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false instead of
        // throwing.
        if (!(o instanceof PurchasePerformanceReconciliation)) return false;
        // The cast is safe here because the instanceof test has just passed.
        final PurchasePerformanceReconciliation other = (PurchasePerformanceReconciliation) o;
        // canEqual lets a subclass that overrides it decline equality. Asking the other object to
        // accept this one keeps the result the same whichever side is called first.
        if (!other.canEqual((Object) this)) return false;
        // Starts with participateQuantity, even though it has no column, so instances of the same
        // database row that differ only in this in-memory count are unequal.
        final Object this$participateQuantity = this.getParticipateQuantity();
        final Object other$participateQuantity = other.getParticipateQuantity();
        // Each check has the same shape: two nulls count as equal, one null against a value is
        // unequal, and otherwise the value's own equals decides.
        if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity))
            return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
            return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$reconciliationNumber = this.getReconciliationNumber();
        final Object other$reconciliationNumber = other.getReconciliationNumber();
        if (this$reconciliationNumber == null ? other$reconciliationNumber != null : !this$reconciliationNumber.equals(other$reconciliationNumber))
            return false;
        final Object this$createAccount = this.getCreateAccount();
        final Object other$createAccount = other.getCreateAccount();
        if (this$createAccount == null ? other$createAccount != null : !this$createAccount.equals(other$createAccount))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$reconciliationStatus = this.getReconciliationStatus();
        final Object other$reconciliationStatus = other.getReconciliationStatus();
        if (this$reconciliationStatus == null ? other$reconciliationStatus != null : !this$reconciliationStatus.equals(other$reconciliationStatus))
            return false;
        final Object this$hookStatus = this.getHookStatus();
        final Object other$hookStatus = other.getHookStatus();
        if (this$hookStatus == null ? other$hookStatus != null : !this$hookStatus.equals(other$hookStatus))
            return false;
        final Object this$beginDate = this.getBeginDate();
        final Object other$beginDate = other.getBeginDate();
        // Date.equals compares millisecond values, so two dates on the same calendar day but at
        // different times are unequal, even though JSON would print both the same.
        if (this$beginDate == null ? other$beginDate != null : !this$beginDate.equals(other$beginDate))
            return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$sendStatus = this.getSendStatus();
        final Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus))
            return false;
        final Object this$totalInvoiceAmount = this.getTotalInvoiceAmount();
        final Object other$totalInvoiceAmount = other.getTotalInvoiceAmount();
        // BigDecimal.equals checks scale as well as value, so 100.0 and 100.00 make instances
        // unequal. Callers that want numeric equality should use compareTo on the amounts instead.
        if (this$totalInvoiceAmount == null ? other$totalInvoiceAmount != null : !this$totalInvoiceAmount.equals(other$totalInvoiceAmount))
            return false;
        final Object this$notIncludeTaxAmount = this.getNotIncludeTaxAmount();
        final Object other$notIncludeTaxAmount = other.getNotIncludeTaxAmount();
        if (this$notIncludeTaxAmount == null ? other$notIncludeTaxAmount != null : !this$notIncludeTaxAmount.equals(other$notIncludeTaxAmount))
            return false;
        final Object this$taxAmount = this.getTaxAmount();
        final Object other$taxAmount = other.getTaxAmount();
        if (this$taxAmount == null ? other$taxAmount != null : !this$taxAmount.equals(other$taxAmount))
            return false;
        final Object this$performanceIncludeTaxAmount = this.getPerformanceIncludeTaxAmount();
        final Object other$performanceIncludeTaxAmount = other.getPerformanceIncludeTaxAmount();
        if (this$performanceIncludeTaxAmount == null ? other$performanceIncludeTaxAmount != null : !this$performanceIncludeTaxAmount.equals(other$performanceIncludeTaxAmount))
            return false;
        final Object this$acceptanceIncludeTaxAmount = this.getAcceptanceIncludeTaxAmount();
        final Object other$acceptanceIncludeTaxAmount = other.getAcceptanceIncludeTaxAmount();
        if (this$acceptanceIncludeTaxAmount == null ? other$acceptanceIncludeTaxAmount != null : !this$acceptanceIncludeTaxAmount.equals(other$acceptanceIncludeTaxAmount))
            return false;
        final Object this$chargeTotalAmount = this.getChargeTotalAmount();
        final Object other$chargeTotalAmount = other.getChargeTotalAmount();
        if (this$chargeTotalAmount == null ? other$chargeTotalAmount != null : !this$chargeTotalAmount.equals(other$chargeTotalAmount))
            return false;
        final Object this$closingAmount = this.getClosingAmount();
        final Object other$closingAmount = other.getClosingAmount();
        if (this$closingAmount == null ? other$closingAmount != null : !this$closingAmount.equals(other$closingAmount))
            return false;
        final Object this$saveForZero = this.getSaveForZero();
        final Object other$saveForZero = other.getSaveForZero();
        if (this$saveForZero == null ? other$saveForZero != null : !this$saveForZero.equals(other$saveForZero))
            return false;
        final Object this$shouldInvoiceAmount = this.getShouldInvoiceAmount();
        final Object other$shouldInvoiceAmount = other.getShouldInvoiceAmount();
        if (this$shouldInvoiceAmount == null ? other$shouldInvoiceAmount != null : !this$shouldInvoiceAmount.equals(other$shouldInvoiceAmount))
            return false;
        final Object this$chargeAmount = this.getChargeAmount();
        final Object other$chargeAmount = other.getChargeAmount();
        if (this$chargeAmount == null ? other$chargeAmount != null : !this$chargeAmount.equals(other$chargeAmount))
            return false;
        final Object this$alreadyChargeAmount = this.getAlreadyChargeAmount();
        final Object other$alreadyChargeAmount = other.getAlreadyChargeAmount();
        if (this$alreadyChargeAmount == null ? other$alreadyChargeAmount != null : !this$alreadyChargeAmount.equals(other$alreadyChargeAmount))
            return false;
        final Object this$buckleTicketsAmount = this.getBuckleTicketsAmount();
        final Object other$buckleTicketsAmount = other.getBuckleTicketsAmount();
        if (this$buckleTicketsAmount == null ? other$buckleTicketsAmount != null : !this$buckleTicketsAmount.equals(other$buckleTicketsAmount))
            return false;
        final Object this$settlementAmount = this.getSettlementAmount();
        final Object other$settlementAmount = other.getSettlementAmount();
        if (this$settlementAmount == null ? other$settlementAmount != null : !this$settlementAmount.equals(other$settlementAmount))
            return false;
        final Object this$writtenOffAmount = this.getWrittenOffAmount();
        final Object other$writtenOffAmount = other.getWrittenOffAmount();
        if (this$writtenOffAmount == null ? other$writtenOffAmount != null : !this$writtenOffAmount.equals(other$writtenOffAmount))
            return false;
        final Object this$paidAmount = this.getPaidAmount();
        final Object other$paidAmount = other.getPaidAmount();
        if (this$paidAmount == null ? other$paidAmount != null : !this$paidAmount.equals(other$paidAmount))
            return false;
        final Object this$remainingUnPaidAmount = this.getRemainingUnPaidAmount();
        final Object other$remainingUnPaidAmount = other.getRemainingUnPaidAmount();
        if (this$remainingUnPaidAmount == null ? other$remainingUnPaidAmount != null : !this$remainingUnPaidAmount.equals(other$remainingUnPaidAmount))
            return false;
        final Object this$paymentRequestedAmount = this.getPaymentRequestedAmount();
        final Object other$paymentRequestedAmount = other.getPaymentRequestedAmount();
        if (this$paymentRequestedAmount == null ? other$paymentRequestedAmount != null : !this$paymentRequestedAmount.equals(other$paymentRequestedAmount))
            return false;
        final Object this$paymentStatus = this.getPaymentStatus();
        final Object other$paymentStatus = other.getPaymentStatus();
        if (this$paymentStatus == null ? other$paymentStatus != null : !this$paymentStatus.equals(other$paymentStatus))
            return false;
        final Object this$purchaseInvoiceAffirmStatus = this.getPurchaseInvoiceAffirmStatus();
        final Object other$purchaseInvoiceAffirmStatus = other.getPurchaseInvoiceAffirmStatus();
        if (this$purchaseInvoiceAffirmStatus == null ? other$purchaseInvoiceAffirmStatus != null : !this$purchaseInvoiceAffirmStatus.equals(other$purchaseInvoiceAffirmStatus))
            return false;
        final Object this$saleRecSendStatus = this.getSaleRecSendStatus();
        final Object other$saleRecSendStatus = other.getSaleRecSendStatus();
        if (this$saleRecSendStatus == null ? other$saleRecSendStatus != null : !this$saleRecSendStatus.equals(other$saleRecSendStatus))
            return false;
        final Object this$saleRecAffirmStatus = this.getSaleRecAffirmStatus();
        final Object other$saleRecAffirmStatus = other.getSaleRecAffirmStatus();
        if (this$saleRecAffirmStatus == null ? other$saleRecAffirmStatus != null : !this$saleRecAffirmStatus.equals(other$saleRecAffirmStatus))
            return false;
        final Object this$saleInvoiceAffirmStatus = this.getSaleInvoiceAffirmStatus();
        final Object other$saleInvoiceAffirmStatus = other.getSaleInvoiceAffirmStatus();
        if (this$saleInvoiceAffirmStatus == null ? other$saleInvoiceAffirmStatus != null : !this$saleInvoiceAffirmStatus.equals(other$saleInvoiceAffirmStatus))
            return false;
        final Object this$invoiced = this.getInvoiced();
        final Object other$invoiced = other.getInvoiced();
        if (this$invoiced == null ? other$invoiced != null : !this$invoiced.equals(other$invoiced))
            return false;
        final Object this$salePrincipalPhone = this.getSalePrincipalPhone();
        final Object other$salePrincipalPhone = other.getSalePrincipalPhone();
        if (this$salePrincipalPhone == null ? other$salePrincipalPhone != null : !this$salePrincipalPhone.equals(other$salePrincipalPhone))
            return false;
        final Object this$voucherStartTime = this.getVoucherStartTime();
        final Object other$voucherStartTime = other.getVoucherStartTime();
        if (this$voucherStartTime == null ? other$voucherStartTime != null : !this$voucherStartTime.equals(other$voucherStartTime))
            return false;
        final Object this$voucherEndTime = this.getVoucherEndTime();
        final Object other$voucherEndTime = other.getVoucherEndTime();
        if (this$voucherEndTime == null ? other$voucherEndTime != null : !this$voucherEndTime.equals(other$voucherEndTime))
            return false;
        final Object this$paymentClause = this.getPaymentClause();
        final Object other$paymentClause = other.getPaymentClause();
        if (this$paymentClause == null ? other$paymentClause != null : !this$paymentClause.equals(other$paymentClause))
            return false;
        final Object this$paymentClauseDesc = this.getPaymentClauseDesc();
        final Object other$paymentClauseDesc = other.getPaymentClauseDesc();
        if (this$paymentClauseDesc == null ? other$paymentClauseDesc != null : !this$paymentClauseDesc.equals(other$paymentClauseDesc))
            return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$cancellationSubAccount = this.getCancellationSubAccount();
        final Object other$cancellationSubAccount = other.getCancellationSubAccount();
        if (this$cancellationSubAccount == null ? other$cancellationSubAccount != null : !this$cancellationSubAccount.equals(other$cancellationSubAccount))
            return false;
        final Object this$cancellationName = this.getCancellationName();
        final Object other$cancellationName = other.getCancellationName();
        if (this$cancellationName == null ? other$cancellationName != null : !this$cancellationName.equals(other$cancellationName))
            return false;
        final Object this$cancellationTime = this.getCancellationTime();
        final Object other$cancellationTime = other.getCancellationTime();
        if (this$cancellationTime == null ? other$cancellationTime != null : !this$cancellationTime.equals(other$cancellationTime))
            return false;
        final Object this$cancellation = this.getCancellation();
        final Object other$cancellation = other.getCancellation();
        if (this$cancellation == null ? other$cancellation != null : !this$cancellation.equals(other$cancellation))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$exchangeRate = this.getExchangeRate();
        final Object other$exchangeRate = other.getExchangeRate();
        if (this$exchangeRate == null ? other$exchangeRate != null : !this$exchangeRate.equals(other$exchangeRate))
            return false;
        final Object this$payWay = this.getPayWay();
        final Object other$payWay = other.getPayWay();
        if (this$payWay == null ? other$payWay != null : !this$payWay.equals(other$payWay)) return false;
        final Object this$payCycle = this.getPayCycle();
        final Object other$payCycle = other.getPayCycle();
        if (this$payCycle == null ? other$payCycle != null : !this$payCycle.equals(other$payCycle)) return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        final Object this$salePrincipal = this.getSalePrincipal();
        final Object other$salePrincipal = other.getSalePrincipal();
        if (this$salePrincipal == null ? other$salePrincipal != null : !this$salePrincipal.equals(other$salePrincipal))
            return false;
        final Object this$paymentBenchmarkDate = this.getPaymentBenchmarkDate();
        final Object other$paymentBenchmarkDate = other.getPaymentBenchmarkDate();
        if (this$paymentBenchmarkDate == null ? other$paymentBenchmarkDate != null : !this$paymentBenchmarkDate.equals(other$paymentBenchmarkDate))
            return false;
        final Object this$paymentExpiredate = this.getPaymentExpiredate();
        final Object other$paymentExpiredate = other.getPaymentExpiredate();
        if (this$paymentExpiredate == null ? other$paymentExpiredate != null : !this$paymentExpiredate.equals(other$paymentExpiredate))
            return false;
        final Object this$confirmStatus = this.getConfirmStatus();
        final Object other$confirmStatus = other.getConfirmStatus();
        if (this$confirmStatus == null ? other$confirmStatus != null : !this$confirmStatus.equals(other$confirmStatus))
            return false;
        final Object this$confirmNumber = this.getConfirmNumber();
        final Object other$confirmNumber = other.getConfirmNumber();
        if (this$confirmNumber == null ? other$confirmNumber != null : !this$confirmNumber.equals(other$confirmNumber))
            return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
            return false;
        final Object this$saleRemark = this.getSaleRemark();
        final Object other$saleRemark = other.getSaleRemark();
        if (this$saleRemark == null ? other$saleRemark != null : !this$saleRemark.equals(other$saleRemark))
            return false;
        final Object this$needCoordination = this.getNeedCoordination();
        final Object other$needCoordination = other.getNeedCoordination();
        if (this$needCoordination == null ? other$needCoordination != null : !this$needCoordination.equals(other$needCoordination))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$extendfields = this.getExtendfields();
        final Object other$extendfields = other.getExtendfields();
        if (this$extendfields == null ? other$extendfields != null : !this$extendfields.equals(other$extendfields))
            return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10))
            return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11))
            return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12))
            return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13))
            return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14))
            return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15))
            return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16))
            return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17))
            return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18))
            return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19))
            return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20))
            return false;
        final Object this$chargeCurrency = this.getChargeCurrency();
        final Object other$chargeCurrency = other.getChargeCurrency();
        if (this$chargeCurrency == null ? other$chargeCurrency != null : !this$chargeCurrency.equals(other$chargeCurrency))
            return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId))
            return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$sourceSystem = this.getSourceSystem();
        final Object other$sourceSystem = other.getSourceSystem();
        if (this$sourceSystem == null ? other$sourceSystem != null : !this$sourceSystem.equals(other$sourceSystem))
            return false;
        final Object this$returnState = this.getReturnState();
        final Object other$returnState = other.getReturnState();
        if (this$returnState == null ? other$returnState != null : !this$returnState.equals(other$returnState))
            return false;
        final Object this$interfaceMsg = this.getInterfaceMsg();
        final Object other$interfaceMsg = other.getInterfaceMsg();
        if (this$interfaceMsg == null ? other$interfaceMsg != null : !this$interfaceMsg.equals(other$interfaceMsg))
            return false;
        final Object this$isTeamwork = this.getIsTeamwork();
        final Object other$isTeamwork = other.getIsTeamwork();
        if (this$isTeamwork == null ? other$isTeamwork != null : !this$isTeamwork.equals(other$isTeamwork))
            return false;
        final Object this$sourceUnPaidAmount = this.getSourceUnPaidAmount();
        final Object other$sourceUnPaidAmount = other.getSourceUnPaidAmount();
        if (this$sourceUnPaidAmount == null ? other$sourceUnPaidAmount != null : !this$sourceUnPaidAmount.equals(other$sourceUnPaidAmount))
            return false;
        final Object this$sourcePaidAmount = this.getSourcePaidAmount();
        final Object other$sourcePaidAmount = other.getSourcePaidAmount();
        if (this$sourcePaidAmount == null ? other$sourcePaidAmount != null : !this$sourcePaidAmount.equals(other$sourcePaidAmount))
            return false;
        final Object this$sourcePaymentAmount = this.getSourcePaymentAmount();
        final Object other$sourcePaymentAmount = other.getSourcePaymentAmount();
        if (this$sourcePaymentAmount == null ? other$sourcePaymentAmount != null : !this$sourcePaymentAmount.equals(other$sourcePaymentAmount))
            return false;
        final Object this$sourceClosingAmount = this.getSourceClosingAmount();
        final Object other$sourceClosingAmount = other.getSourceClosingAmount();
        if (this$sourceClosingAmount == null ? other$sourceClosingAmount != null : !this$sourceClosingAmount.equals(other$sourceClosingAmount))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$rejectReason = this.getRejectReason();
        final Object other$rejectReason = other.getRejectReason();
        if (this$rejectReason == null ? other$rejectReason != null : !this$rejectReason.equals(other$rejectReason))
            return false;
        final Object this$paymentPlan = this.getPaymentPlan();
        final Object other$paymentPlan = other.getPaymentPlan();
        if (this$paymentPlan == null ? other$paymentPlan != null : !this$paymentPlan.equals(other$paymentPlan))
            return false;
        final Object this$paymentApply = this.getPaymentApply();
        final Object other$paymentApply = other.getPaymentApply();
        if (this$paymentApply == null ? other$paymentApply != null : !this$paymentApply.equals(other$paymentApply))
            return false;
        // Reached only when every field has matched.
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass. A subclass that adds fields should
     * override this so that equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchasePerformanceReconciliation;
    }

    /**
     * Combines the same fields in the same order as equals, so equal instances always produce
     * equal hash codes.
     */
    @Override
    public int hashCode() {
        // Multiplying by 59 before adding each field's hash makes the result depend on field
        // order, not only on the set of values.
        final int PRIME = 59;
        // Starting from 1 rather than 0 keeps a leading null field from leaving the running result
        // unchanged.
        int result = 1;
        final Object $participateQuantity = this.getParticipateQuantity();
        // A null field adds 43. With every field null, the result starts as 1 × 59 + 43 = 102,
        // then 102 × 59 + 43 = 6061, then 6061 × 59 + 43 = 357642, and so on.
        result = result * PRIME + ($participateQuantity == null ? 43 : $participateQuantity.hashCode());
        final Object $relationId = this.getRelationId();
        // Each later field multiplies the running value by 59 before adding its own hash.
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $documentId = this.getDocumentId();
        result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
        final Object $documentParentId = this.getDocumentParentId();
        result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $reconciliationNumber = this.getReconciliationNumber();
        result = result * PRIME + ($reconciliationNumber == null ? 43 : $reconciliationNumber.hashCode());
        final Object $createAccount = this.getCreateAccount();
        result = result * PRIME + ($createAccount == null ? 43 : $createAccount.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $reconciliationStatus = this.getReconciliationStatus();
        result = result * PRIME + ($reconciliationStatus == null ? 43 : $reconciliationStatus.hashCode());
        final Object $hookStatus = this.getHookStatus();
        result = result * PRIME + ($hookStatus == null ? 43 : $hookStatus.hashCode());
        // Date hashing follows the millisecond value, so changing a Date held here after the
        // instance has gone into a HashSet or HashMap leaves it in the wrong bucket.
        final Object $beginDate = this.getBeginDate();
        result = result * PRIME + ($beginDate == null ? 43 : $beginDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $sendStatus = this.getSendStatus();
        result = result * PRIME + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        // BigDecimal.hashCode depends on scale, matching its equals, so 1.0 and 1.00 hash
        // differently.
        final Object $totalInvoiceAmount = this.getTotalInvoiceAmount();
        result = result * PRIME + ($totalInvoiceAmount == null ? 43 : $totalInvoiceAmount.hashCode());
        final Object $notIncludeTaxAmount = this.getNotIncludeTaxAmount();
        result = result * PRIME + ($notIncludeTaxAmount == null ? 43 : $notIncludeTaxAmount.hashCode());
        final Object $taxAmount = this.getTaxAmount();
        result = result * PRIME + ($taxAmount == null ? 43 : $taxAmount.hashCode());
        final Object $performanceIncludeTaxAmount = this.getPerformanceIncludeTaxAmount();
        result = result * PRIME + ($performanceIncludeTaxAmount == null ? 43 : $performanceIncludeTaxAmount.hashCode());
        final Object $acceptanceIncludeTaxAmount = this.getAcceptanceIncludeTaxAmount();
        result = result * PRIME + ($acceptanceIncludeTaxAmount == null ? 43 : $acceptanceIncludeTaxAmount.hashCode());
        final Object $chargeTotalAmount = this.getChargeTotalAmount();
        result = result * PRIME + ($chargeTotalAmount == null ? 43 : $chargeTotalAmount.hashCode());
        final Object $closingAmount = this.getClosingAmount();
        result = result * PRIME + ($closingAmount == null ? 43 : $closingAmount.hashCode());
        final Object $saveForZero = this.getSaveForZero();
        result = result * PRIME + ($saveForZero == null ? 43 : $saveForZero.hashCode());
        final Object $shouldInvoiceAmount = this.getShouldInvoiceAmount();
        result = result * PRIME + ($shouldInvoiceAmount == null ? 43 : $shouldInvoiceAmount.hashCode());
        final Object $chargeAmount = this.getChargeAmount();
        result = result * PRIME + ($chargeAmount == null ? 43 : $chargeAmount.hashCode());
        final Object $alreadyChargeAmount = this.getAlreadyChargeAmount();
        result = result * PRIME + ($alreadyChargeAmount == null ? 43 : $alreadyChargeAmount.hashCode());
        final Object $buckleTicketsAmount = this.getBuckleTicketsAmount();
        result = result * PRIME + ($buckleTicketsAmount == null ? 43 : $buckleTicketsAmount.hashCode());
        final Object $settlementAmount = this.getSettlementAmount();
        result = result * PRIME + ($settlementAmount == null ? 43 : $settlementAmount.hashCode());
        final Object $writtenOffAmount = this.getWrittenOffAmount();
        result = result * PRIME + ($writtenOffAmount == null ? 43 : $writtenOffAmount.hashCode());
        final Object $paidAmount = this.getPaidAmount();
        result = result * PRIME + ($paidAmount == null ? 43 : $paidAmount.hashCode());
        final Object $remainingUnPaidAmount = this.getRemainingUnPaidAmount();
        result = result * PRIME + ($remainingUnPaidAmount == null ? 43 : $remainingUnPaidAmount.hashCode());
        final Object $paymentRequestedAmount = this.getPaymentRequestedAmount();
        result = result * PRIME + ($paymentRequestedAmount == null ? 43 : $paymentRequestedAmount.hashCode());
        final Object $paymentStatus = this.getPaymentStatus();
        result = result * PRIME + ($paymentStatus == null ? 43 : $paymentStatus.hashCode());
        final Object $purchaseInvoiceAffirmStatus = this.getPurchaseInvoiceAffirmStatus();
        result = result * PRIME + ($purchaseInvoiceAffirmStatus == null ? 43 : $purchaseInvoiceAffirmStatus.hashCode());
        final Object $saleRecSendStatus = this.getSaleRecSendStatus();
        result = result * PRIME + ($saleRecSendStatus == null ? 43 : $saleRecSendStatus.hashCode());
        final Object $saleRecAffirmStatus = this.getSaleRecAffirmStatus();
        result = result * PRIME + ($saleRecAffirmStatus == null ? 43 : $saleRecAffirmStatus.hashCode());
        final Object $saleInvoiceAffirmStatus = this.getSaleInvoiceAffirmStatus();
        result = result * PRIME + ($saleInvoiceAffirmStatus == null ? 43 : $saleInvoiceAffirmStatus.hashCode());
        final Object $invoiced = this.getInvoiced();
        result = result * PRIME + ($invoiced == null ? 43 : $invoiced.hashCode());
        final Object $salePrincipalPhone = this.getSalePrincipalPhone();
        result = result * PRIME + ($salePrincipalPhone == null ? 43 : $salePrincipalPhone.hashCode());
        final Object $voucherStartTime = this.getVoucherStartTime();
        result = result * PRIME + ($voucherStartTime == null ? 43 : $voucherStartTime.hashCode());
        final Object $voucherEndTime = this.getVoucherEndTime();
        result = result * PRIME + ($voucherEndTime == null ? 43 : $voucherEndTime.hashCode());
        final Object $paymentClause = this.getPaymentClause();
        result = result * PRIME + ($paymentClause == null ? 43 : $paymentClause.hashCode());
        final Object $paymentClauseDesc = this.getPaymentClauseDesc();
        result = result * PRIME + ($paymentClauseDesc == null ? 43 : $paymentClauseDesc.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $cancellationSubAccount = this.getCancellationSubAccount();
        result = result * PRIME + ($cancellationSubAccount == null ? 43 : $cancellationSubAccount.hashCode());
        final Object $cancellationName = this.getCancellationName();
        result = result * PRIME + ($cancellationName == null ? 43 : $cancellationName.hashCode());
        final Object $cancellationTime = this.getCancellationTime();
        result = result * PRIME + ($cancellationTime == null ? 43 : $cancellationTime.hashCode());
        final Object $cancellation = this.getCancellation();
        result = result * PRIME + ($cancellation == null ? 43 : $cancellation.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $exchangeRate = this.getExchangeRate();
        result = result * PRIME + ($exchangeRate == null ? 43 : $exchangeRate.hashCode());
        final Object $payWay = this.getPayWay();
        result = result * PRIME + ($payWay == null ? 43 : $payWay.hashCode());
        final Object $payCycle = this.getPayCycle();
        result = result * PRIME + ($payCycle == null ? 43 : $payCycle.hashCode());
        final Object $purchasePrincipal = this.getPurchasePrincipal();
        result = result * PRIME + ($purchasePrincipal == null ? 43 : $purchasePrincipal.hashCode());
        final Object $salePrincipal = this.getSalePrincipal();
        result = result * PRIME + ($salePrincipal == null ? 43 : $salePrincipal.hashCode());
        final Object $paymentBenchmarkDate = this.getPaymentBenchmarkDate();
        result = result * PRIME + ($paymentBenchmarkDate == null ? 43 : $paymentBenchmarkDate.hashCode());
        final Object $paymentExpiredate = this.getPaymentExpiredate();
        result = result * PRIME + ($paymentExpiredate == null ? 43 : $paymentExpiredate.hashCode());
        final Object $confirmStatus = this.getConfirmStatus();
        result = result * PRIME + ($confirmStatus == null ? 43 : $confirmStatus.hashCode());
        final Object $confirmNumber = this.getConfirmNumber();
        result = result * PRIME + ($confirmNumber == null ? 43 : $confirmNumber.hashCode());
        final Object $purchaseRemark = this.getPurchaseRemark();
        result = result * PRIME + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
        final Object $saleRemark = this.getSaleRemark();
        result = result * PRIME + ($saleRemark == null ? 43 : $saleRemark.hashCode());
        final Object $needCoordination = this.getNeedCoordination();
        result = result * PRIME + ($needCoordination == null ? 43 : $needCoordination.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $extendfields = this.getExtendfields();
        result = result * PRIME + ($extendfields == null ? 43 : $extendfields.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $chargeCurrency = this.getChargeCurrency();
        result = result * PRIME + ($chargeCurrency == null ? 43 : $chargeCurrency.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $sourceSystem = this.getSourceSystem();
        result = result * PRIME + ($sourceSystem == null ? 43 : $sourceSystem.hashCode());
        final Object $returnState = this.getReturnState();
        result = result * PRIME + ($returnState == null ? 43 : $returnState.hashCode());
        final Object $interfaceMsg = this.getInterfaceMsg();
        result = result * PRIME + ($interfaceMsg == null ? 43 : $interfaceMsg.hashCode());
        final Object $isTeamwork = this.getIsTeamwork();
        result = result * PRIME + ($isTeamwork == null ? 43 : $isTeamwork.hashCode());
        final Object $sourceUnPaidAmount = this.getSourceUnPaidAmount();
        result = result * PRIME + ($sourceUnPaidAmount == null ? 43 : $sourceUnPaidAmount.hashCode());
        final Object $sourcePaidAmount = this.getSourcePaidAmount();
        result = result * PRIME + ($sourcePaidAmount == null ? 43 : $sourcePaidAmount.hashCode());
        final Object $sourcePaymentAmount = this.getSourcePaymentAmount();
        result = result * PRIME + ($sourcePaymentAmount == null ? 43 : $sourcePaymentAmount.hashCode());
        final Object $sourceClosingAmount = this.getSourceClosingAmount();
        result = result * PRIME + ($sourceClosingAmount == null ? 43 : $sourceClosingAmount.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $rejectReason = this.getRejectReason();
        result = result * PRIME + ($rejectReason == null ? 43 : $rejectReason.hashCode());
        final Object $paymentPlan = this.getPaymentPlan();
        result = result * PRIME + ($paymentPlan == null ? 43 : $paymentPlan.hashCode());
        final Object $paymentApply = this.getPaymentApply();
        result = result * PRIME + ($paymentApply == null ? 43 : $paymentApply.hashCode());
        // Int arithmetic wraps silently on overflow, which is expected here, so the result can be
        // any int, including a negative one.
        return result;
    }
}
