/*
 * Maps one row of the sale_performance_reconciliation table to a MyBatis-Plus entity that adds
 * header, status, amount, payment, template and fbk1–fbk20 columns to those inherited from
 * BaseHeadEntity. Lombok generates accessors, toString, and setters that return this so they can
 * be chained. Because equals and hashCode ignore superclass fields, two records that differ only
 * in inherited fields compare equal. participateQuantity is marked exist = false, so it is never
 * read from or written to the table. Date fields serialize to JSON in GMT+8, as yyyy-MM-dd or
 * yyyy-MM-dd HH:mm:ss, and most fields also carry @Dict codes and @SrmLength limits.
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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_performance_reconciliation对象
 */
@Data
@TableName("sale_performance_reconciliation")
@ApiModel(value = "sale_performance_reconciliation对象", description = "履约对账管理")
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class SalePerformanceReconciliation extends BaseHeadEntity {
    /**
     * Fixed at 1L so that, whenever instances are Java-serialized, streams written before a field
     * change can still be read; changing this value makes earlier serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
    @ApiModelProperty(value = "关联id",position = 2)
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**是否需要协作*/
	@TableField(value = "is_teamwork")
	@ApiModelProperty(value = "isTeamwork",position = 67)
	@Dict(dicCode = "srmSupplierCoordinationWay")
	@SrmLength(max = 100,scopeTitle = "是否需要协作",scopeI18key = "i18n_field_KQTPMk_47038c85")
	private String isTeamwork;
	/**联查id*/
    @ApiModelProperty(value = "联查id",position = 4)
	@TableField(value = "document_id")
	private String documentId;
	/**参与数量*/
	@ApiModelProperty(value = "参与数量",position = 14)
	@TableField(exist = false)
	private Integer participateQuantity;
	/**父节点id*/
    @ApiModelProperty(value = "父节点id",position = 5)
	@TableField(value = "document_parent_id")
	private String documentParentId;
	/**采购ELS号*/
    @ApiModelProperty(value = "采购ELS号",position = 6)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50,scopeTitle = "供应商ELS号",scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;
	/**业务账号(采购账号)*/
    @ApiModelProperty(value = "业务账号(采购账号)",position = 7)
	@TableField(value = "bus_account")
	@SrmLength(max = 50,scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
	private String busAccount;
	/**对账单号*/
    @ApiModelProperty(value = "对账单号",position = 8)
	@TableField(value = "reconciliation_number")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_title_reconciliationNo")
	private String reconciliationNumber;
	/**数据创建方ELS账号*/
    @ApiModelProperty(value = "数据创建方ELS账号",position = 9)
	@TableField(value = "create_account")
	@SrmLength(max = 50,scopeTitle = "数据创建方ELS账号",scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
	private String createAccount;
	/**采购商名称*/
    @ApiModelProperty(value = "采购商名称",position = 10)
	@TableField(value = "purchase_name")
	@SrmLength(max = 100,scopeTitle = "采购商名称",scopeI18key = "i18n_field_purchaseName")
	private String purchaseName;
	/**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 11)
	@TableField(value = "supplier_name")
	@SrmLength(max = 100,scopeTitle = "供应商名称",scopeI18key = "i18n_field_supplierName")
	private String supplierName;
	/**单据状态((对账单状态(采购员确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）))*/
    @ApiModelProperty(value = "单据状态((对账单状态(采购员确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）))",position = 12)
	@TableField(value = "reconciliation_status")
	@Dict(dicCode = "srmReconciliationStatus")
	@SrmLength(max = 100,scopeTitle = "单据状态",scopeI18key = "i18n_field_standardStatus")
	private String reconciliationStatus;
	/**勾稽确认状态(0-未确认；1-已确认)*/
	@TableField(value = "hook_status")
	@ApiModelProperty(value = "勾稽确认状态(0-未确认；1-已确认)",position = 8)
	@Dict(dicCode = "hookStatus")
	@SrmLength(max = 100,scopeTitle = "勾稽确认状态",scopeI18key = "i18n_field_RtRLzE_9239ef00")
	private String hookStatus;
	/**对账开始日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "对账开始日期",position = 13)
	@TableField(value = "begin_date")
	private Date beginDate;
	/**对账结束日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "对账结束日期",position = 14)
	@TableField(value = "end_date")
	private Date endDate;
	/**公司代码*/
    @ApiModelProperty(value = "公司代码",position = 15)
	@TableField(value = "company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable="purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "公司",scopeI18key = "i18n_massProdHead9f6_companyCode")
	private String company;
	/**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 16)
	@TableField(value = "purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable="purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "采购组织",scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;
	/**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码",position = 17)
	@TableField(value = "supplier_code")
	@SrmLength(max = 100,scopeTitle = "供应商ERP编码",scopeI18key = "i18n_field_supplierCode")
	private String supplierCode;
	/**发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)*/
    @ApiModelProperty(value = "发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)",position = 18)
	@TableField(value = "send_status")
	@Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100,scopeTitle = "审批状态",scopeI18key = "i18n_field_auditStatus")
	private String sendStatus;
	/**总发票金额(发票明细table中行发票金额的加总)*/
    @ApiModelProperty(value = "总发票金额(发票明细table中行发票金额的加总)",position = 19)
	@TableField(value = "total_invoice_amount")
	@SrmLength(max = 12,scopeTitle = "总发票金额",scopeI18key = "i18n_field_totalInvoiceAmount")
	private BigDecimal totalInvoiceAmount;
	/**发票未税总金额(发票明细中未税金额的加总)*/
	@TableField(value = "not_include_tax_amount")
	@ApiModelProperty(value = "发票未税总金额(发票明细中未税金额的加总)",position = 15)
	@SrmLength(max = 12,scopeTitle = "发票未税总金额",scopeI18key = "i18n_field_hPLfkHf_e7c37e6c")
	private BigDecimal notIncludeTaxAmount;
	/**发票总税额(发票明细中税额的加总)*/
	@TableField(value = "tax_amount")
	@ApiModelProperty(value = "发票总税额(发票明细中税额的加总)",position = 15)
	@SrmLength(max = 12,scopeTitle = "发票总税额",scopeI18key = "i18n_field_hPkff_d5c8ceb3")
	private BigDecimal taxAmount;
	/**履约单含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)*/
    @ApiModelProperty(value = "履约单含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)",position = 20)
	@TableField(value = "performance_include_tax_amount")
	@SrmLength(max = 12,scopeTitle = "履约单含税总金额",scopeI18key = "i18n_field_IZtxfkHf_94be2430")
	private BigDecimal performanceIncludeTaxAmount;
	/**验收单含税总金额(验收单table金额加总)*/
    @ApiModelProperty(value = "验收单含税总金额(验收单table金额加总)",position = 21)
	@TableField(value = "acceptance_include_tax_amount")
	@SrmLength(max = 12,scopeTitle = "验收单含税总金额",scopeI18key = "i18n_field_OltxfkHf_5066b6b9")
	private BigDecimal acceptanceIncludeTaxAmount;
	/**扣款总金额(扣款费用table金额加总)*/
    @ApiModelProperty(value = "扣款总金额(扣款费用table金额加总)",position = 22)
	@TableField(value = "charge_total_amount")
	@SrmLength(max = 12,scopeTitle = "扣款总金额",scopeI18key = "i18n_field_chargeTotalAmount")
	private BigDecimal chargeTotalAmount;
	/**结算金额(应开票金额-账扣总金额)*/
    @ApiModelProperty(value = "结算金额(应开票金额-账扣总金额)",position = 23)
	@TableField(value = "closing_amount")
	@SrmLength(max = 12,scopeTitle = "结算金额",scopeI18key = "i18n_field_closingAmount")
	private BigDecimal closingAmount;
	/**结算金额等于0是否保存（是,允许保存对账单发送给对方;否,不允许保存对账单）*/
    @ApiModelProperty(value = "结算金额等于0是否保存（是,允许保存对账单发送给对方;否,不允许保存对账单）",position = 24)
	@TableField(value = "is_save_for_zero")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100,scopeTitle = "结算金额等于0是否保存",scopeI18key = "i18n_field_saveForZero")
	private String saveForZero;
	/**应开票金额(收货含税总金额+附加费用-票扣总金额)*/
    @ApiModelProperty(value = "应开票金额(收货含税总金额+附加费用-票扣总金额)",position = 25)
	@TableField(value = "should_invoice_amount")
	@SrmLength(max = 12,scopeTitle = "应开票金额",scopeI18key = "i18n_field_shouldInvoiceAmount")
	private BigDecimal shouldInvoiceAmount;
	/**账扣金额(扣款明细中账扣总金额)*/
    @ApiModelProperty(value = "账扣金额(扣款明细中账扣总金额)",position = 26)
	@TableField(value = "charge_amount")
	@SrmLength(max = 12,scopeTitle = "账扣金额",scopeI18key = "i18n_field_chargeAmount")
	private BigDecimal chargeAmount;
	/**已账扣金额*/
    @ApiModelProperty(value = "已账扣金额",position = 27)
	@TableField(value = "already_charge_amount")
	@SrmLength(max = 12,scopeTitle = "已账扣金额",scopeI18key = "i18n_title_isAccountDeductionAmount")
	private BigDecimal alreadyChargeAmount;
	/**票扣金额(扣款明细中票扣总金额)*/
    @ApiModelProperty(value = "票扣金额(扣款明细中票扣总金额)",position = 28)
	@TableField(value = "buckle_tickets_amount")
	@SrmLength(max = 12,scopeTitle = "票扣金额",scopeI18key = "i18n_field_buckleTicketsAmount")
	private BigDecimal buckleTicketsAmount;

	/**结算金额(应付金额--预付核销总额)*/
    @ApiModelProperty(value = "结算金额(应付金额--预付核销总额)",position = 22)
	@TableField(value = "settlement_amount")
	@SrmLength(max = 12,scopeTitle = "结算金额",scopeI18key = "i18n_field_closingAmount")
	private BigDecimal settlementAmount;

	/**预付核销总额(预付款核销中本次核销金额加总)*/
    @ApiModelProperty(value = "预付核销总额(预付款核销中本次核销金额加总)",position = 22)
	@TableField(value = "written_off_amount")
	@SrmLength(max = 12,scopeTitle = "预付核销总额",scopeI18key = "i18n_field_UBnXkf_ca86de5e")
	private BigDecimal writtenOffAmount;

	/**已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)*/
    @ApiModelProperty(value = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)",position = 22)
	@TableField(value = "paid_amount")
	@SrmLength(max = 12,scopeTitle = "已付金额",scopeI18key = "i18n_field_IBHf_2beebe92")
	private BigDecimal paidAmount;

	/**剩余未付金额(结算金额-已付金额)*/
    @ApiModelProperty(value = "剩余未付金额(结算金额-已付金额)",position = 22)
	@TableField(value = "remaining_un_paid_amount")
	@SrmLength(max = 12,scopeTitle = "剩余未付金额",scopeI18key = "i18n_field_bULBHf_2ed64c6a")
	private BigDecimal remainingUnPaidAmount;

	/**已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)*/
    @ApiModelProperty(value = "已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)",position = 22)
	@TableField(value = "payment_requested_amount")
	@SrmLength(max = 12,scopeTitle = "已申请付款金额",scopeI18key = "i18n_field_IUVBVHf_7d0a2268")
	private BigDecimal paymentRequestedAmount;

	/**付款状态(未支付、部分支付、已付清、无需支付)*/
    @ApiModelProperty(value = "付款状态(未支付、部分支付、已付清、无需支付)",position = 10)
	@TableField(value = "payment_status")
	@Dict(dicCode = "srmPaymentStatus")
	@SrmLength(max = 100,scopeTitle = "付款状态",scopeI18key = "i18n_field_paymentStatus")
	private String paymentStatus;
	/**发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)*/
    @ApiModelProperty(value = "发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)",position = 29)
	@TableField(value = "purchase_invoice_affirm_status")
	@Dict(dicCode = "srmInvoiceConfirmStatus")
	@SrmLength(max = 100,scopeTitle = "发票确认状态",scopeI18key = "i18n_field_purchaseInvoiceAffirmStatus")
	private String purchaseInvoiceAffirmStatus;
	/**供应商发送对账清单的状态（已发送=1，未发送=0）*/
    @ApiModelProperty(value = "供应商发送对账清单的状态（已发送=1，未发送=0）",position = 30)
	@TableField(value = "sale_rec_send_status")
	@Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100,scopeTitle = "供应商发送对账清单的状态",scopeI18key = "i18n_field_RdXhdIeVtjzE_614465b5")
	private String saleRecSendStatus;
	/**供应商确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）*/
    @ApiModelProperty(value = "供应商确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）",position = 31)
	@TableField(value = "sale_rec_affirm_status")
	@Dict(dicCode = "srmSaleReconciliationStatus")
	@SrmLength(max = 100,scopeTitle = "供应商确认发送对账清单的状态",scopeI18key = "i18n_field_RdXRLhdIeVtjzE_80d620bf")
	private String saleRecAffirmStatus;
	/**供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)-----作废*/
    @ApiModelProperty(value = "供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)-----作废",position = 32)
	@TableField(value = "sale_invoice_affirm_status")
	@SrmLength(max = 100,scopeTitle = "供应商确认发票状态",scopeI18key = "i18n_field_saleInvoiceAffirmStatus")
	private String saleInvoiceAffirmStatus;
	/**开票状态（已开票=1，未开票=0)*/
    @ApiModelProperty(value = "开票状态（已开票=1，未开票=0)",position = 33)
	@TableField(value = "is_invoiced")
	@Dict(dicCode = "srmInvoicedStatus")
	@SrmLength(max = 100,scopeTitle = "是否开过发票",scopeI18key = "i18n_field_invoiced")
	private String invoiced;
	/**供应商联系人电话*/
    @ApiModelProperty(value = "供应商联系人电话",position = 34)
	@TableField(value = "sale_principal_phone")
	@SrmLength(max = 100,scopeTitle = "供应商联系人电话",scopeI18key = "i18n_field_salePrincipalPhone")
	private String salePrincipalPhone;
	/**凭证开始日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "凭证开始日期",position = 35)
	@TableField(value = "voucher_start_time")
	private Date voucherStartTime;
	/**凭证结束日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "凭证结束日期",position = 36)
	@TableField(value = "voucher_end_time")
	private Date voucherEndTime;
	/**付款条件(取对应订单值,一个对账单只有一种付款条件)*/
    @ApiModelProperty(value = "付款条件(取对应订单值,一个对账单只有一种付款条件)",position = 37)
	@TableField(value = "payment_clause")
	@Dict(dicCode = "paymentTerm")
	@SrmLength(max = 100,scopeTitle = "付款条件",scopeI18key = "i18n_field_paymentClause")
	private String paymentClause;
	/**付款条件描述*/
    @ApiModelProperty(value = "付款条件描述",position = 38)
	@TableField(value = "payment_clause_desc")
	@SrmLength(max = 1000,scopeTitle = "付款条件描述",scopeI18key = "i18n_field_paymentClauseDesc")
	private String paymentClauseDesc;
	/**税码*/
    @ApiModelProperty(value = "税码",position = 39)
	@TableField(value = "tax_code")
	@SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
	private String taxCode;
	/**税率*/
    @ApiModelProperty(value = "税率",position = 40)
	@TableField(value = "tax_rate")
	@SrmLength(max = 12,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;
	/**作废人*/
    @ApiModelProperty(value = "作废人",position = 41)
	@TableField(value = "cancellation_sub_account")
	@SrmLength(max = 50,scopeTitle = "作废人",scopeI18key = "i18n_field_cancellationSubAccount")
	private String cancellationSubAccount;
	/**作废人名称*/
    @ApiModelProperty(value = "作废人名称",position = 42)
	@TableField(value = "cancellation_name")
	@SrmLength(max = 100,scopeTitle = "作废人名称",scopeI18key = "i18n_field_cancellationName")
	private String cancellationName;
	/**作废时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "作废时间",position = 43)
	@TableField(value = "cancellation_time")
	private Date cancellationTime;
	/**作废标识:0：未作废、1：已作废*/
    @ApiModelProperty(value = "作废标识:0：未作废、1：已作废",position = 44)
	@TableField(value = "is_cancellation")
	@SrmLength(max = 100,scopeTitle = "作废标识",scopeI18key = "i18n_field_cancellation")
	private String cancellation;
	/**币别*/
    @ApiModelProperty(value = "币别",position = 45)
	@TableField(value = "currency")
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100,scopeTitle = "币别",scopeI18key = "i18n_field_currency")
	private String currency;
	/**汇率*/
    @ApiModelProperty(value = "汇率",position = 46)
	@TableField(value = "exchange_rate")
	@SrmLength(max = 12,scopeTitle = "汇率",scopeI18key = "i18n_title_exchangeRate")
	private BigDecimal exchangeRate;
	/**付款方式*/
    @ApiModelProperty(value = "付款方式",position = 47)
	@TableField(value = "pay_way")
	@Dict(dicCode = "paymentMethod")
	@SrmLength(max = 100,scopeTitle = "付款方式",scopeI18key = "i18n_field_paymentWay")
	private String payWay;
	/**付款周期（天）*/
    @ApiModelProperty(value = "付款周期（天）",position = 48)
	@TableField(value = "pay_cycle")
	@SrmLength(max = 100,scopeTitle = "付款周期",scopeI18key = "i18n_field_paymentCycle")
	private String payCycle;
	/**采购负责人*/
    @ApiModelProperty(value = "采购负责人",position = 49)
	@TableField(value = "purchase_principal")
	@SrmLength(max = 100,scopeTitle = "采购方负责人",scopeI18key = "i18n_field_nRCBFL_b8135c43")
	private String purchasePrincipal;
	/**销售负责人*/
    @ApiModelProperty(value = "销售负责人",position = 50)
	@TableField(value = "sale_principal")
	@SrmLength(max = 100,scopeTitle = "销售负责人",scopeI18key = "i18n_field_salePrincipal")
	private String salePrincipal;
	/**付款基准日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "付款基准日期",position = 51)
	@TableField(value = "payment_benchmark_date")
	private Date paymentBenchmarkDate;
	/**付款到期日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "付款到期日期",position = 52)
	@TableField(value = "payment_expiredate")
	private Date paymentExpiredate;
	/**确认函使用标识(1 已确认, 0 未确认)*/
    @ApiModelProperty(value = "确认函使用标识(1 已确认, 0 未确认)",position = 24)
	@TableField(value = "confirm_status")
	@SrmLength(max = 100,scopeTitle = "确认函使用标识",scopeI18key = "i18n_field_RLxKjBK_9972102f")
	private String confirmStatus;
	/**确认函编号*/
    @ApiModelProperty(value = "确认函编号",position = 24)
	@TableField(value = "confirm_number")
	@SrmLength(max = 100,scopeTitle = "确认函编号",scopeI18key = "i18n_field_RLxAy_e1d031a8")
	private String confirmNumber;
	/**采购备注*/
    @ApiModelProperty(value = "采购备注",position = 53)
	@TableField(value = "purchase_remark")
	@SrmLength(max = 1000,scopeTitle = "采购方备注",scopeI18key = "i18n_field_purRemark")
	private String purchaseRemark;
	/**销售备注*/
    @ApiModelProperty(value = "销售备注",position = 54)
	@TableField(value = "sale_remark")
	@SrmLength(max = 1000,scopeTitle = "销售方备注",scopeI18key = "i18n_field_XlCqd_5bef994c")
	private String saleRemark;
	/**是否需要协同*/
    @ApiModelProperty(value = "是否需要协同",position = 55)
	@TableField(value = "is_need_coordination")
	@SrmLength(max = 100,scopeTitle = "是否需要协同",scopeI18key = "i18n_field_KQTPMe_47039135")
	private String needCoordination;
	/**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 56)
	@TableField(value = "template_number")
	@SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;
	/**版本*/
    @ApiModelProperty(value = "版本",position = 57)
	@TableField(value = "template_version")
	@SrmLength(max = 100,scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
	private String templateVersion;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 58)
	@TableField(value = "template_name")
	@SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
	private String templateName;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 59)
	@TableField(value = "template_account")
	@SrmLength(max = 50,scopeTitle = "模板账号",scopeI18key = "i18n_title_templateNumber")
	private String templateAccount;
	/**extendfields*/
    @ApiModelProperty(value = "extendfields",position = 60)
	@TableField(value = "extendfields")
	private String extendfields;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 61)
	@TableField(value = "fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 62)
	@TableField(value = "fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 63)
	@TableField(value = "fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 64)
	@TableField(value = "fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 65)
	@TableField(value = "fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 66)
	@TableField(value = "fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 67)
	@TableField(value = "fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 68)
	@TableField(value = "fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 69)
	@TableField(value = "fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 70)
	@TableField(value = "fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 66)
	@SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "i18n_field_WWWWW_5cb818f")
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 67)
	@SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "i18n_field_WWWWW_5cb8190")
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 68)
	@SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "i18n_field_WWWWW_5cb8191")
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 69)
	@SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "i18n_field_WWWWW_5cb8192")
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 70)
	@SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "i18n_field_WWWWW_5cb8193")
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 71)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 72)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 73)
	@SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "i18n_field_WWWWW_5cb8196")
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 74)
	@SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "i18n_field_WWWWW_5cb8197")
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 75)
	@SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "i18n_field_WWWWW_5cb81ad")
	private String fbk20;
	/**本位币*/
    @ApiModelProperty(value = "本位币",position = 81)
	@TableField(value = "charge_currency")
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100,scopeTitle = "本位币",scopeI18key = "i18n_field_localCurrency")
	private String chargeCurrency;
	/**单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废*/
    @ApiModelProperty(value = "单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废",position = 72)
	@TableField(value = "status")
	@Dict(dicCode = "reconciliationBillStatus")
	@SrmLength(max = 100,scopeTitle = "单据状态",scopeI18key = "i18n_field_standardStatus")
	private String status;
	/**拒绝原因*/
	@TableField(value = "reject_reason")
	@ApiModelProperty(value = "拒绝原因",position = 72)
	private String rejectReason;
	/**是否已排款*/
	@TableField(value = "is_payment_plan")
	@ApiModelProperty(value = "是否已排款",position = 73)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100,scopeTitle = "是否已排款",scopeI18key = "i18n_field_KQIAV_c7a14c27")
	private String paymentPlan;
	/**是否已建付款申请*/
	@TableField(value = "is_payment_apply")
	@ApiModelProperty(value = "是否已建付款申请",position = 74)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100,scopeTitle = "是否已建付款申请",scopeI18key = "i18n_field_KQIIBVUV_df5984e9")
	private String paymentApply;
}
