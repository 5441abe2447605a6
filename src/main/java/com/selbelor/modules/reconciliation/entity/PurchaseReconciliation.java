/*
 * Maps one row of the purchase_reconciliation table through MyBatis-Plus into a reconciliation
 * header: the two parties, a set of string-coded status and flag fields, period and voucher dates,
 * and a chain of money totals that runs from received goods down to the unpaid remainder. The
 * class only holds data. Each getter returns its field as stored, and each setter assigns its
 * argument and returns this so calls can be chained, with no checks and no recomputation of
 * related fields. Status codes are kept as strings, and @Dict annotations name the dictionaries
 * that turn them into labels. Dates cross JSON as GMT+8 text, either day-only or to the second,
 * and the same pattern is set on both the field and its setter.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 对账头
 */
@Data
@TableName("purchase_reconciliation")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_reconciliation对象", description = "对账头")
public class PurchaseReconciliation extends BaseEntity {
	/**
	 * Equality and hash code come from the fields declared here only, because callSuper is false.
	 * Anything held in BaseEntity is ignored, so two rows with different ids but the same values
	 * here compare equal. Keep that in mind before putting these objects in sets or using them as
	 * map keys.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id" ,position = 2)
	@SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private java.lang.String relationId;

	/**供应商ELS号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS号" ,position = 3)
	@SrmLength(max = 50,scopeTitle = "供应商ELS号",scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private java.lang.String toElsAccount;

	/**对账单号*/
	@TableField(value = "reconciliation_number")
	@ApiModelProperty(value = "对账单号" ,position = 4)
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
	private java.lang.String reconciliationNumber;

	/**数据创建方ELS账号*/
	@TableField(value = "create_account")
	@ApiModelProperty(value = "数据创建方ELS账号" ,position = 5)
	@SrmLength(max = 50,scopeTitle = "数据创建方ELS账号",scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
	private java.lang.String createAccount;

	/**采购商名称*/
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购商名称" ,position = 6)
	@SrmLength(max = 100 ,scopeTitle = "采购商名称",scopeI18key = "i18n_field_purchaseName")
	private java.lang.String purchaseName;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称" ,position = 7)
	@SrmLength(max = 100,scopeTitle = "供应商名称",scopeI18key = "i18n_field_supplierName")
	private java.lang.String supplierName;

	/**单据状态((对账单状态(采购员确认发送对账清单的状态（新建=0, 待供应商确认=1，供应商已确认=2，供应商已拒绝=3, 已作废=4）))*/
	@TableField(value = "reconciliation_status")
	@ApiModelProperty(value = "单据状态((对账单状态(采购员确认发送对账清单的状态（新建=0, 待供应商确认=1，供应商已确认=2，供应商已拒绝=3, 已作废=4）))" ,position = 8)
	@Dict(dicCode = "srmReconciliationStatus")
	@SrmLength(max = 100,scopeTitle = "单据状态",scopeI18key = "i18n_field_standardStatus")
	private java.lang.String reconciliationStatus;

	/**勾稽确认状态(0-未确认；1-已确认)*/
	@TableField(value = "hook_status")
	@ApiModelProperty(value = "勾稽确认状态(0-未确认；1-已确认)" ,position = 8)
	@Dict(dicCode = "hookStatus")
	@SrmLength(max = 100,scopeTitle = "勾稽确认状态",scopeI18key = "i18n_field_RtRLzE_9239ef00")
	private java.lang.String hookStatus;

	/**对账开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "begin_date")
	@ApiModelProperty(value = "对账开始日期" ,position = 9)
	private java.util.Date beginDate;

	/**对账结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "end_date")
	@ApiModelProperty(value = "对账结束日期" ,position = 10)
	private java.util.Date endDate;

	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码" ,position = 11)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max =  100,scopeTitle = "公司",scopeI18key = "i18n_massProdHead9f6_companyCode")
	private java.lang.String company;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织" ,position = 12)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max =  100,scopeTitle = "采购组织",scopeI18key = "i18n_field_purchaseOrg")
	private java.lang.String purchaseOrg;

	/**供应商ERP编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码" ,position = 13)
	@SrmLength(max =  100,scopeTitle = "供应商ERP编码",scopeI18key = "i18n_field_supplierCode")
	private java.lang.String supplierCode;

	/**发布状态(采购员发送对账清单的状态（已发布=1，未发布=0）)*/
	@TableField(value = "send_status")
	@ApiModelProperty(value = "发布状态(采购员发送对账清单的状态（已发布=1，未发布=0）)" ,position = 14)
	@Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100,scopeTitle = "审批状态",scopeI18key = "i18n_field_auditStatus")
	private java.lang.String sendStatus;

	/**总发票金额(发票明细table中行发票金额的加总)*/
	@TableField(value = "total_invoice_amount")
	@ApiModelProperty(value = "总发票金额(发票明细table中行发票金额的加总)" ,position = 15)
	@SrmLength(max = 12,scopeTitle = "总发票金额",scopeI18key = "i18n_field_totalInvoiceAmount")
	private java.math.BigDecimal totalInvoiceAmount;

	/**发票未税总金额(发票明细中未税金额的加总)*/
	@TableField(value = "not_include_tax_amount")
	@ApiModelProperty(value = "发票未税总金额(发票明细中未税金额的加总)" ,position = 15)
	@SrmLength(max = 12,scopeTitle = "发票未税总金额",scopeI18key = "i18n_field_hPLfkHf_e7c37e6c")
	private java.math.BigDecimal notIncludeTaxAmount;

	/**发票总税额(发票明细中税额的加总)*/
	@TableField(value = "tax_amount")
	@ApiModelProperty(value = "发票总税额(发票明细中税额的加总)" ,position = 15)
	@SrmLength(max = 12,scopeTitle = "发票总税额",scopeI18key = "i18n_field_hPkff_d5c8ceb3")
	private java.math.BigDecimal taxAmount;

	/**收货含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)*/
	@TableField(value = "delivery_include_tax_amount")
	@ApiModelProperty(value = "收货含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)" ,position = 16)
	@SrmLength(max =  12,scopeTitle = "收货含税总金额",scopeI18key = "i18n_field_deliveryIncludeTaxAmount")
	private java.math.BigDecimal deliveryIncludeTaxAmount;

	/**附加费用总金额(附加费用table金额加总)*/
	@TableField(value = "additional_changes_amount")
	@ApiModelProperty(value = "附加费用总金额(附加费用table金额加总)" ,position = 17)
	@SrmLength(max =  12,scopeTitle = "附加费用总金额",scopeI18key = "i18n_field_additionalChangesAmount")
	private java.math.BigDecimal additionalChangesAmount;

	/**扣款总金额(扣款费用table金额加总)*/
	@TableField(value = "charge_total_amount")
	@ApiModelProperty(value = "扣款总金额(扣款费用table金额加总)" ,position = 18)
	@SrmLength(max =  12,scopeTitle = "扣款总金额",scopeI18key = "i18n_field_chargeTotalAmount")
	private java.math.BigDecimal chargeTotalAmount;

	/**应付金额[以前叫'结算金额'](应开票金额-账扣总金额)*/
	@TableField(value = "closing_amount")
	@ApiModelProperty(value = "应付金额[以前叫'结算金额'](应开票金额-账扣总金额)" ,position = 19)
	@SrmLength(max =  12,scopeTitle = "应付金额",scopeI18key = "i18n_dict_dBHf_2c3862b0")
	private java.math.BigDecimal closingAmount;

	/**应开票金额(收货含税总金额+附加费用-票扣总金额)*/
	@TableField(value = "should_invoice_amount")
	@ApiModelProperty(value = "应开票金额(收货含税总金额+附加费用-票扣总金额)" ,position = 20)
	@SrmLength(max =  12,scopeTitle = "应开票金额",scopeI18key = "i18n_field_shouldInvoiceAmount")
	private java.math.BigDecimal shouldInvoiceAmount;

	/**账扣金额(扣款明细中账扣总金额)*/
	@TableField(value = "charge_amount")
	@ApiModelProperty(value = "账扣金额(扣款明细中账扣总金额)" ,position = 21)
	@SrmLength(max =  12,scopeTitle = "账扣金额",scopeI18key = "i18n_field_chargeAmount")
	private java.math.BigDecimal chargeAmount;

	/**已账扣金额(付款明细中已生成账扣总金额)*/
	@TableField(value = "already_charge_amount")
	@ApiModelProperty(value = "已账扣金额(付款明细中已生成账扣总金额)" ,position = 21)
	@SrmLength(max = 12,scopeTitle = "已账扣金额",scopeI18key = "i18n_title_isAccountDeductionAmount")
	private java.math.BigDecimal alreadyChargeAmount;

	/**票扣金额(扣款明细中票扣总金额)*/
	@TableField(value = "buckle_tickets_amount")
	@ApiModelProperty(value = "票扣金额(扣款明细中票扣总金额)" ,position = 22)
	@SrmLength(max =  12,scopeTitle = "票扣金额",scopeI18key = "i18n_field_buckleTicketsAmount")
	private java.math.BigDecimal buckleTicketsAmount;

	/**结算金额(应付金额--预付核销总额)*/
	@TableField(value = "settlement_amount")
	@ApiModelProperty(value = "结算金额(应付金额--预付核销总额)" ,position = 22)
	@SrmLength(max = 12,scopeTitle = "结算金额",scopeI18key = "i18n_field_closingAmount")
	private java.math.BigDecimal settlementAmount;

	/**预付核销总额(预付款核销中本次核销金额加总)*/
	@TableField(value = "written_off_amount")
	@ApiModelProperty(value = "预付核销总额(预付款核销中本次核销金额加总)" ,position = 22)
	@SrmLength(max = 12,scopeTitle = "预付核销总额",scopeI18key = "i18n_field_UBnXkf_ca86de5e")
	private java.math.BigDecimal writtenOffAmount;

	/**已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)*/
	@TableField(value = "paid_amount")
	@ApiModelProperty(value = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)" ,position = 22)
	@SrmLength(max = 12,scopeTitle = "已付金额",scopeI18key = "i18n_field_IBHf_2beebe92")
	private java.math.BigDecimal paidAmount;

	/**剩余未付金额(结算金额-已付金额)*/
	@TableField(value = "remaining_un_paid_amount")
	@ApiModelProperty(value = "剩余未付金额(结算金额-已付金额)" ,position = 22)
	@SrmLength(max = 12,scopeTitle = "剩余未付金额",scopeI18key = "i18n_field_bULBHf_2ed64c6a")
	private java.math.BigDecimal remainingUnPaidAmount;

	/**已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)*/
	@TableField(value = "payment_requested_amount")
	@ApiModelProperty(value = "已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)" ,position = 22)
	@SrmLength(max = 12,scopeTitle = "已申请付款金额",scopeI18key = "i18n_field_IUVBVHf_7d0a2268")
	private java.math.BigDecimal paymentRequestedAmount;

	/**付款状态(未支付、部分支付、已付清、无需支付)*/
	@TableField(value = "payment_status")
	@ApiModelProperty(value = "付款状态(未支付、部分支付、已付清、无需支付)" ,position = 10)
	@Dict(dicCode = "srmPaymentStatus")
	@SrmLength(max =  100,scopeTitle = "付款状态",scopeI18key = "i18n_field_paymentStatus")
	private java.lang.String paymentStatus;

	/**发票确认状态（未确认=0，已确认=1，已退回-2）*/
	@TableField(value = "purchase_invoice_affirm_status")
	@ApiModelProperty(value = "发票确认状态（未确认=0，已确认=1，已退回-2）" ,position = 23)
	@Dict(dicCode = "srmInvoiceConfirmStatus")
	@SrmLength(max = 100,scopeTitle = "发票确认状态",scopeI18key = "i18n_field_purchaseInvoiceAffirmStatus")
	private java.lang.String purchaseInvoiceAffirmStatus;

	/**供应商发送对账清单的状态（已发送=1，未发送=0）*/
	@TableField(value = "sale_rec_send_status")
	@ApiModelProperty(value = "供应商发送对账清单的状态（已发送=1，未发送=0）" ,position = 24)
	@Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100,scopeTitle = "供应商发送对账清单的状态",scopeI18key = "i18n_field_RdXhdIeVtjzE_614465b5")
	private java.lang.String saleRecSendStatus;

	/**供应商确认发送对账清单的状态（0-新建，1-待采购确认，2-采购已确认，3-采购已拒绝，4-已作废）*/
	@TableField(value = "sale_rec_affirm_status")
	@ApiModelProperty(value = "供应商确认发送对账清单的状态（0-新建，1-待采购确认，2-采购已确认，3-采购已拒绝，4-已作废）" ,position = 25)
	@Dict(dicCode = "srmSaleReconciliationStatus")
	@SrmLength(max = 100,scopeTitle = "供应商确认发送对账清单的状态",scopeI18key = "i18n_field_RdXRLhdIeVtjzE_80d620bf")
	private java.lang.String saleRecAffirmStatus;

	/**开票状态（未开票=0，已开票=1）*/
	@TableField(value = "sale_invoice_affirm_status")
	@ApiModelProperty(value = "开票状态（未开票=0，已开票=1）" ,position = 26)
	@SrmLength(max =  100,scopeTitle = "供应商确认发票状态",scopeI18key = "i18n_field_saleInvoiceAffirmStatus")
	private java.lang.String saleInvoiceAffirmStatus;

	/**是否开过发票（已开=1，未开=0)*/
	@TableField(value = "is_invoiced")
	@ApiModelProperty(value = "是否开过发票（已开=1，未开=0)" ,position = 27)
	@Dict(dicCode = "srmInvoicedStatus")
	@SrmLength(max = 100,scopeTitle = "是否开过发票",scopeI18key = "i18n_field_invoiced")
	private java.lang.String invoiced;

	/**供应商联系人电话*/
	@TableField(value = "sale_principal_phone")
	@ApiModelProperty(value = "供应商联系人电话" ,position = 28)
	@SrmLength(max =  100,scopeTitle = "供应商联系人电话",scopeI18key = "i18n_field_salePrincipalPhone")
	private java.lang.String salePrincipalPhone;

	/**凭证开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "voucher_start_time")
	@ApiModelProperty(value = "凭证开始日期" ,position = 29)
	private java.util.Date voucherStartTime;

	/**凭证结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "voucher_end_time")
	@ApiModelProperty(value = "凭证结束日期" ,position = 30)
	private java.util.Date voucherEndTime;

	/**付款条件(取对应订单值,一个对账单只有一种付款条件)*/
	@TableField(value = "payment_clause")
	@ApiModelProperty(value = "付款条件(取对应订单值,一个对账单只有一种付款条件)" ,position = 31)
	@Dict(dicCode = "paymentTerm")
	@SrmLength(max = 100,scopeTitle = "付款条件",scopeI18key = "i18n_field_paymentClause")
	private java.lang.String paymentClause;

	/**付款条件描述*/
	@TableField(value = "payment_clause_desc")
	@ApiModelProperty(value = "付款条件描述" ,position = 32)
	@SrmLength(max =  1000,scopeTitle = "付款条件描述",scopeI18key = "i18n_field_paymentClauseDesc")
	private java.lang.String paymentClauseDesc;

	/**税码*/
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码" ,position = 33)
	@SrmLength(max =  100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
	private java.lang.String taxCode;

	/**税率*/
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率" ,position = 34)
	@SrmLength(max = 12,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
	private java.math.BigDecimal taxRate;

	/**作废人*/
	@TableField(value = "cancellation_sub_account")
	@ApiModelProperty(value = "作废人" ,position = 35)
	@SrmLength(max =  50,scopeTitle = "作废人",scopeI18key = "i18n_field_cancellationSubAccount")
	private java.lang.String cancellationSubAccount;

	/**作废人名称*/
	@TableField(value = "cancellation_name")
	@ApiModelProperty(value = "作废人名称" ,position = 36)
	@SrmLength(max =  100,scopeTitle = "作废人名称",scopeI18key = "i18n_field_cancellationName")
	private java.lang.String cancellationName;

	/**作废时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "cancellation_time")
	@ApiModelProperty(value = "作废时间" ,position = 37)
	private java.util.Date cancellationTime;

	/**作废标识:0：未作废、1：已作废*/
	@TableField(value = "is_cancellation")
	@ApiModelProperty(value = "作废标识:0：未作废、1：已作废" ,position = 38)
	@Dict(dicCode = "srmReconciliationCancellationSign")
	@SrmLength(max =  100,scopeTitle = "作废标识",scopeI18key = "i18n_field_cancellation")
	private java.lang.String cancellation;

	/**币别*/
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别" ,position = 39)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max =  100,scopeTitle = "币别",scopeI18key = "i18n_field_currency")
	private java.lang.String currency;

	/**汇率*/
	@TableField(value = "exchange_rate")
	@ApiModelProperty(value = "汇率" ,position = 40)
	@SrmLength(max = 12,scopeTitle = "汇率",scopeI18key = "i18n_title_exchangeRate")
	private java.math.BigDecimal exchangeRate;

	/**付款方式*/
	@TableField(value = "pay_way")
	@ApiModelProperty(value = "付款方式" ,position = 41)
	@Dict(dicCode = "paymentMethod")
	@SrmLength(max =  100,scopeTitle = "付款方式",scopeI18key = "i18n_field_paymentWay")
	private java.lang.String payWay;

	/**付款周期（天）*/
	@TableField(value = "pay_cycle")
	@ApiModelProperty(value = "付款周期（天）" ,position = 42)
	@SrmLength(max =  100,scopeTitle = "付款周期",scopeI18key = "i18n_field_paymentCycle")
	private java.lang.String payCycle;

	/**采购负责人*/
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "采购负责人" ,position = 43)
	@SrmLength(max =  100,scopeTitle = "采购方负责人",scopeI18key = "i18n_field_nRCBFL_b8135c43")
	private java.lang.String purchasePrincipal;

	/**销售负责人*/
	@TableField(value = "sale_principal")
	@ApiModelProperty(value = "销售负责人" ,position = 44)
	@SrmLength(max = 100,scopeTitle = "销售负责人",scopeI18key = "i18n_field_salePrincipal")
	private java.lang.String salePrincipal;

	/**付款基准日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "payment_benchmark_date")
	@ApiModelProperty(value = "付款基准日期" ,position = 45)
	private java.util.Date paymentBenchmarkDate;

	/**付款到期日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "payment_expiredate")
	@ApiModelProperty(value = "付款到期日期" ,position = 46)
	private java.util.Date paymentExpiredate;

	/**确认函使用标识(1 已确认, 0 未确认)*/
	@TableField(value = "confirm_status")
	@ApiModelProperty(value = "确认函使用标识(1 已确认, 0 未确认)" ,position = 24)
	@SrmLength(max = 100,scopeTitle = "确认函使用标识",scopeI18key = "i18n_field_RLxKjBK_9972102f")
	private java.lang.String confirmStatus;

	/**确认函编号*/
	@TableField(value = "confirm_number")
	@ApiModelProperty(value = "确认函编号" ,position = 24)
	@SrmLength(max = 100,scopeTitle = "确认函编号",scopeI18key = "i18n_field_RLxAy_e1d031a8")
	private java.lang.String confirmNumber;

	/**采购备注*/
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "采购备注" ,position = 47)
	@SrmLength(max =  1000,scopeTitle = "采购方备注",scopeI18key = "i18n_field_purRemark")
	private java.lang.String purchaseRemark;

	/**销售备注*/
	@TableField(value = "sale_remark")
	@ApiModelProperty(value = "销售备注" ,position = 48)
	@SrmLength(max = 1000,scopeTitle = "销售方备注",scopeI18key = "i18n_field_XlCqd_5bef994c")
	private java.lang.String saleRemark;

	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号" ,position = 49)
	@SrmLength(max = 100 ,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
	private java.lang.String templateNumber;

	/**版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "版本" ,position = 50)
	@SrmLength(max =  100 ,scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
	private java.lang.String templateVersion;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称" ,position = 51)
	@SrmLength(max = 100 ,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
	private java.lang.String templateName;

	/**扩展字段*/
	@TableField(value = "extendFields")
	@ApiModelProperty(value = "extendfields" ,position = 52)
	private java.lang.String extendfields;

	/**备用字段1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1" ,position = 53)
	@SrmLength(max = 100 ,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private java.lang.String fbk1;

	/**备用字段2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2" ,position = 54)
	@SrmLength(max = 100 ,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private java.lang.String fbk2;

	/**备用字段3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3" ,position = 55)
	@SrmLength(max = 100 ,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private java.lang.String fbk3;

	/**备用字段4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4" ,position = 56)
	@SrmLength(max = 100 ,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private java.lang.String fbk4;

	/**备用字段5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5" ,position = 57)
	@SrmLength(max = 100 ,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private java.lang.String fbk5;

	/**备用字段6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6" ,position = 58)
	@SrmLength(max = 100 ,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private java.lang.String fbk6;

	/**备用字段7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7" ,position = 59)
	@SrmLength(max = 100 ,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private java.lang.String fbk7;

	/**备用字段8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8" ,position = 60)
	@SrmLength(max = 100 ,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private java.lang.String fbk8;

	/**备用字段9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9" ,position = 61)
	@SrmLength(max = 100 ,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private java.lang.String fbk9;

	/**备用字段10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10" ,position = 62)
	@SrmLength(max = 100 ,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private java.lang.String fbk10;

	/**备用字段11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11" ,position = 63)
	@SrmLength(max = 100 ,scopeTitle = "fbk11",scopeI18key = "i18n_field_WWWWW_5cb818f")
	private java.lang.String fbk11;

	/**备用字段12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12" ,position = 64)
	@SrmLength(max = 100 ,scopeTitle = "fbk12",scopeI18key = "i18n_field_WWWWW_5cb8190")
	private java.lang.String fbk12;

	/**备用字段13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13" ,position = 65)
	@SrmLength(max = 100 ,scopeTitle = "fbk13",scopeI18key = "i18n_field_WWWWW_5cb8191")
	private java.lang.String fbk13;

	/**备用字段14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14" ,position = 66)
	@SrmLength(max = 100 ,scopeTitle = "fbk14",scopeI18key = "i18n_field_WWWWW_5cb8192")
	private java.lang.String fbk14;

	/**备用字段15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15" ,position = 67)
	@SrmLength(max =  100 ,scopeTitle = "fbk15",scopeI18key = "i18n_field_WWWWW_5cb8193")
	private java.lang.String fbk15;

	/**备用字段16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16" ,position = 68)
	private java.lang.String fbk16;

	/**备用字段17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17" ,position = 69)
	private java.lang.String fbk17;

	/**备用字段18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18" ,position = 70)
	@SrmLength(max = 100 ,scopeTitle = "fbk18",scopeI18key = "i18n_field_WWWWW_5cb8196")
	private java.lang.String fbk18;

	/**备用字段19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19" ,position = 71)
	@SrmLength(max = 100 ,scopeTitle = "fbk19",scopeI18key = "i18n_field_WWWWW_5cb8197")
	private java.lang.String fbk19;

	/**备用字段20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20" ,position = 72)
	@SrmLength(max = 100 ,scopeTitle = "fbk20",scopeI18key = "i18n_field_WWWWW_5cb81ad")
	private java.lang.String fbk20;

	/**是否需要协同*/
	@TableField(value = "is_need_coordination")
	@ApiModelProperty(value = "是否需要协同" ,position = 73)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100 ,scopeTitle = "是否需要协同",scopeI18key = "i18n_field_KQTPMe_47039135")
	private java.lang.String needCoordination;

	/**结算金额等于0是否结算金保存（是,允许保存对账单发送给对方;否,不允许保存对账单）*/
	@TableField(value = "is_save_for_zero")
	@ApiModelProperty(value = "结算金额等于0是否结算金保存（是,允许保存对账单发送给对方;否,不允许保存对账单）" ,position = 73)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100 ,scopeTitle = "结算金额等于0是否保存",scopeI18key = "i18n_field_saveForZero")
	private java.lang.String saveForZero;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max = 50,scopeTitle = "模板账号",scopeI18key = "i18n_title_templateNumber")
	private java.lang.String templateAccount;

	/**
	 * This field has no column (exist is false). It is never read from or written to the table, so
	 * it is null on every loaded row until code sets it.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量" ,position = 81)
	private java.lang.Integer participateQuantity;

	/**本位币*/
	@TableField(value = "charge_currency")
	@ApiModelProperty(value = "本位币",position = 66)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100,scopeTitle = "本位币",scopeI18key = "i18n_field_localCurrency")
	private java.lang.String chargeCurrency;

	/**来源id*/
	@TableField(value = "source_id")
	@ApiModelProperty(value = "来源id",position = 67)
	@SrmLength(max = 50,scopeTitle = "来源id",scopeI18key = "i18n_field_wjWW_309f3a26")
	private java.lang.String sourceId;

	/**来源类型*/
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型",position = 68)
	@SrmLength(max = 100,scopeTitle = "来源类型",scopeI18key = "i18n_title_sourceType")
	private java.lang.String sourceType;

	/**来源系统*/
	@TableField(value = "source_system")
	@ApiModelProperty(value = "来源系统",position = 69)
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
	private java.lang.String sourceSystem;

	/**来源单号*/
	@TableField(value = "source_number")
	@ApiModelProperty(value = "来源单号",position = 69)
	@SrmLength(max = 100,scopeTitle = "来源单号",scopeI18key = "i18n_field_systemType")
	private java.lang.String sourceNumber;

	/**
	 * This column holds a code, not free text: 0 means not pushed, 1 pushed, 2 push failed, 3 no
	 * push needed. The returnState dictionary turns the code into a label, so a new value needs a
	 * matching dictionary entry.
	 */
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 70)
	@TableField("return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100,scopeTitle = "回写状态",scopeI18key = "i18n_field_MMzE_28bd67c6")
	private java.lang.String returnState;

	@ApiModelProperty(value = "接口返回信息",position = 71)
	@TableField("interface_msg")
	@SrmLength(max = 1000,scopeTitle = "接口返回信息",scopeI18key = "i18n_field_yVvMVH_ea245996")
	private java.lang.String interfaceMsg;

	@ApiModelProperty(value = "联查id",position = 6)
    @TableField("document_id")
    private String documentId;

	/**
	 * Stored only as a string id, with no type or link to any other entity in this class. Nothing
	 * here requires it to be set together with documentId or to differ from it, so one, both or
	 * neither may be null on a row.
	 */
	@ApiModelProperty(value = "父节点ID",position = 6)
	@TableField(value = "document_parent_id")
	private String documentParentId;
	/**协作方式*/
	@TableField(value = "is_teamwork")
	@ApiModelProperty(value = "isTeamwork",position = 72)
	@Dict(dicCode = "srmSupplierCoordinationWay")
	@SrmLength(max = 100 ,scopeTitle = "是否需要协作",scopeI18key = "i18n_field_KQTPMk_47038c85")
	private java.lang.String isTeamwork;

	/** 源单未付金额 */
	@TableField(exist = false)
	@SrmLength(max = 12)
	private java.math.BigDecimal sourceUnPaidAmount;

	/** 源单已付金额 */
	@TableField(exist = false)
	@SrmLength(max = 12)
	private java.math.BigDecimal sourcePaidAmount;

	/** 源单付款金额 */
	@TableField(exist = false)
	@SrmLength(max = 12)
	private java.math.BigDecimal sourcePaymentAmount;

	/** 源单结算金额 */
	@TableField(exist = false)
	@SrmLength(max = 12)
	private java.math.BigDecimal sourceClosingAmount;

	/**
	 * This is a single code for the whole bill state, running from 0 (new) to 11 (voided). It is
	 * kept alongside the older reconciliationStatus and the other per-side status fields, and
	 * nothing in this class keeps them in step. Code that changes one of them must update the
	 * others itself.
	 */
	@TableField(value = "status")
	@ApiModelProperty(value = "单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废" ,position = 72)
	@Dict(dicCode = "reconciliationBillStatus")
	@SrmLength(max = 100,scopeTitle = "单据状态",scopeI18key = "i18n_field_standardStatus")
	private java.lang.String status;

	/**对方公司代码*/
	@TableField(value = "to_company")
	@SrmLength(max = 50)
	@Dict(dicCode = "org_code = '${toCompany}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private java.lang.String toCompany;

	@TableField(value = "reject_reason")
	@ApiModelProperty(value = "拒绝原因" ,position = 72)
	private java.lang.String rejectReason;

	/**是否已排款*/
	@TableField(value = "is_payment_plan")
	@ApiModelProperty(value = "是否已排款" ,position = 73)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100 ,scopeTitle = "是否已排款",scopeI18key = "i18n_field_KQIAV_c7a14c27")
	private java.lang.String paymentPlan;

	/**是否已建付款申请*/
	@TableField(value = "is_payment_apply")
	@ApiModelProperty(value = "是否已建付款申请" ,position = 74)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100 ,scopeTitle = "是否已建付款申请",scopeI18key = "i18n_field_KQIIBVUV_df5984e9")
	private java.lang.String paymentApply;

	/**是否专票*/
	@ApiModelProperty(value = "是否专票",position = 103)
	@TableField("is_vat_invoice")
	@Dict(dicCode = "isneedscan")
	private java.lang.String vatInvoice;

	/**是否票外折*/
	@ApiModelProperty(value = "是否票外折",position = 104)
	@TableField("is_out_invoice")
	@Dict(dicCode = "yn")
	private java.lang.String outInvoice;

	/**发起方*/
	@ApiModelProperty(value = "发起方",position = 105)
	@TableField("initiator")
	@Dict(dicCode = "initiator")
	private java.lang.String initiator;

	/**发票类型*/
	@ApiModelProperty(value = "发票类型",position = 106)
	@TableField("invoice_type")
	private java.lang.String invoiceType;

	/**未税总金额*/
	@ApiModelProperty(value = "未税总金额",position = 107)
	@TableField("delivery_tax_untaxed_price")
	private java.math.BigDecimal deliveryTaxUntaxedPrice;

	/**总税额*/
	@ApiModelProperty(value = "总税额",position = 108)
	@TableField("delivery_tax_amount")
	private java.math.BigDecimal deliveryTaxAmount;

	/**票折类型*/
	@ApiModelProperty(value = "票折类型",position = 109)
	@TableField("discount_invoice_type")
	@Dict(dicCode = "discountInvoiceType")
	private java.lang.String discountInvoiceType;

	/**红票信息号*/
	@ApiModelProperty(value = "红票信息号",position = 110)
	@TableField("return_invoice_info")
	private java.lang.String returnInvoiceInfo;

	/**返利/退货*/
	@ApiModelProperty(value = "返利/退货",position = 110)
	@TableField("reconciliation_type")
	private java.lang.String reconciliationType;

	/**采购物料编码*/
	@TableField(value = "material_number")
	@ApiModelProperty(value = "采购物料编码" ,position = 14)
	private java.lang.String materialNumber;

	public String getRelationId() {
		return relationId;
	}

	public String getToElsAccount() {
		return toElsAccount;
	}

	public String getReconciliationNumber() {
		return reconciliationNumber;
	}

	public String getCreateAccount() {
		return createAccount;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public String getSupplierName() {
		return supplierName;
	}

	/**
	 * The code comes back as a String, so callers must compare with "1", not the integer 1. A new
	 * code would need a matching entry in the srmReconciliationStatus dictionary before it gets a
	 * label.
	 */
	public String getReconciliationStatus() {
		return reconciliationStatus;
	}

	/**
	 * Returns "0" or "1" as text, labelled through the hookStatus dictionary. A null here is not
	 * the same as "0", and code that treats a missing value as unconfirmed has to make that choice
	 * itself.
	 */
	public String getHookStatus() {
		return hookStatus;
	}

	/**
	 * Returns the stored Date object itself. Date is mutable, so a caller that calls setTime on
	 * the result changes this entity's beginDate as well. Callers that need to adjust the date
	 * should work on a copy.
	 */
	public Date getBeginDate() {
		return beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getCompany() {
		return company;
	}

	/**
	 * This works like company but looks up rows whose org_category_code is 'purchaseOrganization',
	 * so the same code string can get a different label, or none, depending on which of the two
	 * fields holds it.
	 */
	public String getPurchaseOrg() {
		return purchaseOrg;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	/**
	 * The totals in this class are BigDecimal and may be null. BigDecimal.equals also compares
	 * scale, so 1020.00 and 1020 are not equal by equals. Compare amounts with compareTo, and
	 * guard against null before doing any arithmetic.
	 */
	public BigDecimal getTotalInvoiceAmount() {
		return totalInvoiceAmount;
	}

	public BigDecimal getNotIncludeTaxAmount() {
		return notIncludeTaxAmount;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	/**
	 * The description defines this amount as receipts minus returns. For example, receipts of 1200
	 * and returns of 200 give 1000. This is the starting figure of the chain that leads to
	 * shouldInvoiceAmount, and a negative value is possible when returns exceed receipts.
	 */
	public BigDecimal getDeliveryIncludeTaxAmount() {
		return deliveryIncludeTaxAmount;
	}

	public BigDecimal getAdditionalChangesAmount() {
		return additionalChangesAmount;
	}

	/**
	 * Per its description, this is the sum of all deduction rows. Two separate deduction figures
	 * are also kept, buckleTicketsAmount and chargeAmount. Nothing in this class adds them up or
	 * checks them against this total.
	 */
	public BigDecimal getChargeTotalAmount() {
		return chargeTotalAmount;
	}

	/**
	 * The payable amount is the amount invoiced minus account deductions. For example, 1020 - 20 =
	 * 1000.
	 */
	public BigDecimal getClosingAmount() {
		return closingAmount;
	}

	/**
	 * The amount invoiced is the received amount including tax, plus additional charges, minus
	 * invoice deductions. For example, 1000 + 50 - 30 = 1020. This class only stores the value. It
	 * does not compute it or check it.
	 */
	public BigDecimal getShouldInvoiceAmount() {
		return shouldInvoiceAmount;
	}

	/**
	 * This is the account deduction that is taken after invoicing. With shouldInvoiceAmount at
	 * 1020 and this at 20, closingAmount is 1000. The invoice deduction in buckleTicketsAmount has
	 * already been removed at the earlier step, so the two deductions are never subtracted from
	 * the same figure.
	 */
	public BigDecimal getChargeAmount() {
		return chargeAmount;
	}

	/**
	 * Per its description, this holds the part of the account deduction that payment details have
	 * already turned into deductions. If chargeAmount is 20 and this is 15, then 5 is still to be
	 * deducted. The subtraction is not done here.
	 */
	public BigDecimal getAlreadyChargeAmount() {
		return alreadyChargeAmount;
	}

	/**
	 * This is the invoice deduction that is subtracted before the amount to invoice. With 1000
	 * received and 50 in additional charges, a value of 30 gives 1020 to invoice.
	 */
	public BigDecimal getBuckleTicketsAmount() {
		return buckleTicketsAmount;
	}

	/**
	 * The settlement amount is the payable amount minus the prepayment write-off. For example,
	 * 1000 - 100 = 900.
	 */
	public BigDecimal getSettlementAmount() {
		return settlementAmount;
	}

	/**
	 * This is the prepayment write-off that is subtracted from closingAmount to give
	 * settlementAmount. It is null until set, so code computing the settlement has to decide
	 * whether to treat a missing write-off as zero.
	 */
	public BigDecimal getWrittenOffAmount() {
		return writtenOffAmount;
	}

	/**
	 * Per its description, this sum of actual paid totals from payment bills is written back after
	 * payment. This class does nothing when it changes, so remainingUnPaidAmount and paymentStatus
	 * stay as they were until other code sets them.
	 */
	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	/**
	 * The remaining unpaid amount is the settlement amount minus what has been paid. For example,
	 * 900 - 300 = 600. Payment requests that have not been paid yet are still counted inside this
	 * amount.
	 */
	public BigDecimal getRemainingUnPaidAmount() {
		return remainingUnPaidAmount;
	}

	/**
	 * Requested but unpaid amounts sit inside remainingUnPaidAmount and are not taken out of it.
	 * With 600 remaining and 250 requested, only 350 is neither paid nor requested yet. Subtract
	 * this value when checking how much may still be requested.
	 */
	public BigDecimal getPaymentRequestedAmount() {
		return paymentRequestedAmount;
	}

	/**
	 * Its description lists four states: unpaid, partly paid, fully paid, and no payment needed.
	 * It is labelled through the srmPaymentStatus dictionary. The value is stored and not derived,
	 * so it can disagree with paidAmount if the two are set separately.
	 */
	public String getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * The codes are "0" unconfirmed, "1" confirmed and "2" returned, per its description. Like the
	 * other status codes, they are compared as text.
	 */
	public String getPurchaseInvoiceAffirmStatus() {
		return purchaseInvoiceAffirmStatus;
	}

	public String getSaleRecSendStatus() {
		return saleRecSendStatus;
	}

	/**
	 * This is the supplier-side confirmation code, with 0 to 4 meaning new, awaiting purchaser,
	 * purchaser confirmed, purchaser rejected and voided. It uses its own dictionary,
	 * srmSaleReconciliationStatus, so the same digit is labelled differently here than in
	 * reconciliationStatus.
	 */
	public String getSaleRecAffirmStatus() {
		return saleRecAffirmStatus;
	}

	public String getSaleInvoiceAffirmStatus() {
		return saleInvoiceAffirmStatus;
	}

	/**
	 * The column is is_invoiced, but the field and this getter drop the "is". Because the type is
	 * String and not boolean, the accessor is named get... and the JSON property is "invoiced".
	 */
	public String getInvoiced() {
		return invoiced;
	}

	public String getSalePrincipalPhone() {
		return salePrincipalPhone;
	}

	/**
	 * The voucher window is kept to the second, while beginDate and endDate are kept to the day. A
	 * voucher stamped at 23:59:59 on the last day still falls inside a range whose end date is
	 * that day only if the end time is stored as that day's last second.
	 */
	public Date getVoucherStartTime() {
		return voucherStartTime;
	}

	public Date getVoucherEndTime() {
		return voucherEndTime;
	}

	public String getPaymentClause() {
		return paymentClause;
	}

	public String getPaymentClauseDesc() {
		return paymentClauseDesc;
	}

	public String getTaxCode() {
		return taxCode;
	}

	/**
	 * BigDecimal, with a declared length of 12. This class shows no scale, and does not show
	 * whether a rate of 13 means 13 percent or a fraction. Check how callers use it before doing
	 * arithmetic with it.
	 */
	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public String getCancellationSubAccount() {
		return cancellationSubAccount;
	}

	public String getCancellationName() {
		return cancellationName;
	}

	/**
	 * The three cancellation fields, by account, by name and by time, are independent columns.
	 * Setting the flag does not stamp a time or a user, and the caller has to set all three.
	 */
	public Date getCancellationTime() {
		return cancellationTime;
	}

	/**
	 * Returns "0" or "1" from the is_cancellation column. This flag is separate from the voided
	 * codes in reconciliationStatus and status, so checking only one of them can miss a voided
	 * bill.
	 */
	public String getCancellation() {
		return cancellation;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Stored with no link to currency or chargeCurrency in this class. Converting an amount, for
	 * example 100 at a rate of 7.1 to get 710, is left to callers, who also pick the rounding.
	 */
	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public String getPayWay() {
		return payWay;
	}

	/**
	 * The payment cycle is described in days but stored as a String. Turning it into a number with
	 * Integer.parseInt throws NumberFormatException on null, blank or non-numeric text, so check
	 * the value first.
	 */
	public String getPayCycle() {
		return payCycle;
	}

	public String getPurchasePrincipal() {
		return purchasePrincipal;
	}

	public String getSalePrincipal() {
		return salePrincipal;
	}

	/**
	 * Kept to the day in GMT+8, like paymentExpiredate. This class does not compute the due date
	 * from this date and payCycle, so both dates must be set explicitly.
	 */
	public Date getPaymentBenchmarkDate() {
		return paymentBenchmarkDate;
	}

	public Date getPaymentExpiredate() {
		return paymentExpiredate;
	}

	public String getConfirmStatus() {
		return confirmStatus;
	}

	public String getConfirmNumber() {
		return confirmNumber;
	}

	public String getPurchaseRemark() {
		return purchaseRemark;
	}

	public String getSaleRemark() {
		return saleRemark;
	}

	public String getTemplateNumber() {
		return templateNumber;
	}

	public String getTemplateVersion() {
		return templateVersion;
	}

	public String getTemplateName() {
		return templateName;
	}

	public String getExtendfields() {
		return extendfields;
	}

	/**
	 * The numbered spare fields fbk1 to fbk20 are plain strings whose getters return them
	 * unchanged. Most of them declare a length of 100.
	 */
	public String getFbk1() {
		return fbk1;
	}

	public String getFbk2() {
		return fbk2;
	}

	public String getFbk3() {
		return fbk3;
	}

	public String getFbk4() {
		return fbk4;
	}

	public String getFbk5() {
		return fbk5;
	}

	public String getFbk6() {
		return fbk6;
	}

	public String getFbk7() {
		return fbk7;
	}

	public String getFbk8() {
		return fbk8;
	}

	public String getFbk9() {
		return fbk9;
	}

	public String getFbk10() {
		return fbk10;
	}

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	public String getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}

	public String getNeedCoordination() {
		return needCoordination;
	}

	/**
	 * This yes/no value from the yn dictionary decides, per its description, whether a bill whose
	 * settlement amount is exactly zero may be saved and sent. That check is done outside this
	 * class. With settlementAmount at 0.00, compareTo against zero returns 0 while
	 * equals(BigDecimal.ZERO) returns false.
	 */
	public String getSaveForZero() {
		return saveForZero;
	}

	public String getTemplateAccount() {
		return templateAccount;
	}

	/**
	 * This value is not stored in the table, so it is null after a load unless code sets it.
	 */
	public Integer getParticipateQuantity() {
		// Held only in memory and JSON, so this value cannot be used in a query condition against
		// the table.
		return participateQuantity;
	}

	public String getChargeCurrency() {
		return chargeCurrency;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public String getSourceNumber() {
		return sourceNumber;
	}

	public String getReturnState() {
		return returnState;
	}

	public String getInterfaceMsg() {
		return interfaceMsg;
	}

	public String getDocumentId() {
		return documentId;
	}

	public String getDocumentParentId() {
		return documentParentId;
	}

	/**
	 * The field itself is named isTeamwork and is a String, so the getter is getIsTeamwork and the
	 * JSON property stays "isTeamwork". That differs from fields such as needCoordination, where
	 * the "is" appears only in the column name.
	 */
	public String getIsTeamwork() {
		return isTeamwork;
	}

	/**
	 * The four source amount fields have no columns (exist is false). They are null on loaded rows
	 * unless code fills them in.
	 */
	public BigDecimal getSourceUnPaidAmount() {
		return sourceUnPaidAmount;
	}

	public BigDecimal getSourcePaidAmount() {
		return sourcePaidAmount;
	}

	public BigDecimal getSourcePaymentAmount() {
		return sourcePaymentAmount;
	}

	public BigDecimal getSourceClosingAmount() {
		return sourceClosingAmount;
	}

	/**
	 * Because the code is text, sorting or range checks give the wrong order. For example, "11"
	 * sorts before "2" as a string. Parse the value to an integer before comparing it with a
	 * threshold.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * The dictionary lookup runs like the one for company, but takes its value from ${toCompany}.
	 * The field declares a length of 50, where company declares 100, so a code that fits company
	 * may be too long here.
	 */
	public String getToCompany() {
		return toCompany;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	/**
	 * paymentPlan and paymentApply are yes/no codes from the yn dictionary. They are stored flags,
	 * not derived from paymentRequestedAmount or paidAmount, so they can drift from those amounts
	 * if only one is updated.
	 */
	public String getPaymentPlan() {
		return paymentPlan;
	}

	public String getPaymentApply() {
		return paymentApply;
	}

	public String getVatInvoice() {
		return vatInvoice;
	}

	public String getOutInvoice() {
		return outInvoice;
	}

	public String getInitiator() {
		return initiator;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	/**
	 * Despite "Price" in its name, this BigDecimal is described as the untaxed total, with
	 * deliveryTaxAmount holding the tax. No sum of the two is kept or checked against
	 * deliveryIncludeTaxAmount in this class.
	 */
	public BigDecimal getDeliveryTaxUntaxedPrice() {
		return deliveryTaxUntaxedPrice;
	}

	public BigDecimal getDeliveryTaxAmount() {
		return deliveryTaxAmount;
	}

	public String getDiscountInvoiceType() {
		return discountInvoiceType;
	}

	public String getReturnInvoiceInfo() {
		return returnInvoiceInfo;
	}

	public String getReconciliationType() {
		return reconciliationType;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public PurchaseReconciliation setRelationId(final String relationId) {
		this.relationId = relationId;
		return this;
	}

	public PurchaseReconciliation setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseReconciliation setReconciliationNumber(final String reconciliationNumber) {
		this.reconciliationNumber = reconciliationNumber;
		return this;
	}

	public PurchaseReconciliation setCreateAccount(final String createAccount) {
		this.createAccount = createAccount;
		return this;
	}

	public PurchaseReconciliation setPurchaseName(final String purchaseName) {
		this.purchaseName = purchaseName;
		return this;
	}

	public PurchaseReconciliation setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseReconciliation setReconciliationStatus(final String reconciliationStatus) {
		this.reconciliationStatus = reconciliationStatus;
		return this;
	}

	public PurchaseReconciliation setHookStatus(final String hookStatus) {
		this.hookStatus = hookStatus;
		return this;
	}

	/**
	 * This repeats the field's JSON format on the setter so Jackson reads the date with the same
	 * day-only, GMT+8 pattern when it deserializes through this method. Any time of day sent in is
	 * not part of the pattern. If the pattern is changed here, change it on the field too, or
	 * reads and writes will disagree.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseReconciliation setBeginDate(final Date beginDate) {
		this.beginDate = beginDate;
		return this;
	}

	/**
	 * The end date is stored without being compared with beginDate, so a range whose end comes
	 * before its start is accepted here.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseReconciliation setEndDate(final Date endDate) {
		this.endDate = endDate;
		return this;
	}

	public PurchaseReconciliation setCompany(final String company) {
		this.company = company;
		return this;
	}

	public PurchaseReconciliation setPurchaseOrg(final String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseReconciliation setSupplierCode(final String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseReconciliation setSendStatus(final String sendStatus) {
		this.sendStatus = sendStatus;
		return this;
	}

	/**
	 * This total is meant to be the sum of the invoice lines' amounts. The setter accepts any
	 * value, including null, and does not recompute it.
	 */
	public PurchaseReconciliation setTotalInvoiceAmount(final BigDecimal totalInvoiceAmount) {
		this.totalInvoiceAmount = totalInvoiceAmount;
		return this;
	}

	public PurchaseReconciliation setNotIncludeTaxAmount(final BigDecimal notIncludeTaxAmount) {
		this.notIncludeTaxAmount = notIncludeTaxAmount;
		return this;
	}

	public PurchaseReconciliation setTaxAmount(final BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}

	public PurchaseReconciliation setDeliveryIncludeTaxAmount(final BigDecimal deliveryIncludeTaxAmount) {
		this.deliveryIncludeTaxAmount = deliveryIncludeTaxAmount;
		return this;
	}

	public PurchaseReconciliation setAdditionalChangesAmount(final BigDecimal additionalChangesAmount) {
		this.additionalChangesAmount = additionalChangesAmount;
		return this;
	}

	public PurchaseReconciliation setChargeTotalAmount(final BigDecimal chargeTotalAmount) {
		this.chargeTotalAmount = chargeTotalAmount;
		return this;
	}

	/**
	 * Changing this amount does not update the figures that depend on it. For example, raising it
	 * from 1000 to 1100 with a write-off of 100 means settlementAmount should become 1000, and
	 * with 300 paid the remaining unpaid amount becomes 700. The caller has to set both.
	 */
	public PurchaseReconciliation setClosingAmount(final BigDecimal closingAmount) {
		this.closingAmount = closingAmount;
		return this;
	}

	public PurchaseReconciliation setShouldInvoiceAmount(final BigDecimal shouldInvoiceAmount) {
		this.shouldInvoiceAmount = shouldInvoiceAmount;
		return this;
	}

	public PurchaseReconciliation setChargeAmount(final BigDecimal chargeAmount) {
		this.chargeAmount = chargeAmount;
		return this;
	}

	public PurchaseReconciliation setAlreadyChargeAmount(final BigDecimal alreadyChargeAmount) {
		this.alreadyChargeAmount = alreadyChargeAmount;
		return this;
	}

	public PurchaseReconciliation setBuckleTicketsAmount(final BigDecimal buckleTicketsAmount) {
		this.buckleTicketsAmount = buckleTicketsAmount;
		return this;
	}

	public PurchaseReconciliation setSettlementAmount(final BigDecimal settlementAmount) {
		this.settlementAmount = settlementAmount;
		return this;
	}

	public PurchaseReconciliation setWrittenOffAmount(final BigDecimal writtenOffAmount) {
		this.writtenOffAmount = writtenOffAmount;
		return this;
	}

	/**
	 * Storing a new paid amount leaves remainingUnPaidAmount and paymentStatus unchanged. With a
	 * settlement amount of 900, raising paid from 300 to 900 should bring the remainder to 0, but
	 * only if the caller also sets it.
	 */
	public PurchaseReconciliation setPaidAmount(final BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
		return this;
	}

	public PurchaseReconciliation setRemainingUnPaidAmount(final BigDecimal remainingUnPaidAmount) {
		this.remainingUnPaidAmount = remainingUnPaidAmount;
		return this;
	}

	public PurchaseReconciliation setPaymentRequestedAmount(final BigDecimal paymentRequestedAmount) {
		this.paymentRequestedAmount = paymentRequestedAmount;
		return this;
	}

	public PurchaseReconciliation setPaymentStatus(final String paymentStatus) {
		this.paymentStatus = paymentStatus;
		return this;
	}

	public PurchaseReconciliation setPurchaseInvoiceAffirmStatus(final String purchaseInvoiceAffirmStatus) {
		this.purchaseInvoiceAffirmStatus = purchaseInvoiceAffirmStatus;
		return this;
	}

	public PurchaseReconciliation setSaleRecSendStatus(final String saleRecSendStatus) {
		this.saleRecSendStatus = saleRecSendStatus;
		return this;
	}

	public PurchaseReconciliation setSaleRecAffirmStatus(final String saleRecAffirmStatus) {
		this.saleRecAffirmStatus = saleRecAffirmStatus;
		return this;
	}

	public PurchaseReconciliation setSaleInvoiceAffirmStatus(final String saleInvoiceAffirmStatus) {
		this.saleInvoiceAffirmStatus = saleInvoiceAffirmStatus;
		return this;
	}

	public PurchaseReconciliation setInvoiced(final String invoiced) {
		this.invoiced = invoiced;
		return this;
	}

	public PurchaseReconciliation setSalePrincipalPhone(final String salePrincipalPhone) {
		this.salePrincipalPhone = salePrincipalPhone;
		return this;
	}

	/**
	 * This mirrors the field's second-precision, GMT+8 format so deserialization through the
	 * setter accepts the same text that serialization produces.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseReconciliation setVoucherStartTime(final Date voucherStartTime) {
		this.voucherStartTime = voucherStartTime;
		return this;
	}

	/**
	 * Takes the same second-precision pattern as the field, so JSON such as a date followed by
	 * 23:59:59 is read in GMT+8. Nothing checks that it falls after voucherStartTime.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseReconciliation setVoucherEndTime(final Date voucherEndTime) {
		this.voucherEndTime = voucherEndTime;
		return this;
	}

	public PurchaseReconciliation setPaymentClause(final String paymentClause) {
		this.paymentClause = paymentClause;
		return this;
	}

	public PurchaseReconciliation setPaymentClauseDesc(final String paymentClauseDesc) {
		this.paymentClauseDesc = paymentClauseDesc;
		return this;
	}

	public PurchaseReconciliation setTaxCode(final String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	public PurchaseReconciliation setTaxRate(final BigDecimal taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public PurchaseReconciliation setCancellationSubAccount(final String cancellationSubAccount) {
		this.cancellationSubAccount = cancellationSubAccount;
		return this;
	}

	public PurchaseReconciliation setCancellationName(final String cancellationName) {
		this.cancellationName = cancellationName;
		return this;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseReconciliation setCancellationTime(final Date cancellationTime) {
		this.cancellationTime = cancellationTime;
		return this;
	}

	/**
	 * Setting the flag to "1" does not change status, reconciliationStatus or the cancellation
	 * time and user, so a voiding step has to set each of them itself.
	 */
	public PurchaseReconciliation setCancellation(final String cancellation) {
		this.cancellation = cancellation;
		return this;
	}

	public PurchaseReconciliation setCurrency(final String currency) {
		this.currency = currency;
		return this;
	}

	public PurchaseReconciliation setExchangeRate(final BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
		return this;
	}

	public PurchaseReconciliation setPayWay(final String payWay) {
		this.payWay = payWay;
		return this;
	}

	public PurchaseReconciliation setPayCycle(final String payCycle) {
		this.payCycle = payCycle;
		return this;
	}

	public PurchaseReconciliation setPurchasePrincipal(final String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public PurchaseReconciliation setSalePrincipal(final String salePrincipal) {
		this.salePrincipal = salePrincipal;
		return this;
	}

	/**
	 * The benchmark date is kept to the day. This setter does not move paymentExpiredate, so after
	 * a change the due date still reflects the old benchmark until it is set again.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseReconciliation setPaymentBenchmarkDate(final Date paymentBenchmarkDate) {
		this.paymentBenchmarkDate = paymentBenchmarkDate;
		return this;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseReconciliation setPaymentExpiredate(final Date paymentExpiredate) {
		this.paymentExpiredate = paymentExpiredate;
		return this;
	}

	public PurchaseReconciliation setConfirmStatus(final String confirmStatus) {
		this.confirmStatus = confirmStatus;
		return this;
	}

	public PurchaseReconciliation setConfirmNumber(final String confirmNumber) {
		this.confirmNumber = confirmNumber;
		return this;
	}

	public PurchaseReconciliation setPurchaseRemark(final String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseReconciliation setSaleRemark(final String saleRemark) {
		this.saleRemark = saleRemark;
		return this;
	}

	public PurchaseReconciliation setTemplateNumber(final String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseReconciliation setTemplateVersion(final String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseReconciliation setTemplateName(final String templateName) {
		this.templateName = templateName;
		return this;
	}

	public PurchaseReconciliation setExtendfields(final String extendfields) {
		this.extendfields = extendfields;
		return this;
	}

	public PurchaseReconciliation setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseReconciliation setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseReconciliation setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseReconciliation setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseReconciliation setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseReconciliation setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseReconciliation setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchaseReconciliation setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseReconciliation setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseReconciliation setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public PurchaseReconciliation setFbk11(final String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public PurchaseReconciliation setFbk12(final String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public PurchaseReconciliation setFbk13(final String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public PurchaseReconciliation setFbk14(final String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public PurchaseReconciliation setFbk15(final String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public PurchaseReconciliation setFbk16(final String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public PurchaseReconciliation setFbk17(final String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public PurchaseReconciliation setFbk18(final String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public PurchaseReconciliation setFbk19(final String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public PurchaseReconciliation setFbk20(final String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	public PurchaseReconciliation setNeedCoordination(final String needCoordination) {
		this.needCoordination = needCoordination;
		return this;
	}

	public PurchaseReconciliation setSaveForZero(final String saveForZero) {
		this.saveForZero = saveForZero;
		return this;
	}

	public PurchaseReconciliation setTemplateAccount(final String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	/**
	 * The value set here is never written to the table. It lasts only as long as this object, or
	 * in JSON built from it.
	 */
	public PurchaseReconciliation setParticipateQuantity(final Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}

	public PurchaseReconciliation setChargeCurrency(final String chargeCurrency) {
		this.chargeCurrency = chargeCurrency;
		return this;
	}

	public PurchaseReconciliation setSourceId(final String sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public PurchaseReconciliation setSourceType(final String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public PurchaseReconciliation setSourceSystem(final String sourceSystem) {
		this.sourceSystem = sourceSystem;
		return this;
	}

	public PurchaseReconciliation setSourceNumber(final String sourceNumber) {
		this.sourceNumber = sourceNumber;
		return this;
	}

	public PurchaseReconciliation setReturnState(final String returnState) {
		this.returnState = returnState;
		return this;
	}

	public PurchaseReconciliation setInterfaceMsg(final String interfaceMsg) {
		this.interfaceMsg = interfaceMsg;
		return this;
	}

	public PurchaseReconciliation setDocumentId(final String documentId) {
		this.documentId = documentId;
		return this;
	}

	public PurchaseReconciliation setDocumentParentId(final String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseReconciliation setIsTeamwork(final String isTeamwork) {
		this.isTeamwork = isTeamwork;
		return this;
	}

	public PurchaseReconciliation setSourceUnPaidAmount(final BigDecimal sourceUnPaidAmount) {
		this.sourceUnPaidAmount = sourceUnPaidAmount;
		return this;
	}

	public PurchaseReconciliation setSourcePaidAmount(final BigDecimal sourcePaidAmount) {
		this.sourcePaidAmount = sourcePaidAmount;
		return this;
	}

	public PurchaseReconciliation setSourcePaymentAmount(final BigDecimal sourcePaymentAmount) {
		this.sourcePaymentAmount = sourcePaymentAmount;
		return this;
	}

	public PurchaseReconciliation setSourceClosingAmount(final BigDecimal sourceClosingAmount) {
		this.sourceClosingAmount = sourceClosingAmount;
		return this;
	}

	/**
	 * The code is stored as given. Any transition rule, such as not moving a voided bill ("11")
	 * back to new ("0"), has to be enforced by the caller.
	 */
	public PurchaseReconciliation setStatus(final String status) {
		this.status = status;
		return this;
	}

	public PurchaseReconciliation setToCompany(final String toCompany) {
		this.toCompany = toCompany;
		return this;
	}

	public PurchaseReconciliation setRejectReason(final String rejectReason) {
		this.rejectReason = rejectReason;
		return this;
	}

	public PurchaseReconciliation setPaymentPlan(final String paymentPlan) {
		this.paymentPlan = paymentPlan;
		return this;
	}

	public PurchaseReconciliation setPaymentApply(final String paymentApply) {
		this.paymentApply = paymentApply;
		return this;
	}

	public PurchaseReconciliation setVatInvoice(final String vatInvoice) {
		this.vatInvoice = vatInvoice;
		return this;
	}

	public PurchaseReconciliation setOutInvoice(final String outInvoice) {
		this.outInvoice = outInvoice;
		return this;
	}

	public PurchaseReconciliation setInitiator(final String initiator) {
		this.initiator = initiator;
		return this;
	}

	public PurchaseReconciliation setInvoiceType(final String invoiceType) {
		this.invoiceType = invoiceType;
		return this;
	}

	public PurchaseReconciliation setDeliveryTaxUntaxedPrice(final BigDecimal deliveryTaxUntaxedPrice) {
		this.deliveryTaxUntaxedPrice = deliveryTaxUntaxedPrice;
		return this;
	}

	public PurchaseReconciliation setDeliveryTaxAmount(final BigDecimal deliveryTaxAmount) {
		this.deliveryTaxAmount = deliveryTaxAmount;
		return this;
	}

	public PurchaseReconciliation setDiscountInvoiceType(final String discountInvoiceType) {
		this.discountInvoiceType = discountInvoiceType;
		return this;
	}

	public PurchaseReconciliation setReturnInvoiceInfo(final String returnInvoiceInfo) {
		this.returnInvoiceInfo = returnInvoiceInfo;
		return this;
	}

	public PurchaseReconciliation setReconciliationType(final String reconciliationType) {
		this.reconciliationType = reconciliationType;
		return this;
	}

	public PurchaseReconciliation setMaterialNumber(final String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	/**
	 * Each value is built through its getter and string concatenation. A Date prints through
	 * Date.toString in the JVM's default time zone, not the GMT+8 JSON pattern, and a BigDecimal
	 * may print in exponent form, for example 1E+3. The list ends at materialNumber, so isPayment
	 * and fbk36 never appear in this output.
	 */
	@Override
	public String toString() {
		// This replaces the toString Lombok would generate. It lists only the fields declared in
		// this class, not those from BaseEntity, and prints null fields as "null". It also
		// includes the supplier contact phone and the remarks, so anything that logs this object
		// writes those values out.
		return "PurchaseReconciliation(relationId=" + this.getRelationId() + ", toElsAccount=" + this.getToElsAccount() + ", reconciliationNumber=" + this.getReconciliationNumber() + ", createAccount=" + this.getCreateAccount() + ", purchaseName=" + this.getPurchaseName() + ", supplierName=" + this.getSupplierName() + ", reconciliationStatus=" + this.getReconciliationStatus() + ", hookStatus=" + this.getHookStatus() + ", beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", company=" + this.getCompany() + ", purchaseOrg=" + this.getPurchaseOrg() + ", supplierCode=" + this.getSupplierCode() + ", sendStatus=" + this.getSendStatus() + ", totalInvoiceAmount=" + this.getTotalInvoiceAmount() + ", notIncludeTaxAmount=" + this.getNotIncludeTaxAmount() + ", taxAmount=" + this.getTaxAmount() + ", deliveryIncludeTaxAmount=" + this.getDeliveryIncludeTaxAmount() + ", additionalChangesAmount=" + this.getAdditionalChangesAmount() + ", chargeTotalAmount=" + this.getChargeTotalAmount() + ", closingAmount=" + this.getClosingAmount() + ", shouldInvoiceAmount=" + this.getShouldInvoiceAmount() + ", chargeAmount=" + this.getChargeAmount() + ", alreadyChargeAmount=" + this.getAlreadyChargeAmount() + ", buckleTicketsAmount=" + this.getBuckleTicketsAmount() + ", settlementAmount=" + this.getSettlementAmount() + ", writtenOffAmount=" + this.getWrittenOffAmount() + ", paidAmount=" + this.getPaidAmount() + ", remainingUnPaidAmount=" + this.getRemainingUnPaidAmount() + ", paymentRequestedAmount=" + this.getPaymentRequestedAmount() + ", paymentStatus=" + this.getPaymentStatus() + ", purchaseInvoiceAffirmStatus=" + this.getPurchaseInvoiceAffirmStatus() + ", saleRecSendStatus=" + this.getSaleRecSendStatus() + ", saleRecAffirmStatus=" + this.getSaleRecAffirmStatus() + ", saleInvoiceAffirmStatus=" + this.getSaleInvoiceAffirmStatus() + ", invoiced=" + this.getInvoiced() + ", salePrincipalPhone=" + this.getSalePrincipalPhone() + ", voucherStartTime=" + this.getVoucherStartTime() + ", voucherEndTime=" + this.getVoucherEndTime() + ", paymentClause=" + this.getPaymentClause() + ", paymentClauseDesc=" + this.getPaymentClauseDesc() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", cancellationSubAccount=" + this.getCancellationSubAccount() + ", cancellationName=" + this.getCancellationName() + ", cancellationTime=" + this.getCancellationTime() + ", cancellation=" + this.getCancellation() + ", currency=" + this.getCurrency() + ", exchangeRate=" + this.getExchangeRate() + ", payWay=" + this.getPayWay() + ", payCycle=" + this.getPayCycle() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", salePrincipal=" + this.getSalePrincipal() + ", paymentBenchmarkDate=" + this.getPaymentBenchmarkDate() + ", paymentExpiredate=" + this.getPaymentExpiredate() + ", confirmStatus=" + this.getConfirmStatus() + ", confirmNumber=" + this.getConfirmNumber() + ", purchaseRemark=" + this.getPurchaseRemark() + ", saleRemark=" + this.getSaleRemark() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateName=" + this.getTemplateName() + ", extendfields=" + this.getExtendfields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", needCoordination=" + this.getNeedCoordination() + ", saveForZero=" + this.getSaveForZero() + ", templateAccount=" + this.getTemplateAccount() + ", participateQuantity=" + this.getParticipateQuantity() + ", chargeCurrency=" + this.getChargeCurrency() + ", sourceId=" + this.getSourceId() + ", sourceType=" + this.getSourceType() + ", sourceSystem=" + this.getSourceSystem() + ", sourceNumber=" + this.getSourceNumber() + ", returnState=" + this.getReturnState() + ", interfaceMsg=" + this.getInterfaceMsg() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", isTeamwork=" + this.getIsTeamwork() + ", sourceUnPaidAmount=" + this.getSourceUnPaidAmount() + ", sourcePaidAmount=" + this.getSourcePaidAmount() + ", sourcePaymentAmount=" + this.getSourcePaymentAmount() + ", sourceClosingAmount=" + this.getSourceClosingAmount() + ", status=" + this.getStatus() + ", toCompany=" + this.getToCompany() + ", rejectReason=" + this.getRejectReason() + ", paymentPlan=" + this.getPaymentPlan() + ", paymentApply=" + this.getPaymentApply() + ", vatInvoice=" + this.getVatInvoice() + ", outInvoice=" + this.getOutInvoice() + ", initiator=" + this.getInitiator() + ", invoiceType=" + this.getInvoiceType() + ", deliveryTaxUntaxedPrice=" + this.getDeliveryTaxUntaxedPrice() + ", deliveryTaxAmount=" + this.getDeliveryTaxAmount() + ", discountInvoiceType=" + this.getDiscountInvoiceType() + ", returnInvoiceInfo=" + this.getReturnInvoiceInfo() + ", reconciliationType=" + this.getReconciliationType() + ", materialNumber=" + this.getMaterialNumber() + ")";
	}

    /**
     * Has no annotations, so its column mapping falls to MyBatis-Plus naming defaults, and it has
     * no dictionary and no length rule. Lombok generates getIsPayment and a chained setIsPayment.
     * The field takes part in equals and hashCode but is left out of toString.
     */
    private String isPayment;

    /**
     * Unlike fbk1 to fbk20, this spare field is a BigDecimal and carries no annotations, so its
     * mapping follows MyBatis-Plus defaults. Its accessors are generated by Lombok, and it is left
     * out of toString.
     */
    private java.math.BigDecimal fbk36;
}
