/*
 * Maps one row of the sale_reconciliation table, the supplier-side header of a reconciliation
 * statement, onto a plain bean that MyBatis-Plus reads and writes. The fields cover the parties'
 * accounts, several independent status codes, period and voucher dates, a chain of stored money
 * totals, payment terms, template data and numbered fbk extension columns. The class holds no
 * logic. Callers fill and read the fields, and project annotations attach dictionary lookups and
 * length limits. Jackson and Spring apply the date patterns when the bean crosses HTTP. No field
 * has an initializer, so every value, amounts included, is null until something sets it.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. With chain = true each setter
 * returns this, so calls can be strung together, as in new
 * SaleReconciliation().setStatus("0").setCurrency(code). The table name binds the class to
 * sale_reconciliation, and every field becomes a column except the one marked exist = false.
 */
@Data
@Accessors(chain = true)
@TableName("sale_reconciliation")
@ApiModel(value = "sale_reconciliation对象", description = "销售对账头")
public class SaleReconciliation extends BaseEntity {

    /**
     * Java serialization compares this fixed value when reading a stream back, so keeping it at 1
     * lets bytes written earlier still load after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * SrmLength pairs a max with a title and an i18n key for the same field, and that trio recurs
     * on most columns below. Here the cap is 50.
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    @ApiModelProperty(value = "业务账号(采购账号)", position = 3)
    @TableField("bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    @ApiModelProperty(value = "采购ELS号", position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;
    /**
     * This is the only field in the class marked KeyWord.
     */
    @ApiModelProperty(value = "对账单号", position = 5)
    @TableField("reconciliation_number")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;
    @ApiModelProperty(value = "数据创建方ELS账号", position = 6)
    @TableField("create_account")
    @SrmLength(max = 50, scopeTitle = "数据创建方ELS账号", scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
    private String createAccount;
    @ApiModelProperty(value = "采购商名称", position = 7)
    @TableField("purchase_name")
    @SrmLength(max = 100, scopeTitle = "采购商名称", scopeI18key = "i18n_field_purchaseName")
    private String purchaseName;
    @ApiModelProperty(value = "供应商名称", position = 8)
    @TableField("supplier_name")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
    private String supplierName;
    /**
     * This purchaser-driven status uses the documented codes 0 to 4. It is separate from
     * saleRecAffirmStatus, which mirrors it for the supplier, and from status, which uses codes 0
     * to 11. It shares its scopeTitle and scopeI18key with status, so messages for either field
     * show the same label.
     */
    @ApiModelProperty(value = "单据状态((对账单状态(采购员确认发送对账清单的状态（新建=0, 待供应商确认=1，供应商已确认=2，供应商已拒绝=3, 已作废=4）))", position = 9)
    @TableField("reconciliation_status")
    @Dict(dicCode = "srmReconciliationStatus")
    @SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
    private String reconciliationStatus;
    /**
     * The status is held as the string "0" or "1", not as a boolean. The dictionary code
     * hookStatus supplies the display text.
     */
    @ApiModelProperty(value = "勾稽确认状态(0-未确认；1-已确认)", position = 8)
    @TableField("hook_status")
    @Dict(dicCode = "hookStatus")
    @SrmLength(max = 100, scopeTitle = "勾稽确认状态", scopeI18key = "i18n_field_RtRLzE_9239ef00")
    private String hookStatus;
    /**
     * The value is date-only and always rendered in GMT+8. An instant at 17:00 UTC is already
     * 01:00 the next day in GMT+8, so JSON shows the following calendar day for it.
     */
    @ApiModelProperty(value = "对账开始日期", position = 10)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("begin_date")
    private Date beginDate;
    @ApiModelProperty(value = "对账结束日期", position = 11)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("end_date")
    private Date endDate;
    /**
     * Here dicCode is not a plain dictionary code but a condition over purchase_organization_info,
     * with this field's own value substituted for ${company}. The display text joins code and
     * name, so org code C01 with name Main shows as C01_Main.
     */
    @ApiModelProperty(value = "公司代码", position = 12)
    @TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;
    /**
     * This works like company, except that the condition filters on org_category_code
     * 'purchaseOrganization' and the placeholder takes this field's value.
     */
    @ApiModelProperty(value = "采购组织", position = 13)
    @TableField("purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;
    @ApiModelProperty(value = "供应商ERP编码", position = 14)
    @TableField("supplier_code")
    @SrmLength(max = 100, scopeTitle = "供应商ERP编码", scopeI18key = "i18n_field_supplierCode")
    private String supplierCode;
    /**
     * This send flag belongs to the purchaser. saleRecSendStatus keeps the supplier's own send
     * flag with the same srmSendStatus dictionary.
     */
    @ApiModelProperty(value = "发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)", position = 15)
    @TableField("send_status")
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100, scopeTitle = "发布状态", scopeI18key = "i18n_title_publishStatus")
    private String sendStatus;
    /**
     * This and the two invoice totals after it are stored sums of invoice detail lines. Nothing
     * here recomputes them, so they change only when a caller sets them.
     */
    @ApiModelProperty(value = "总发票金额(发票明细table中行发票金额的加总)", position = 16)
    @TableField("total_invoice_amount")
    @SrmLength(max = 12, scopeTitle = "总发票金额", scopeI18key = "i18n_field_totalInvoiceAmount")
    private BigDecimal totalInvoiceAmount;
    @ApiModelProperty(value = "发票未税总金额(发票明细中未税金额的加总)", position = 15)
    @TableField("not_include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票未税总金额", scopeI18key = "i18n_field_hPLfkHf_e7c37e6c")
    private BigDecimal notIncludeTaxAmount;
    @ApiModelProperty(value = "发票总税额(发票明细中税额的加总)", position = 15)
    @TableField("tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票总税额", scopeI18key = "i18n_field_hPkff_d5c8ceb3")
    private BigDecimal taxAmount;

    /**
     * This total is receipt vouchers minus return vouchers. It can be negative: receipts of 500
     * against returns of 700 give -200.
     */
    @ApiModelProperty(value = "收货含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)", position = 17)
    @TableField("delivery_include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "收货含税总金额", scopeI18key = "i18n_field_deliveryIncludeTaxAmount")
    private BigDecimal deliveryIncludeTaxAmount;
    /**
     * This feeds shouldInvoiceAmount as an addition.
     */
    @ApiModelProperty(value = "附加费用总金额(附加费用table金额加总)", position = 18)
    @TableField("additional_changes_amount")
    @SrmLength(max = 12, scopeTitle = "附加费用总金额", scopeI18key = "i18n_field_additionalChangesAmount")
    private BigDecimal additionalChangesAmount;
    /**
     * This is the total of the deduction table. It splits into chargeAmount (account deductions)
     * and buckleTicketsAmount (invoice deductions).
     */
    @ApiModelProperty(value = "扣款总金额(扣款费用table金额加总)", position = 19)
    @TableField("charge_total_amount")
    @SrmLength(max = 12, scopeTitle = "扣款总金额", scopeI18key = "i18n_field_chargeTotalAmount")
    private BigDecimal chargeTotalAmount;
    /**
     * This is the documented second link of the amount chain: shouldInvoiceAmount minus
     * chargeAmount. Continuing the example under shouldInvoiceAmount, 1020 minus an account
     * deduction of 20 gives 1000.
     */
    @ApiModelProperty(value = "应付金额(应开票金额-账扣总金额) [以前叫'结算金额']", position = 20)
    @TableField("closing_amount")
    @SrmLength(max = 12, scopeTitle = "应付金额", scopeI18key = "i18n_dict_dBHf_2c3862b0")
    private BigDecimal closingAmount;
    /**
     * This is a yn dictionary flag. Per its description it decides whether a statement whose
     * amount is zero may be saved and sent, and is otherwise blocked.
     */
    @ApiModelProperty(value = "结算金额等于0是否保存（是,允许保存对账单发送给对方;否,不允许保存对账单）", position = 21)
    @TableField("is_save_for_zero")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "结算金额等于0是否保存", scopeI18key = "i18n_field_saveForZero")
    private String saveForZero;
    /**
     * This is the first link of the documented chain: deliveryIncludeTaxAmount plus
     * additionalChangesAmount minus buckleTicketsAmount. For example, 1000 plus 50 minus 30 gives
     * 1020. The value is stored, not derived here.
     */
    @ApiModelProperty(value = "应开票金额(收货含税总金额+附加费用-票扣总金额)", position = 22)
    @TableField("should_invoice_amount")
    @SrmLength(max = 12, scopeTitle = "应开票金额", scopeI18key = "i18n_field_shouldInvoiceAmount")
    private BigDecimal shouldInvoiceAmount;
    /**
     * This is subtracted from shouldInvoiceAmount to give closingAmount.
     */
    @ApiModelProperty(value = "账扣金额(扣款明细中账扣总金额)", position = 23)
    @TableField("charge_amount")
    @SrmLength(max = 12, scopeTitle = "账扣金额", scopeI18key = "i18n_field_chargeAmount")
    private BigDecimal chargeAmount;
    /**
     * This tracks how much of chargeAmount has already been turned into deductions in payment
     * details. It is kept apart from chargeAmount, so the difference is what is still pending.
     */
    @ApiModelProperty(value = "已账扣金额(付款明细中已生成账扣总金额)", position = 21)
    @TableField("already_charge_amount")
    @SrmLength(max = 12, scopeTitle = "已账扣金额", scopeI18key = "i18n_title_isAccountDeductionAmount")
    private BigDecimal alreadyChargeAmount;
    /**
     * This is subtracted inside shouldInvoiceAmount, before closingAmount is reached.
     */
    @ApiModelProperty(value = "票扣金额(扣款明细中票扣总金额)", position = 24)
    @TableField("buckle_tickets_amount")
    @SrmLength(max = 12, scopeTitle = "票扣金额", scopeI18key = "i18n_field_buckleTicketsAmount")
    private BigDecimal buckleTicketsAmount;
    /**
     * This is the third link: closingAmount minus writtenOffAmount. With closingAmount 1000 and
     * 200 of prepayment written off, it is 800.
     */
    @ApiModelProperty(value = "结算金额(应付金额--预付核销总额)", position = 22)
    @TableField("settlement_amount")
    @SrmLength(max = 12, scopeTitle = "结算金额", scopeI18key = "i18n_field_closingAmount")
    private BigDecimal settlementAmount;
    /**
     * This is the prepayment write-off total subtracted to give settlementAmount.
     */
    @ApiModelProperty(value = "预付核销总额(预付款核销中本次核销金额加总)", position = 22)
    @TableField("written_off_amount")
    @SrmLength(max = 12, scopeTitle = "预付核销总额", scopeI18key = "i18n_field_UBnXkf_ca86de5e")
    private BigDecimal writtenOffAmount;
    /**
     * This is written back after payment orders that reference the statement are paid. It is the
     * sum of their actual paid totals.
     */
    @ApiModelProperty(value = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)", position = 22)
    @TableField("paid_amount")
    @SrmLength(max = 12, scopeTitle = "已付金额", scopeI18key = "i18n_field_IBHf_2beebe92")
    private BigDecimal paidAmount;
    /**
     * This is the last link: settlementAmount minus paidAmount. With 800 settled and 300 paid, 500
     * remains.
     */
    @ApiModelProperty(value = "剩余未付金额(结算金额-已付金额)", position = 22)
    @TableField("remaining_un_paid_amount")
    @SrmLength(max = 12, scopeTitle = "剩余未付金额", scopeI18key = "i18n_field_bULBHf_2ed64c6a")
    private BigDecimal remainingUnPaidAmount;
    /**
     * Per its description, this requested but unpaid amount is already included in
     * remainingUnPaidAmount. In the example, a request of 200 is part of the remaining 500, not
     * subtracted from it again.
     */
    @ApiModelProperty(value = "已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)", position = 22)
    @TableField("payment_requested_amount")
    @SrmLength(max = 12, scopeTitle = "已申请付款金额", scopeI18key = "i18n_field_IUVBVHf_7d0a2268")
    private BigDecimal paymentRequestedAmount;
    /**
     * This has four documented states: unpaid, partly paid, paid off, and no payment needed. The
     * srmPaymentStatus dictionary supplies the stored codes.
     */
    @ApiModelProperty(value = "付款状态(未支付、部分支付、已付清、无需支付)", position = 10)
    @Dict(dicCode = "srmPaymentStatus")
    @TableField("payment_status")
    @SrmLength(max = 100, scopeTitle = "付款状态", scopeI18key = "i18n_field_paymentStatus")
    private String paymentStatus;
    /**
     * This is the purchaser's confirmation of the invoice data, with codes 0 (unconfirmed), 1
     * (confirmed) and 2 (returned).
     */
    @ApiModelProperty(value = "发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)", position = 25)
    @TableField("purchase_invoice_affirm_status")
    @Dict(dicCode = "srmInvoiceConfirmStatus")
    @SrmLength(max = 100, scopeTitle = "发票确认状态", scopeI18key = "i18n_field_purchaseInvoiceAffirmStatus")
    private String purchaseInvoiceAffirmStatus;
    @ApiModelProperty(value = "供应商发送对账清单的状态（已发送=1，未发送=0）", position = 26)
    @TableField("sale_rec_send_status")
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100, scopeTitle = "供应商发送对账清单的状态", scopeI18key = "i18n_field_RdXhdIeVtjzE_614465b5")
    private String saleRecSendStatus;
    /**
     * This is the supplier-side counterpart of reconciliationStatus. Codes 1 to 3 refer to the
     * purchaser's confirmation, not the supplier's.
     */
    @ApiModelProperty(value = "供应商确认发送对账清单的状态（0-新建，1-待采购确认，2-采购已确认，3-采购已拒绝，4-已作废）", position = 27)
    @TableField("sale_rec_affirm_status")
    @Dict(dicCode = "srmSaleReconciliationStatus")
    @SrmLength(max = 100, scopeTitle = "供应商确认发送对账清单的状态", scopeI18key = "i18n_field_RdXRLhdIeVtjzE_80d620bf")
    private String saleRecAffirmStatus;
    @ApiModelProperty(value = "供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)-----作废", position = 28)
    @TableField("sale_invoice_affirm_status")
    @SrmLength(max = 100, scopeTitle = "供应商确认发票状态", scopeI18key = "i18n_field_saleInvoiceAffirmStatus")
    private String saleInvoiceAffirmStatus;
    /**
     * The is_ prefix exists only on the column, so the Java property and its Lombok accessors read
     * invoiced. Several flags follow the same pattern, among them cancellation, saveForZero,
     * needCoordination, paymentPlan, paymentApply, vatInvoice and outInvoice.
     */
    @ApiModelProperty(value = "开票状态（已开票=1，未开票=0)", position = 29)
    @Dict(dicCode = "srmInvoicedStatus")
    @TableField("is_invoiced")
    @SrmLength(max = 100, scopeTitle = "是否开过发票", scopeI18key = "i18n_field_invoiced")
    private String invoiced;
    @ApiModelProperty(value = "供应商联系人电话", position = 30)
    @TableField("sale_principal_phone")
    @SrmLength(max = 100, scopeTitle = "供应商联系人电话", scopeI18key = "i18n_field_salePrincipalPhone")
    private String salePrincipalPhone;
    /**
     * Unlike the date-only fields, the voucher range keeps hours, minutes and seconds, both in
     * JSON and when Spring binds request parameters.
     */
    @ApiModelProperty(value = "凭证开始日期", position = 31)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("voucher_start_time")
    private Date voucherStartTime;
    @ApiModelProperty(value = "凭证结束日期", position = 32)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("voucher_end_time")
    private Date voucherEndTime;
    /**
     * Per its description this value is taken from the related order, and one statement carries a
     * single payment term.
     */
    @ApiModelProperty(value = "付款条件(取对应订单值,一个对账单只有一种付款条件)", position = 33)
    @Dict(dicCode = "paymentTerm")
    @TableField("payment_clause")
    @SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;
    @ApiModelProperty(value = "付款条件描述", position = 34)
    @TableField("payment_clause_desc")
    @SrmLength(max = 1000, scopeTitle = "付款条件描述", scopeI18key = "i18n_field_paymentClauseDesc")
    private String paymentClauseDesc;
    @ApiModelProperty(value = "税码", position = 35)
    @TableField("tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;
    /**
     * This is stored as a BigDecimal, and nothing here fixes its scale or whether it is a fraction
     * or a percentage.
     */
    @ApiModelProperty(value = "税率", position = 36)
    @TableField("tax_rate")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;
    @ApiModelProperty(value = "作废人", position = 37)
    @TableField("cancellation_sub_account")
    @SrmLength(max = 50, scopeTitle = "作废人", scopeI18key = "i18n_field_cancellationSubAccount")
    private String cancellationSubAccount;
    @ApiModelProperty(value = "作废人名称", position = 38)
    @TableField("cancellation_name")
    @SrmLength(max = 100, scopeTitle = "作废人名称", scopeI18key = "i18n_field_cancellationName")
    private String cancellationName;
    /**
     * This field, cancellationSubAccount and cancellationName describe the same cancellation
     * event, so they are normally set together.
     */
    @ApiModelProperty(value = "作废时间", position = 39)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("cancellation_time")
    private Date cancellationTime;
    /**
     * This flag uses 0 for not cancelled and 1 for cancelled, in its own dictionary. It is held
     * apart from the cancelled codes inside the status fields.
     */
    @ApiModelProperty(value = "作废标识:0：未作废、1：已作废", position = 40)
    @TableField("is_cancellation")
    @Dict(dicCode = "srmReconciliationCancellationSign")
    @SrmLength(max = 100, scopeTitle = "作废标识", scopeI18key = "i18n_field_cancellation")
    private String cancellation;

    /**
     * This and chargeCurrency below both use the srmCurrency dictionary. This one is the statement
     * currency, and chargeCurrency is labelled as the local currency.
     */
    @ApiModelProperty(value = "币别", position = 41)
    @TableField("currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;
    @ApiModelProperty(value = "汇率", position = 42)
    @TableField("exchange_rate")
    @SrmLength(max = 12, scopeTitle = "汇率", scopeI18key = "i18n_title_exchangeRate")
    private BigDecimal exchangeRate;
    @ApiModelProperty(value = "付款方式", position = 43)
    @Dict(dicCode = "paymentMethod")
    @TableField("pay_way")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;
    /**
     * The cycle is a count of days held as a String, so callers must parse it before any date
     * arithmetic.
     */
    @ApiModelProperty(value = "付款周期（天）", position = 44)
    @TableField("pay_cycle")
    @SrmLength(max = 100, scopeTitle = "付款周期", scopeI18key = "i18n_field_paymentCycle")
    private String payCycle;
    @ApiModelProperty(value = "采购负责人", position = 45)
    @TableField("purchase_principal")
    @SrmLength(max = 100, scopeTitle = "采购方负责人", scopeI18key = "i18n_field_nRCBFL_b8135c43")
    private String purchasePrincipal;
    @ApiModelProperty(value = "销售负责人", position = 46)
    @TableField("sale_principal")
    @SrmLength(max = 100, scopeTitle = "销售负责人", scopeI18key = "i18n_field_salePrincipal")
    private String salePrincipal;
    /**
     * This date and paymentExpiredate are date-only in GMT+8, like the reconciliation period.
     */
    @ApiModelProperty(value = "付款基准日期", position = 47)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("payment_benchmark_date")
    private Date paymentBenchmarkDate;
    @ApiModelProperty(value = "付款到期日期", position = 48)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("payment_expiredate")
    private Date paymentExpiredate;
    /**
     * This stays a plain string flag, 1 or 0, with no dictionary attached. confirmNumber below
     * holds the confirmation letter's number.
     */
    @ApiModelProperty(value = "确认函使用标识(1 已确认, 0 未确认)", position = 24)
    @TableField("confirm_status")
    @SrmLength(max = 100, scopeTitle = "确认函使用标识", scopeI18key = "i18n_field_RLxKjBK_9972102f")
    private String confirmStatus;
    @ApiModelProperty(value = "确认函编号", position = 24)
    @TableField("confirm_number")
    @SrmLength(max = 100, scopeTitle = "确认函编号", scopeI18key = "i18n_field_RLxAy_e1d031a8")
    private String confirmNumber;

    @ApiModelProperty(value = "采购备注", position = 49)
    @TableField("purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    @ApiModelProperty(value = "销售备注", position = 50)
    @TableField("sale_remark")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    /**
     * The column has the is_ prefix, while the property and its accessors are named
     * needCoordination.
     */
    @ApiModelProperty(value = "是否需要协同", position = 51)
    @TableField("is_need_coordination")
    @SrmLength(max = 100, scopeTitle = "是否需要协同", scopeI18key = "i18n_field_KQTPMe_47039135")
    private String needCoordination;

    @ApiModelProperty(value = "模板编号", position = 52)
    @TableField("template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
    @ApiModelProperty(value = "版本", position = 53)
    @TableField("template_version")
    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;

    @ApiModelProperty(value = "模板名称", position = 54)
    @TableField("template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;

    /**
     * The column name is given literally as extendFields, in camel case, not in the underscore
     * style of the others. No length limit is declared.
     */
    @ApiModelProperty(value = "extendfields", position = 55)
    @TableField("extendFields")
    private String extendfields;

    /**
     * The numbered fbk fields are generic String slots, each capped at 100 characters. fbk16 and
     * fbk17 below declare no SrmLength.
     */
    @ApiModelProperty(value = "fbk1", position = 56)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 57)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 58)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 59)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 60)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 61)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 62)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 63)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 64)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    @ApiModelProperty(value = "fbk10", position = 65)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    @ApiModelProperty(value = "fbk11", position = 66)
    @TableField("fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;
    @ApiModelProperty(value = "fbk12", position = 67)
    @TableField("fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;
    @ApiModelProperty(value = "fbk13", position = 68)
    @TableField("fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;
    @ApiModelProperty(value = "fbk14", position = 69)
    @TableField("fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;
    @ApiModelProperty(value = "fbk15", position = 70)
    @TableField("fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;
    @ApiModelProperty(value = "fbk16", position = 71)
    @TableField("fbk16")
    private String fbk16;
    @ApiModelProperty(value = "fbk17", position = 72)
    @TableField("fbk17")
    private String fbk17;
    @ApiModelProperty(value = "fbk18", position = 73)
    @TableField("fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;
    @ApiModelProperty(value = "fbk19", position = 74)
    @TableField("fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;
    @ApiModelProperty(value = "fbk20", position = 75)
    @TableField("fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**
     * This reuses the i18n key of templateNumber, so a length message for either field resolves to
     * the same text.
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_templateNumber")
    private String templateAccount;

    @ApiModelProperty(value = "本位币", position = 66)
    @TableField("charge_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "本位币", scopeI18key = "i18n_field_localCurrency")
    private String chargeCurrency;

    /**
     * This id and documentParentId carry no length limit or dictionary and are stored as given.
     */
    @ApiModelProperty(value = "联查id", position = 6)
    @TableField(value = "document_id")
    private String documentId;

    @ApiModelProperty(value = "父节点ID", position = 6)
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /**
     * Here the is prefix is part of the field name, so Lombok generates getIsTeamwork and
     * setIsTeamwork, unlike the is_ flags whose property drops the prefix.
     */
    @ApiModelProperty(value = "isTeamwork", position = 67)
    @TableField("is_teamwork")
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100, scopeTitle = "是否需要协作", scopeI18key = "i18n_field_KQTPMk_47038c85")
    private String isTeamwork;

    /**
     * exist = false keeps this out of every generated SQL statement. It is null after a load
     * unless a caller fills it.
     */
    @ApiModelProperty(value = "参与数量", position = 81)
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * This is the overall bill status with twelve documented codes, 0 to 11, in the
     * reconciliationBillStatus dictionary. It is stored alongside the older per-side statuses
     * above.
     */
    @ApiModelProperty(value = "单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废",  position = 72)
    @TableField("status")
    @Dict(dicCode = "reconciliationBillStatus")
    @SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
    private String status;

    /**
     * This looks up the supplier company with the same condition style as company, using
     * ${toCompany}. Its SrmLength gives only max 50, with no title or key.
     */
    @ApiModelProperty(value = "供应商公司代码", position = 12)
    @TableField("to_company")
    @Dict(dicCode = "org_code = '${toCompany}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 50)
    private String toCompany;

    /**
     * No length limit is declared for the rejection reason.
     */
    @ApiModelProperty(value = "拒绝原因", position = 72)
    @TableField("reject_reason")
    private String rejectReason;//拒绝原因

    @ApiModelProperty(value = "来源单号", position = 69)
    @TableField("source_number")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "i18n_field_systemType")
    private String sourceNumber;//来源单号

    /**
     * This is a yn flag showing whether payment has already been scheduled for the statement.
     */
    @ApiModelProperty(value = "是否已排款", position = 73)
    @TableField("is_payment_plan")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否已排款", scopeI18key = "i18n_field_KQIAV_c7a14c27")
    private String paymentPlan;//是否已排款

    @ApiModelProperty(value = "是否已建付款申请", position = 74)
    @TableField("is_payment_apply")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否已建付款申请", scopeI18key = "i18n_field_KQIIBVUV_df5984e9")
    private String paymentApply;//是否已建付款申请

    /**
     * This uses the isneedscan dictionary, not yn, so its stored codes follow that dictionary.
     */
    @ApiModelProperty(value = "是否专票", position = 103)
    @TableField("is_vat_invoice")
    @Dict(dicCode="isneedscan")
    private String vatInvoice;//是否专票

    @ApiModelProperty(value = "是否票外折", position = 104)
    @TableField("is_out_invoice")
    @Dict(dicCode="yn")
    private String outInvoice;//是否票外折

    @ApiModelProperty(value = "发起方", position = 105)
    @TableField("initiator")
    @Dict(dicCode="initiator")
    private String initiator;//发起方

    @ApiModelProperty(value = "发票类型", position = 106)
    @TableField("invoice_type")
    private String invoiceType;//发票类型

    /**
     * These two delivery totals carry no SrmLength, unlike the invoice-side untaxed and tax totals
     * above.
     */
    @ApiModelProperty(value = "未税总金额", position = 107)
    @TableField("delivery_tax_untaxed_price")
    private BigDecimal deliveryTaxUntaxedPrice;//未税总金额

    @ApiModelProperty(value = "总税额", position = 108)
    @TableField("delivery_tax_amount")
    private BigDecimal deliveryTaxAmount;//总税额

    /**
     * This uses its own discountInvoiceType dictionary, while invoiceType above has none.
     */
    @ApiModelProperty(value = "票折类型", position = 109)
    @TableField("discount_invoice_type")
    @Dict(dicCode = "discountInvoiceType")
    private String discountInvoiceType;//票折类型

    @ApiModelProperty(value = "红票信息号", position = 110)
    @TableField("return_invoice_info")
    private String returnInvoiceInfo;//红票信息号

    /**
     * This holds a rebate or return marker as a plain string, with no dictionary.
     */
    @ApiModelProperty(value = "返利/退货", position = 110)
    @TableField("reconciliation_type")
    private String reconciliationType;//返利/退货

    @ApiModelProperty(value = "采购物料编码", position = 14)
    @TableField("material_number")
    private String materialNumber;

    /**
     * With no TableField, MyBatis-Plus maps this by its name under the global naming rules. Lombok
     * names its accessors getIsPayment and setIsPayment.
     */
    private String isPayment;

    /**
     * Unlike the String fbk slots, this one is numeric. It has no TableField, so its column also
     * comes from the naming rules.
     */
    private java.math.BigDecimal fbk36;
}
