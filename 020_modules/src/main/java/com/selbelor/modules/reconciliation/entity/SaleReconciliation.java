/*
 * Holds one sales-side reconciliation header row of table sale_reconciliation for MyBatis-Plus,
 * each field bound to its column by @TableField, with Lombok @Data generating accessors, equals,
 * hashCode and toString that skip BaseEntity fields because callSuper is not set. Status fields
 * keep their codes as strings, and @Dict names the dictionary that labels them. Day fields
 * serialize as yyyy-MM-dd and voucher and cancellation times as yyyy-MM-dd HH:mm:ss, in GMT+8, and
 * @DateTimeFormat parses the same patterns from request parameters. No amount is computed here;
 * per the schema texts, 1000+50-30=1020 to invoice, minus 20 deduction gives 1000 payable, minus
 * 200 write-off gives 800 settlement, minus 300 paid leaves 500.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: sale_reconciliation
 */
@Data
@TableName("sale_reconciliation")
@Tag(name = "sale_reconciliation对象", description = "销售对账头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleReconciliation extends BaseEntity {
    /**
     * Fixed serialization version; if it changed, objects serialized under the current value would
     * fail to deserialize with InvalidClassException, and the number itself carries no other
     * meaning.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    /**业务账号*/
    @TableField(value = "bus_account")
    @Schema(description = "业务账号(采购账号)")
    @SrmLength(max = 50,scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    /**采购ELS号*/
    @TableField(value = "to_els_account")
    @Schema(description = "采购ELS号")
    @SrmLength(max = 50,scopeTitle = "采购ELS号",scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;
    /**对账单号*/
    @TableField(value = "reconciliation_number")
    @Schema(description = "对账单号")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;
    /**数据创建方ELS号*/
    @TableField(value = "create_account")
    @Schema(description = "数据创建方ELS账号")
    @SrmLength(max = 50,scopeTitle = "数据创建方ELS账号",scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
    private String createAccount;
    /**采购商名称*/
    @TableField(value = "purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100,scopeTitle = "采购商名称",scopeI18key = "i18n_field_purchaseName")
    private String purchaseName;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100,scopeTitle = "供应商名称",scopeI18key = "i18n_field_supplierName")
    private String supplierName;
    /**单据状态(对账单状态(采购员确认发送对账清单的状态（新建=0, 待供应商确认=1，供应商已确认=2，供应商已拒绝=3, 已作废=4）)*/
    @TableField(value = "reconciliation_status")
    @Schema(description = "单据状态((对账单状态(采购员确认发送对账清单的状态（新建=0, 待供应商确认=1，供应商已确认=2，供应商已拒绝=3, 已作废=4）))")
    @Dict("srmReconciliationStatus")
    @SrmLength(max = 100,scopeTitle = "单据状态",scopeI18key = "i18n_field_standardStatus")
    private String reconciliationStatus;
    /**勾稽确认状态*/
    @TableField(value = "hook_status")
    @Schema(description = "勾稽确认状态(0-未确认；1-已确认)")
    @Dict("hookStatus")
    @SrmLength(max = 100,scopeTitle = "勾稽确认状态",scopeI18key = "i18n_field_RtRLzE_9239ef00")
    private String hookStatus;
    /**对账开始日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "begin_date")
    @Schema(description = "对账开始日期")
    private Date beginDate;
    /**对账结束日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "end_date")
    @Schema(description = "对账结束日期")
    private Date endDate;
    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100,scopeTitle = "公司",scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100,scopeTitle = "采购组织",scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;
    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100,scopeTitle = "供应商ERP编码",scopeI18key = "i18n_field_supplierCode")
    private String supplierCode;
    /**发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)*/
    @TableField(value = "send_status")
    @Schema(description = "发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)")
    @Dict("srmSendStatus")
    @SrmLength(max = 100,scopeTitle = "发布状态",scopeI18key = "i18n_title_publishStatus")
    private String sendStatus;
    /**总发票金额(发票明细table中行发票金额的加总)*/
    @TableField(value = "total_invoice_amount")
    @Schema(description = "总发票金额(发票明细table中行发票金额的加总)")
    @SrmLength(max = 12,scopeTitle = "总发票金额",scopeI18key = "i18n_field_totalInvoiceAmount")
    private BigDecimal totalInvoiceAmount;
    /**发票未税总金额(发票明细中未税金额的加总)*/
    @TableField(value = "not_include_tax_amount")
    @Schema(description = "发票未税总金额(发票明细中未税金额的加总)")
    @SrmLength(max = 12,scopeTitle = "发票未税总金额",scopeI18key = "i18n_field_hPLfkHf_e7c37e6c")
    private BigDecimal notIncludeTaxAmount;
    /**发票总税额(发票明细中税额的加总)*/
    @TableField(value = "tax_amount")
    @Schema(description = "发票总税额(发票明细中税额的加总)")
    @SrmLength(max = 12,scopeTitle = "发票总税额",scopeI18key = "i18n_field_hPkff_d5c8ceb3")
    private BigDecimal taxAmount;
    /**收货含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)*/
    @TableField(value = "delivery_include_tax_amount")
    @Schema(description = "收货含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)")
    @SrmLength(max = 12,scopeTitle = "收货含税总金额",scopeI18key = "i18n_field_deliveryIncludeTaxAmount")
    private BigDecimal deliveryIncludeTaxAmount;
    /**附加费用总金额(附加费用table金额加总)*/
    @TableField(value = "additional_changes_amount")
    @Schema(description = "附加费用总金额(附加费用table金额加总)")
    @SrmLength(max = 12,scopeTitle = "附加费用总金额",scopeI18key = "i18n_field_additionalChangesAmount")
    private BigDecimal additionalChangesAmount;
    /**扣款总金额(扣款费用table金额加总)*/
    @TableField(value = "charge_total_amount")
    @Schema(description = "扣款总金额(扣款费用table金额加总)")
    @SrmLength(max = 12,scopeTitle = "扣款总金额",scopeI18key = "i18n_field_chargeTotalAmount")
    private BigDecimal chargeTotalAmount;
    /**
     * 应付金额(原:结算金额)
     */
    @TableField(value = "closing_amount")
    @Schema(description = "应付金额(应开票金额-账扣总金额) [以前叫'结算金额']")
    @SrmLength(max = 12,scopeTitle = "应付金额",scopeI18key = "i18n_dict_dBHf_2c3862b0")
    private BigDecimal closingAmount;
    /**结算金额等于0是否保存*/
    @TableField(value = "is_save_for_zero")
    @Schema(description = "结算金额等于0是否保存（是,允许保存对账单发送给对方;否,不允许保存对账单）")
    @Dict("yn")
    @SrmLength(max = 100,scopeTitle = "结算金额等于0是否保存",scopeI18key = "i18n_field_saveForZero")
    private String saveForZero;
    /**应开票金额(收货含税总金额+附加费用-票扣总金额)*/
    @TableField(value = "should_invoice_amount")
    @Schema(description = "应开票金额(收货含税总金额+附加费用-票扣总金额)")
    @SrmLength(max = 12,scopeTitle = "应开票金额",scopeI18key = "i18n_field_shouldInvoiceAmount")
    private BigDecimal shouldInvoiceAmount;
    /**账扣金额(扣款明细中账扣总金额)*/
    @TableField(value = "charge_amount")
    @Schema(description = "账扣金额(扣款明细中账扣总金额)")
    @SrmLength(max = 12,scopeTitle = "账扣金额",scopeI18key = "i18n_field_chargeAmount")
    private BigDecimal chargeAmount;

    /**已账扣金额(付款明细中已生成账扣总金额)*/
    @TableField(value = "already_charge_amount")
    @Schema(description = "已账扣金额(付款明细中已生成账扣总金额)")
    @SrmLength(max = 12,scopeTitle = "已账扣金额",scopeI18key = "i18n_title_isAccountDeductionAmount")
    private BigDecimal alreadyChargeAmount;

    /**票扣金额(扣款明细中票扣总金额)*/
    @TableField(value = "buckle_tickets_amount")
    @Schema(description = "票扣金额(扣款明细中票扣总金额)")
    @SrmLength(max = 12,scopeTitle = "票扣金额",scopeI18key = "i18n_field_buckleTicketsAmount")
    private BigDecimal buckleTicketsAmount;
    /**
     * 结算金额
     */
    @TableField(value = "settlement_amount")
    @Schema(description = "结算金额(应付金额--预付核销总额)")
    @SrmLength(max = 12,scopeTitle = "结算金额",scopeI18key = "i18n_field_closingAmount")
    private BigDecimal settlementAmount;
    /**预付核销总额(预付款核销中本次核销金额加总)*/
    @TableField(value = "written_off_amount")
    @Schema(description = "预付核销总额(预付款核销中本次核销金额加总)")
    @SrmLength(max = 12,scopeTitle = "预付核销总额",scopeI18key = "i18n_field_UBnXkf_ca86de5e")
    private BigDecimal writtenOffAmount;
    /**已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)*/
    @TableField(value = "paid_amount")
    @Schema(description = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)")
    @SrmLength(max = 12,scopeTitle = "已付金额",scopeI18key = "i18n_field_IBHf_2beebe92")
    private BigDecimal paidAmount;
    /**剩余未付金额(结算金额-已付金额)*/
    @TableField(value = "remaining_un_paid_amount")
    @Schema(description = "剩余未付金额(结算金额-已付金额)")
    @SrmLength(max = 12,scopeTitle = "剩余未付金额",scopeI18key = "i18n_field_bULBHf_2ed64c6a")
    private BigDecimal remainingUnPaidAmount;
    /**已申请金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)*/
    @TableField(value = "payment_requested_amount")
    @Schema(description = "已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)")
    @SrmLength(max = 12,scopeTitle = "已申请付款金额",scopeI18key = "i18n_field_IUVBVHf_7d0a2268")
    private BigDecimal paymentRequestedAmount;
    /**付款状态(未支付、部分支付、已付清、无需支付)*/
    @TableField(value = "payment_status")
    @Schema(description = "付款状态(未支付、部分支付、已付清、无需支付)")
    @Dict("srmPaymentStatus")
    @SrmLength(max = 100,scopeTitle = "付款状态",scopeI18key = "i18n_field_paymentStatus")
    private String paymentStatus;
    /**发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)*/
    @TableField(value = "purchase_invoice_affirm_status")
    @Schema(description = "发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)")
    @Dict("srmInvoiceConfirmStatus")
    @SrmLength(max = 100,scopeTitle = "发票确认状态",scopeI18key = "i18n_field_purchaseInvoiceAffirmStatus")
    private String purchaseInvoiceAffirmStatus;
    /**供应商发送对账清单状态(供应商发送对账清单的状态（已发送=1，未发送=0）)*/
    @TableField(value = "sale_rec_send_status")
    @Schema(description = "供应商发送对账清单的状态（已发送=1，未发送=0）")
    @Dict("srmSendStatus")
    @SrmLength(max = 100,scopeTitle = "供应商发送对账清单的状态",scopeI18key = "i18n_field_RdXhdIeVtjzE_614465b5")
    private String saleRecSendStatus;
    /**供应商确认发送对账清单状态(0-新建，1-待采购确认，2-采购已确认，3-采购已拒绝，4-已作废)*/
    @TableField(value = "sale_rec_affirm_status")
    @Schema(description = "供应商确认发送对账清单的状态（0-新建，1-待采购确认，2-采购已确认，3-采购已拒绝，4-已作废）")
    @Dict("srmSaleReconciliationStatus")
    @SrmLength(max = 100,scopeTitle = "供应商确认发送对账清单的状态",scopeI18key = "i18n_field_RdXRLhdIeVtjzE_80d620bf")
    private String saleRecAffirmStatus;
    /**供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)-----作废*/
    @TableField(value = "sale_invoice_affirm_status")
    @Schema(description = "供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)-----作废")
    @SrmLength(max = 100,scopeTitle = "供应商确认发票状态",scopeI18key = "i18n_field_saleInvoiceAffirmStatus")
    private String saleInvoiceAffirmStatus;
    /**是否开过发票(已开票=1，未开票=0)*/
    @TableField(value = "is_invoiced")
    @Schema(description = "开票状态（已开票=1，未开票=0)")
    @Dict("srmInvoicedStatus")
    @SrmLength(max = 100,scopeTitle = "是否开过发票",scopeI18key = "i18n_field_invoiced")
    private String invoiced;
    /**供应商联系人电话*/
    @TableField(value = "sale_principal_phone")
    @Schema(description = "供应商联系人电话")
    @SrmLength(max = 100,scopeTitle = "供应商联系人电话",scopeI18key = "i18n_field_salePrincipalPhone")
    private String salePrincipalPhone;
    /**开始日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "voucher_start_time")
    @Schema(description = "凭证开始日期")
    private Date voucherStartTime;
    /**结束日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "voucher_end_time")
    @Schema(description = "凭证结束日期")
    private Date voucherEndTime;
    /**付款条件(取对应订单值,一个对账单只有一种付款条件)*/
    @TableField(value = "payment_clause")
    @Schema(description = "付款条件(取对应订单值,一个对账单只有一种付款条件)")
    @Dict("paymentTerm")
    @SrmLength(max = 100,scopeTitle = "付款条件",scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;
    /**付款条件描述*/
    @TableField(value = "payment_clause_desc")
    @Schema(description = "付款条件描述")
    @SrmLength(max = 1000,scopeTitle = "付款条件描述",scopeI18key = "i18n_field_paymentClauseDesc")
    private String paymentClauseDesc;
    /**税码*/
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
    private String taxCode;
    /**税率*/
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 12,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
    private java.math.BigDecimal taxRate;
    /**作废人*/
    @TableField(value = "cancellation_sub_account")
    @Schema(description = "作废人")
    @SrmLength(max = 50,scopeTitle = "作废人",scopeI18key = "i18n_field_cancellationSubAccount")
    private String cancellationSubAccount;
    /**作废人名称*/
    @TableField(value = "cancellation_name")
    @Schema(description = "作废人名称")
    @SrmLength(max = 100,scopeTitle = "作废人名称",scopeI18key = "i18n_field_cancellationName")
    private String cancellationName;
    /**作废时间*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "cancellation_time")
    @Schema(description = "作废时间")
    private Date cancellationTime;
    /**作废标识*/
    @TableField(value = "is_cancellation")
    @Schema(description = "作废标识:0：未作废、1：已作废")
    @Dict("srmReconciliationCancellationSign")
    @SrmLength(max = 100,scopeTitle = "作废标识",scopeI18key = "i18n_field_cancellation")
    private String cancellation;
    /**币别*/
    @TableField(value = "currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100,scopeTitle = "币别",scopeI18key = "i18n_field_currency")
    private String currency;
    /**汇率*/
    @TableField(value = "exchange_rate")
    @Schema(description = "汇率")
    @SrmLength(max = 12,scopeTitle = "汇率",scopeI18key = "i18n_title_exchangeRate")
    private java.math.BigDecimal exchangeRate;
    /**付款方式*/
    @TableField(value = "pay_way")
    @Schema(description = "付款方式")
    @Dict("paymentMethod")
    @SrmLength(max = 100,scopeTitle = "付款方式",scopeI18key = "i18n_field_paymentWay")
    private String payWay;
    /**付款周期(天)*/
    @TableField(value = "pay_cycle")
    @Schema(description = "付款周期（天）")
    @SrmLength(max = 100,scopeTitle = "付款周期",scopeI18key = "i18n_field_paymentCycle")
    private String payCycle;
    /**采购方负责人*/
    @TableField(value = "purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100,scopeTitle = "采购方负责人",scopeI18key = "i18n_field_nRCBFL_b8135c43")
    private String purchasePrincipal;
    /**销售方负责人*/
    @TableField(value = "sale_principal")
    @Schema(description = "销售负责人")
    @SrmLength(max = 100,scopeTitle = "销售负责人",scopeI18key = "i18n_field_salePrincipal")
    private String salePrincipal;
    /**付款基准日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "payment_benchmark_date")
    @Schema(description = "付款基准日期")
    private Date paymentBenchmarkDate;
    /**付款到期日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "payment_expiredate")
    @Schema(description = "付款到期日期")
    private Date paymentExpiredate;
    /**确认函使用标识*/
    @TableField(value = "confirm_status")
    @Schema(description = "确认函使用标识(1 已确认, 0 未确认)")
    @SrmLength(max = 100,scopeTitle = "确认函使用标识",scopeI18key = "i18n_field_RLxKjBK_9972102f")
    private String confirmStatus;
    /**确认函编号*/
    @TableField(value = "confirm_number")
    @Schema(description = "确认函编号")
    @SrmLength(max = 100,scopeTitle = "确认函编号",scopeI18key = "i18n_field_RLxAy_e1d031a8")
    private String confirmNumber;
    /**采购备注*/
    @TableField(value = "purchase_remark")
    @Schema(description = "采购备注")
    @SrmLength(max = 1000,scopeTitle = "采购方备注",scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;
    /**销售备注*/
    @TableField(value = "sale_remark")
    @Schema(description = "销售备注")
    @SrmLength(max = 1000,scopeTitle = "销售方备注",scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;
    /**是否需要协同*/
    @TableField(value = "is_need_coordination")
    @Schema(description = "是否需要协同")
    @SrmLength(max = 100,scopeTitle = "是否需要协同",scopeI18key = "i18n_field_KQTPMe_47039135")
    private String needCoordination;
    /**模板编号*/
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
    /**版本*/
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100,scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;
    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**extendfields*/
    @TableField(value = "extendFields")
    @Schema(description = "extendfields")
    private String extendfields;
    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    private String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    private String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;
    /**模板账号 templateAccount*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50,scopeTitle = "模板账号",scopeI18key = "i18n_title_templateNumber")
    private String templateAccount;
    /**本位币 chargeCurrency*/
    @TableField(value = "charge_currency")
    @Schema(description = "本位币")
    @Dict("srmCurrency")
    @SrmLength(max = 100,scopeTitle = "本位币",scopeI18key = "i18n_field_localCurrency")
    private String chargeCurrency;
    /**是否需要协作 is_teamwork*/
    @TableField(value = "is_teamwork")
    @Schema(description = "isTeamwork")
    @Dict("srmSupplierCoordinationWay")
    @SrmLength(max = 100,scopeTitle = "是否需要协作",scopeI18key = "i18n_field_KQTPMk_47038c85")
    private String isTeamwork;

    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    /**
     * 单据状态：
     * 0新建，
     * 1发布中，
     * 2待采购确认，
     * 3待供应商确认，
     * 4采购拒绝，
     * 5供应商拒绝，
     * 6待开票，
     * 7无需开票，
     * 8发票待确认，
     * 9发票已退回，
     * 10发票已确认，
     * 11已作废
     */
    @Schema(description = "单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废")
    @TableField(value = "status")
    @Dict("reconciliationBillStatus")
    @SrmLength(max = 100,scopeTitle = "单据状态",scopeI18key = "i18n_field_standardStatus")
    private String status;
    /**供应商公司代码*/
    @TableField(value = "to_company")
    @Schema(description = "供应商公司代码")
    @SrmLength(max = 50)
    private String toCompany;

    /**
     * 拒绝原因
     */
    @TableField(value = "reject_reason")
    @Schema(description = "拒绝原因")
    private String rejectReason;

    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100,scopeTitle = "来源单号",scopeI18key = "i18n_field_systemType")
    private String sourceNumber;

    /**是否已排款*/
    @TableField(value = "is_payment_plan")
    @Schema(description = "是否已排款")
    @Dict("yn")
    @SrmLength(max = 100,scopeTitle = "是否已排款",scopeI18key = "i18n_field_KQIAV_c7a14c27")
    private String paymentPlan;
    /**是否已建付款申请*/
    @TableField(value = "is_payment_apply")
    @Schema(description = "是否已建付款申请")
    @Dict("yn")
    @SrmLength(max = 100,scopeTitle = "是否已建付款申请",scopeI18key = "i18n_field_KQIIBVUV_df5984e9")
    private String paymentApply;

}
