/*
 * Maps one row of the purchase_performance_reconciliation table onto a MyBatis-Plus entity that
 * also serves as the JSON and OpenAPI model for a performance reconciliation statement. Each
 * persisted field names its column through @TableField, while the fields marked exist = false are
 * carried only in memory and must be filled in by whatever code loads or builds the entity. Status
 * flags are held as String codes, most tagged with @Dict, and money figures are BigDecimal totals
 * whose schema descriptions say how they are summed from detail tables; nothing here computes
 * them. Date fields are written by Jackson in GMT+8 at day or second precision, and
 * @DateTimeFormat lets Spring bind the same patterns from request parameters. Lombok @Data
 * supplies every accessor, so the class has no behaviour of its own beyond its annotations.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_performance_reconciliation")
@Tag(name = "purchase_performance_reconciliation对象", description = "履约对账管理")
public class PurchasePerformanceReconciliation extends BaseHeadEntity {
    /**
     * Pinning the serial version means that, when instances go through Java serialization, the JVM
     * does not derive an id from the class shape. Adding or removing fields here keeps the id at
     * 1L, so previously serialized instances still deserialize. Fields missing from the stream are
     * left at their Java defaults: null for these reference types.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * exist = false keeps this field out of every SQL statement MyBatis-Plus generates for the
     * entity, so it is never loaded from or saved to the table. It stays null until calling code
     * sets it, and as an Integer wrapper it can be null, so readers must check for null before
     * unboxing it.
     */
    @Schema(description = "参与数量")
    @TableField(exist = false)
    private Integer participateQuantity;

    /**联查id*/
    @Schema(description = "联查id")
    @TableField("document_id")
    private String documentId;
    /**父节点id*/
    @Schema(description = "父节点id")
    @TableField("document_parent_id")
    private String documentParentId;
    /**供应商ELS号*/
    @Schema(description = "供应商ELS号")
    @TableField("to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;
    /**对账单号*/
    @Schema(description = "对账单号")
    @TableField("reconciliation_number")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_title_reconciliationNo")
    private String reconciliationNumber;
    /**数据创建方ELS账号*/
    @Schema(description = "数据创建方ELS账号")
    @TableField("create_account")
    @SrmLength(max = 50, scopeTitle = "数据创建方ELS账号", scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
    private String createAccount;
    /**采购商名称*/
    @Schema(description = "采购商名称")
    @TableField("purchase_name")
    @SrmLength(max = 100, scopeTitle = "采购商名称", scopeI18key = "i18n_field_purchaseName")
    private String purchaseName;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
    private String supplierName;
    /**单据状态((对账单状态(采购员确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）))*/
    @Schema(description = "单据状态((对账单状态(采购员确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）))")
    @TableField("reconciliation_status")
    @Dict("srmReconciliationStatus")
    @SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
    private String reconciliationStatus;
    /**勾稽确认状态(0-未确认；1-已确认)*/
    @TableField("hook_status")
    @Schema(description = "勾稽确认状态(0-未确认；1-已确认)")
    @Dict("hookStatus")
    @SrmLength(max = 100, scopeTitle = "勾稽确认状态", scopeI18key = "i18n_field_RtRLzE_9239ef00")
    private String hookStatus;
    /**对账开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "对账开始日期")
    @TableField("begin_date")
    private java.util.Date beginDate;
    /**对账结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "对账结束日期")
    @TableField("end_date")
    private java.util.Date endDate;
    /**公司代码*/
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;
    /**采购组织*/
    @Schema(description = "采购组织")
    @TableField("purchase_org")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;
    /**供应商ERP编码*/
    @Schema(description = "供应商ERP编码")
    @TableField("supplier_code")
    @SrmLength(max = 100, scopeTitle = "供应商ERP编码", scopeI18key = "i18n_field_supplierCode")
    private String supplierCode;
    /**发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)*/
    @Schema(description = "发布状态(采购员发送对账清单的状态（已发送=1，未发送=0）)")
    @TableField("send_status")
    @Dict("srmSendStatus")
    @SrmLength(max = 100, scopeTitle = "审批状态", scopeI18key = "i18n_field_auditStatus")
    private String sendStatus;
    /**总发票金额*/
    @Schema(description = "总发票金额(发票明细table中行发票金额的加总)")
    @TableField("total_invoice_amount")
    @SrmLength(max = 12, scopeTitle = "总发票金额", scopeI18key = "i18n_field_totalInvoiceAmount")
    private java.math.BigDecimal totalInvoiceAmount;

    /**发票未税总金额*/
    @TableField("not_include_tax_amount")
    @Schema(description = "发票未税总金额(发票明细中未税金额的加总)")
    @SrmLength(max = 12, scopeTitle = "发票未税总金额", scopeI18key = "i18n_field_hPLfkHf_e7c37e6c")
    private java.math.BigDecimal notIncludeTaxAmount;

    /**发票总税额*/
    @TableField("tax_amount")
    @Schema(description = "发票总税额(发票明细中税额的加总)")
    @SrmLength(max = 12, scopeTitle = "发票总税额", scopeI18key = "i18n_field_hPkff_d5c8ceb3")
    private java.math.BigDecimal taxAmount;

    /**履约单含税总金额*/
    @Schema(description = "履约单含税总金额(对账明细的金额加总:收货凭证金额总和-退货凭证金额总和)")
    @TableField("performance_include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "履约单含税总金额", scopeI18key = "i18n_field_IZtxfkHf_94be2430")
    private java.math.BigDecimal performanceIncludeTaxAmount;
    /**验收单含税总金额*/
    @Schema(description = "验收单含税总金额(验收单table金额加总)")
    @TableField("acceptance_include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "验收单含税总金额", scopeI18key = "i18n_field_OltxfkHf_5066b6b9")
    private java.math.BigDecimal acceptanceIncludeTaxAmount;
    /**扣款总金额*/
    @Schema(description = "扣款总金额(扣款费用table金额加总)")
    @TableField("charge_total_amount")
    @SrmLength(max = 12, scopeTitle = "扣款总金额", scopeI18key = "i18n_field_chargeTotalAmount")
    private java.math.BigDecimal chargeTotalAmount;
    /**结算金额*/
    @Schema(description = "结算金额(应开票金额-账扣总金额)")
    @TableField("closing_amount")
    @SrmLength(max = 12, scopeTitle = "结算金额", scopeI18key = "i18n_field_closingAmount")
    private java.math.BigDecimal closingAmount;
    /**结算金额等于0是否保存（是,允许保存对账单发送给对方;否,不允许保存对账单）*/
    @Schema(description = "结算金额等于0是否保存（是,允许保存对账单发送给对方;否,不允许保存对账单）")
    @TableField("is_save_for_zero")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "结算金额等于0是否保存", scopeI18key = "i18n_field_saveForZero")
    private String saveForZero;
    /**应开票金额*/
    @Schema(description = "应开票金额(收货含税总金额+附加费用-票扣总金额)")
    @TableField("should_invoice_amount")
    @SrmLength(max = 12, scopeTitle = "应开票金额", scopeI18key = "i18n_field_shouldInvoiceAmount")
    private java.math.BigDecimal shouldInvoiceAmount;
    /**账扣金额*/
    @Schema(description = "账扣金额(扣款明细中账扣总金额)")
    @TableField("charge_amount")
    @SrmLength(max = 12, scopeTitle = "账扣金额", scopeI18key = "i18n_field_chargeAmount")
    private java.math.BigDecimal chargeAmount;
    /**已账扣金额*/
    @Schema(description = "已账扣金额")
    @TableField("already_charge_amount")
    @SrmLength(max = 12, scopeTitle = "已账扣金额", scopeI18key = "i18n_title_isAccountDeductionAmount")
    private java.math.BigDecimal alreadyChargeAmount;
    /**票扣金额*/
    @Schema(description = "票扣金额(扣款明细中票扣总金额)")
    @TableField("buckle_tickets_amount")
    @SrmLength(max = 12, scopeTitle = "票扣金额", scopeI18key = "i18n_field_buckleTicketsAmount")
    private java.math.BigDecimal buckleTicketsAmount;

    /**
     * Per its schema description, this is the amount payable less the prepaid write-off total held
     * in writtenOffAmount. For example, 1,000.00 payable with 300.00 written off gives 700.00. It
     * reuses the same scopeTitle and i18n key as closingAmount, so a length failure on either
     * field shows the same label, and the field name is the only way to tell them apart. Neither
     * this value nor closingAmount is derived in this class; whoever fills the other amounts must
     * also keep this one consistent.
     */
    @TableField("settlement_amount")
    @Schema(description = "结算金额(应付金额--预付核销总额)")
    @SrmLength(max = 12, scopeTitle = "结算金额", scopeI18key = "i18n_field_closingAmount")
    private java.math.BigDecimal settlementAmount;

    /**预付核销总额*/
    @TableField("written_off_amount")
    @Schema(description = "预付核销总额(预付款核销中本次核销金额加总)")
    @SrmLength(max = 12, scopeTitle = "预付核销总额", scopeI18key = "i18n_field_UBnXkf_ca86de5e")
    private java.math.BigDecimal writtenOffAmount;

    /**已付金额*/
    @TableField("paid_amount")
    @Schema(description = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)")
    @SrmLength(max = 12, scopeTitle = "已付金额", scopeI18key = "i18n_field_IBHf_2beebe92")
    private java.math.BigDecimal paidAmount;

    /**剩余未付金额*/
    @TableField("remaining_un_paid_amount")
    @Schema(description = "剩余未付金额(结算金额-已付金额)")
    @SrmLength(max = 12, scopeTitle = "剩余未付金额", scopeI18key = "i18n_field_bULBHf_2ed64c6a")
    private java.math.BigDecimal remainingUnPaidAmount;

    /**已申请付款金额*/
    @TableField("payment_requested_amount")
    @Schema(description = "已申请付款金额(付款申请总额，对账单被付款单引用，付款单未支付，此部分金额包含在剩余未付金额里)")
    @SrmLength(max = 12, scopeTitle = "已申请付款金额", scopeI18key = "i18n_field_IUVBVHf_7d0a2268")
    private java.math.BigDecimal paymentRequestedAmount;

    /**付款状态*/
    @TableField("payment_status")
    @Schema(description = "付款状态(未支付、部分支付、已付清、无需支付)")
    @Dict("srmPaymentStatus")
    @SrmLength(max = 100, scopeTitle = "付款状态", scopeI18key = "i18n_field_paymentStatus")
    private String paymentStatus;

    /**发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)*/
    @Schema(description = "发票确认状态(采购员确认对账发票信息无误（未确认=0，已确认=1，已退回=2）)")
    @TableField("purchase_invoice_affirm_status")
    @Dict("srmInvoiceConfirmStatus")
    @SrmLength(max = 100, scopeTitle = "发票确认状态", scopeI18key = "i18n_field_purchaseInvoiceAffirmStatus")
    private String purchaseInvoiceAffirmStatus;
    /**供应商发送对账清单的状态（已发送=1，未发送=0）*/
    @Schema(description = "供应商发送对账清单的状态（已发送=1，未发送=0）")
    @TableField("sale_rec_send_status")
    @Dict("srmSendStatus")
    @SrmLength(max = 100, scopeTitle = "供应商发送对账清单的状态", scopeI18key = "i18n_field_RdXhdIeVtjzE_614465b5")
    private String saleRecSendStatus;
    /**供应商确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）*/
    @Schema(description = "供应商确认发送对账清单的状态（未确认=0，已确认=1，已拒绝=2,已作废=3）")
    @TableField("sale_rec_affirm_status")
    @Dict("srmSaleReconciliationStatus")
    @SrmLength(max = 100, scopeTitle = "供应商确认发送对账清单的状态", scopeI18key = "i18n_field_RdXRLhdIeVtjzE_80d620bf")
    private String saleRecAffirmStatus;
    /**供应商确认发票状态（供应商确认对账发票信息无误（未确认=0，已确认=1））-----作废*/
    @Schema(description = "供应商确认发票状态(供应商确认对账发票信息无误（未确认=0，已确认=1）)-----作废")
    @TableField("sale_invoice_affirm_status")
    @SrmLength(max = 100, scopeTitle = "供应商确认发票状态", scopeI18key = "i18n_field_saleInvoiceAffirmStatus")
    private String saleInvoiceAffirmStatus;
    /**是否开过发票状态（已开票=1，未开票=0）*/
    @Schema(description = "开票状态（已开票=1，未开票=0)")
    @TableField("is_invoiced")
    @Dict("srmInvoicedStatus")
    @SrmLength(max = 100, scopeTitle = "是否开过发票", scopeI18key = "i18n_field_invoiced")
    private String invoiced;
    /**供应商联系人电话*/
    @Schema(description = "供应商联系人电话")
    @TableField("sale_principal_phone")
    @SrmLength(max = 100, scopeTitle = "供应商联系人电话", scopeI18key = "i18n_field_salePrincipalPhone")
    private String salePrincipalPhone;
    /**凭证开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "凭证开始日期")
    @TableField("voucher_start_time")
    private java.util.Date voucherStartTime;
    /**凭证结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "凭证结束日期")
    @TableField("voucher_end_time")
    private java.util.Date voucherEndTime;
    /**付款条件(取对应订单值,一个对账单只有一种付款条件)*/
    @Schema(description = "付款条件(取对应订单值,一个对账单只有一种付款条件)")
    @TableField("payment_clause")
    @Dict("paymentTerm")
    @SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;
    /**付款条件描述*/
    @Schema(description = "付款条件描述")
    @TableField("payment_clause_desc")
    @SrmLength(max = 1000, scopeTitle = "付款条件描述", scopeI18key = "i18n_field_paymentClauseDesc")
    private String paymentClauseDesc;
    /**税码*/
    @Schema(description = "税码")
    @TableField("tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;
    /**税率*/
    @Schema(description = "税率")
    @TableField("tax_rate")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private java.math.BigDecimal taxRate;
    /**作废人*/
    @Schema(description = "作废人")
    @TableField("cancellation_sub_account")
    @SrmLength(max = 50, scopeTitle = "作废人", scopeI18key = "i18n_field_cancellationSubAccount")
    private String cancellationSubAccount;
    /**作废人名称*/
    @Schema(description = "作废人名称")
    @TableField("cancellation_name")
    @SrmLength(max = 100, scopeTitle = "作废人名称", scopeI18key = "i18n_field_cancellationName")
    private String cancellationName;
    /**作废时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "作废时间")
    @TableField("cancellation_time")
    private java.util.Date cancellationTime;
    /**作废标识:0：未作废、1：已作废*/
    @Schema(description = "作废标识:0：未作废、1：已作废")
    @TableField("is_cancellation")
    @Dict("srmReconciliationCancellationSign")
    @SrmLength(max = 100, scopeTitle = "作废标识", scopeI18key = "i18n_field_cancellation")
    private String cancellation;
    /**币别*/
    @Schema(description = "币别")
    @TableField("currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;
    /**汇率*/
    @Schema(description = "汇率")
    @TableField("exchange_rate")
    @SrmLength(max = 12, scopeTitle = "汇率", scopeI18key = "i18n_title_exchangeRate")
    private java.math.BigDecimal exchangeRate;
    /**付款方式*/
    @Schema(description = "付款方式")
    @TableField("pay_way")
    @Dict("paymentMethod")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;
    /**付款周期（天）*/
    @Schema(description = "付款周期（天）")
    @TableField("pay_cycle")
    @SrmLength(max = 100, scopeTitle = "付款周期", scopeI18key = "i18n_field_paymentCycle")
    private String payCycle;
    /**采购负责人*/
    @Schema(description = "采购负责人")
    @TableField("purchase_principal")
    @SrmLength(max = 100, scopeTitle = "采购方负责人", scopeI18key = "i18n_field_nRCBFL_b8135c43")
    private String purchasePrincipal;

    /**销售负责人*/
    @Schema(description = "销售负责人")
    @TableField("sale_principal")
    @SrmLength(max = 100, scopeTitle = "销售负责人", scopeI18key = "i18n_field_salePrincipal")
    private String salePrincipal;

    /**付款基准日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "付款基准日期")
    @TableField("payment_benchmark_date")
    private java.util.Date paymentBenchmarkDate;
    /**付款到期日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "付款到期日期")
    @TableField("payment_expiredate")
    private java.util.Date paymentExpiredate;

    @TableField("confirm_status")
    @Schema(description ="确认函使用标识(1 已确认, 0 未确认)")
    @SrmLength(max = 100, scopeTitle = "确认函使用标识", scopeI18key = "i18n_field_RLxKjBK_9972102f")
    private String confirmStatus;

    /**
     * A plain String column with only a length rule and no dictionary mapping, holding the
     * confirmation letter's number as text. It is independent of confirmStatus at the field level:
     * nothing in this class requires one to be set when the other is.
     */
    @TableField("confirm_number")
    @Schema(description ="确认函编号")
    @SrmLength(max = 100, scopeTitle = "确认函编号", scopeI18key = "i18n_field_RLxAy_e1d031a8")
    private String confirmNumber;
    /**采购备注*/
    @Schema(description = "采购备注")
    @TableField("purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    /**销售备注*/
    @Schema(description = "销售备注")
    @TableField("sale_remark")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;
    /**是否需要协同(是,否)*/
    @Schema(description = "是否需要协同")
    @TableField("is_need_coordination")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否需要协同", scopeI18key = "i18n_field_KQTPMe_47039135")
    private String needCoordination;
    /**模板编号*/
    @Schema(description = "模板编号")
    @TableField("template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
    /**版本*/
    @Schema(description = "版本")
    @TableField("template_version")
    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;
    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**模板账号*/
    @Schema(description = "模板账号")
    @TableField("template_account")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_templateNumber")
    private String templateAccount;
    /**extendfields*/
    @Schema(description = "extendfields")
    @TableField("extendfields")
    private String extendfields;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    @Schema(description = "fbk11")
    @TableField("fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;
    /**fbk12*/
    @Schema(description = "fbk12")
    @TableField("fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;
    /**fbk13*/
    @Schema(description = "fbk13")
    @TableField("fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;
    /**fbk14*/
    @Schema(description = "fbk14")
    @TableField("fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;
    /**fbk15*/
    @Schema(description = "fbk15")
    @TableField("fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;
    /**fbk16*/
    @Schema(description = "fbk16")
    @TableField("fbk16")
    private String fbk16;
    /**fbk17*/
    @Schema(description = "fbk17")
    @TableField("fbk17")
    private String fbk17;
    /**fbk18*/
    @Schema(description = "fbk18")
    @TableField("fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;
    /**fbk19*/
    @Schema(description = "fbk19")
    @TableField("fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;
    /**fbk20*/
    @Schema(description = "fbk20")
    @TableField("fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**本位币*/
    @Schema(description = "本位币")
    @TableField("charge_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "本位币", scopeI18key = "i18n_field_localCurrency")
    private String chargeCurrency;

    /**来源id*/
    @Schema(description = "来源id")
    @TableField("source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**来源类型*/
    @Schema(description = "来源类型")
    @TableField("source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    /**来源系统*/
    @Schema(description = "来源系统")
    @TableField("source_system")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**回写状态: 0未推送，1已推送，2推送失败，3无需推送*/
    @Schema(description = "回写状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField("return_state")
    @Dict("returnState")
    @SrmLength(max = 100, scopeTitle = "回写状态", scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String returnState;

    /**接口返回信息*/
    @Schema(description = "接口返回信息")
    @TableField("interface_msg")
    @SrmLength(max = 1000, scopeTitle = "接口返回信息", scopeI18key = "i18n_field_yVvMVH_ea245996")
    private String interfaceMsg;

    /**
     * Lombok does not strip the "is" prefix from a non-boolean field, so the accessors are
     * getIsTeamwork and setIsTeamwork, and Jackson exposes the property as isTeamwork. This
     * differs from the other is_ columns, which map to fields without the prefix, such as
     * is_need_coordination to needCoordination. Renaming the field would change the JSON property
     * name that clients send and read.
     */
    @TableField("is_teamwork")
    @Schema(description = "isTeamwork")
    @Dict("srmSupplierCoordinationWay")
    @SrmLength(max = 100, scopeTitle = "是否需要协作", scopeI18key = "i18n_field_KQTPMk_47038c85")
    private String isTeamwork;

    @TableField(exist = false)
    @SrmLength(max = 12)
    private java.math.BigDecimal sourceUnPaidAmount;

    /**
     * Not persisted, so any paid figure held here is never stored automatically. To save it,
     * calling code has to copy it into a persisted column such as paidAmount itself.
     */
    @TableField(exist = false)
    @SrmLength(max = 12)
    private java.math.BigDecimal sourcePaidAmount;

    /**
     * A transient companion amount, with the same exist = false handling and a bare max-12 length
     * rule like the other source amount fields.
     */
    @TableField(exist = false)
    @SrmLength(max = 12)
    private java.math.BigDecimal sourcePaymentAmount;

    /**
     * A transient counterpart to the persisted closingAmount and settlementAmount. Reading this
     * entity back from the table always leaves this field null.
     */
    @TableField(exist = false)
    @SrmLength(max = 12)
    private java.math.BigDecimal sourceClosingAmount;
    /**
     * 单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废
     */
    @Schema(description = "单据状态：0新建，1发布中，2待采购确认，3待供应商确认，4采购拒绝，5供应商拒绝，6待开票，7无需开票，8发票待确认，9发票已退回，10发票已确认，11已作废")
    @TableField("status")
    @Dict("reconciliationBillStatus")
    @SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
    private String status;

    /**
     * The only persisted String column here with neither a length rule nor a dictionary, so the
     * annotations place no limit on the text stored.
     */
    @TableField("reject_reason")
    @Schema(description = "拒绝原因")
    private String rejectReason;


    /** 是否已排款 */
    @TableField("is_payment_plan")
    @Schema(description = "是否已排款")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否已排款", scopeI18key = "i18n_field_KQIAV_c7a14c27")
    private String paymentPlan;


    /** 是否已建付款申请 */
    @TableField("is_payment_apply")
    @Schema(description = "是否已建付款申请")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否已建付款申请", scopeI18key = "i18n_field_KQIIBVUV_df5984e9")
    private String paymentApply;
}
