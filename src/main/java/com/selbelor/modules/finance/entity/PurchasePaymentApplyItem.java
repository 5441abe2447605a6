/*
 * Describes one line of a purchase payment application as a MyBatis-Plus row of table
 * purchase_payment_apply_item. Each field is bound to its column by @TableField and shown in the
 * Swagger model by @ApiModelProperty. Lombok generates getters, setters that return this so calls
 * can be chained, toString, and equals/hashCode built only from the fields declared here, leaving
 * out those inherited from BaseEntity. Amounts are BigDecimal, so equality depends on scale: a
 * payAmount of 10.0 and one of 10.00 make two otherwise identical lines unequal. Code-valued
 * strings carry a @Dict dictionary code, most fields carry an @SrmLength limit with a title and
 * i18n key, and both Date fields are written to JSON as yyyy-MM-dd in GMT+8, which drops the time
 * of day.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: 采购申请付款行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("purchase_payment_apply_item")
@BusinessModuleItem(module = "paymentApply")
@ApiModel(value = "purchase_payment_apply_item对象", description = "采购申请付款行")
public class PurchasePaymentApplyItem extends BaseEntity {

    /**
     * Java serialization checks this value when it reads back a serialized instance, so changing
     * it makes instances written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id" ,scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "relationId", position = 3)
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * 付款申请单号
     */
    @TableField(value = "payment_apply_number")
    @ApiModelProperty(value = "付款申请单号", position = 4)
    @SrmLength(max = 100, scopeTitle = "付款申请单号" ,scopeI18key = "i18n_field_paymentApplyNumber")
    private String paymentApplyNumber;

    /**
     * 申请行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "申请行号", position = 5)
    @SrmLength(max = 100, scopeTitle = "申请行号" ,scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;

    /**
     * 来源系统(OA，ERP，SAP等)
     */
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统(OA，ERP，SAP等)", position = 6)
    @Dict(dicCode = "srmPaymentApplySourceSystem")
    @SrmLength(max = 100, scopeTitle = "来源系统" ,scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**
     * 来源类型(采购订单，合同，对账等)
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型(采购订单，合同，对账等)", position = 7)
    @Dict(dicCode = "srmPaymentApplyCreateSource")
    @SrmLength(max = 100, scopeTitle = "来源类型" ,scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 8)
    @SrmLength(max = 100, scopeTitle = "来源单号" ,scopeI18key = "i18n_title_sourceOrderNumber")
    private String sourceNumber;

    /**
     * 来源单id
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源单id", position = 9)
    @SrmLength(max = 50, scopeTitle = "来源id" ,scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * 来源单已付金额
     */
    @TableField(value = "source_paid_amount")
    @ApiModelProperty(value = "来源单已付金额", position = 9)
    @SrmLength(max = 12, scopeTitle = "来源单已付金额" ,scopeI18key = "i18n_field_wjtIBHf_edb6127c")
    private BigDecimal sourcePaidAmount;

    /**
     * 预付核销金额
     */
    @TableField(value = "pre_written_off_amount")
    @ApiModelProperty(value = "预付核销金额", position = 9)
    @SrmLength(max = 12, scopeTitle = "预付核销金额" ,scopeI18key = "i18n_field_UBnXHf_ca8cdf88")
    private BigDecimal preWrittenOffAmount;

    /**
     * 结算金额
     */
    @TableField(value = "closing_amount")
    @ApiModelProperty(value = "结算金额", position = 9)
    @SrmLength(max = 12, scopeTitle = "结算金额" ,scopeI18key = "i18n_field_closingAmount")
    private BigDecimal closingAmount;

    /**
     * 实付金额
     */
    @TableField(value = "pay_amount")
    @ApiModelProperty(value = "实付金额", position = 9)
    @SrmLength(max = 12, scopeTitle = "实付金额" ,scopeI18key = "i18n_field_KBHf_2adfd166")
    private BigDecimal payAmount;

    /**
     * 付款单未付含税金额
     */
    @TableField(value = "un_pay_include_tax_amount")
    @ApiModelProperty(value = "付款单未付含税金额", position = 9)
    @SrmLength(max = 12, scopeTitle = "付款单未付含税金额" ,scopeI18key = "i18n_field_BVtLBxfHf_f98196cc")
    private BigDecimal unPayIncludeTaxAmount;

    /**
     * 发票类型
     */
    @TableField(value = "invoice_type")
    @ApiModelProperty(value = "发票类型", position = 10)
    @Dict(dicCode = "srmInvoiceType")
    @SrmLength(max = 100, scopeTitle = "发票类型" ,scopeI18key = "i18n_field_invoiceType")
    private String invoiceType;

    /**
     * 发票号
     */
    @TableField(value = "invoice_number")
    @ApiModelProperty(value = "发票号", position = 11)
    @SrmLength(max = 100, scopeTitle = "发票号" ,scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;

    /**
     * Stored in invoice_code, a column separate from both invoice_number (invoiceNumber) and
     * invoice_no (invoiceNo); nothing in this class keeps the three consistent, so any code that
     * fills one must set the others itself.
     */
    @ApiModelProperty(value = "发票代码", position = 50)
    @TableField(value = "invoice_code")
    @SrmLength(max = 100, scopeTitle = "发票代码" ,scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;

    /**
     * Has its own invoice_no column and, like invoiceCode, no Javadoc, so the Swagger text is its
     * only label; with chained setters both can be filled in one expression, e.g.
     * item.setInvoiceCode(c).setInvoiceNo(n) returns the same item.
     */
    @ApiModelProperty(value = "发票号码", position = 51)
    @TableField(value = "invoice_no")
    @SrmLength(max = 100, scopeTitle = "发票号码" ,scopeI18key = "i18n_field_invoiceNo")
    private String invoiceNo;

    /**
     * 财务费用类型(技术费，劳务费等)
     */
    @TableField(value = "finance_cost_type")
    @ApiModelProperty(value = "财务费用类型(技术费，劳务费等)", position = 12)
    @Dict(dicCode = "srmFinanceCostType")
    @SrmLength(max = 100, scopeTitle = "财务费用类型" ,scopeI18key = "i18n_field_financeCostType")
    private String financeCostType;

    /**
     * 成本中心
     */
    @TableField(value = "cost_center")
    @ApiModelProperty(value = "成本中心", position = 13)
    @SrmLength(max = 100, scopeTitle = "成本中心" ,scopeI18key = "i18n_field_costCenterName")
    private String costCenter;

    /**
     * 应付含税金额
     */
    @TableField(value = "should_tax_amount")
    @ApiModelProperty(value = "应付含税金额", position = 14)
    @SrmLength(max = 12, scopeTitle = "应付含税金额" ,scopeI18key = "i18n_field_shouldTaxAmount")
    private BigDecimal shouldTaxAmount;

    /**
     * 应付不含税金额
     */
    @TableField(value = "should_no_tax_amount")
    @ApiModelProperty(value = "应付不含税金额", position = 15)
    @SrmLength(max = 12, scopeTitle = "应付不含税金额" ,scopeI18key = "i18n_field_shouldNoTaxAmount")
    private BigDecimal shouldNoTaxAmount;

    /**
     * 应付税额
     */
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "应付税额", position = 16)
    @SrmLength(max = 12, scopeTitle = "应付税额" ,scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;

    /**
     * 付款方式
     */
    @TableField(value = "pay_way")
    @ApiModelProperty(value = "付款方式", position = 17)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100, scopeTitle = "付款方式" ,scopeI18key = "i18n_field_paymentWay")
    private String payWay;

    /**
     * 付款条件
     */
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件", position = 18)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100, scopeTitle = "付款条件" ,scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;

    /**
     * 付款基准日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "payment_benchmark_date")
    @ApiModelProperty(value = "付款基准日期", position = 19)
    private Date paymentBenchmarkDate;

    /**
     * 推送状态
     */
    @TableField(value = "is_push")
    @ApiModelProperty(value = "推送状态", position = 20)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "推送状态" ,scopeI18key = "i18n_field_YdzE_2f77f324")
    private String push;

    /**
     * 对方系统付款申请单号
     */
    @TableField(value = "peer_system_number")
    @ApiModelProperty(value = "对方系统付款申请单号", position = 21)
    @SrmLength(max = 100, scopeTitle = "对方系统付款申请单号" ,scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 22)
    @SrmLength(max = 100, scopeTitle = "税码" ,scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 23)
    @SrmLength(max = 12, scopeTitle = "税率" ,scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;

    /**
     * 比例
     */
    @TableField(value = "proportion")
    @ApiModelProperty(value = "比例", position = 24)
    @SrmLength(max = 11, scopeTitle = "比例" ,scopeI18key = "i18n_field_proportion")
    private Integer proportion;

    /**
     * 是否存在发票
     */
    @TableField(value = "is_exist_invoice")
    @ApiModelProperty(value = "是否存在发票", position = 25)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否存在发票" ,scopeI18key = "i18n_field_existInvoice")
    private String existInvoice;

    /**
     * 申请金额(含税)
     */
    @TableField(value = "apply_amount")
    @ApiModelProperty(value = "申请金额(含税)", position = 26)
    @SrmLength(max = 12, scopeTitle = "申请金额(含税)" ,scopeI18key = "i18n_field_applyAmount")
    private BigDecimal applyAmount;

    /**
     * 申请金额(不含税)
     */
    @TableField(value = "apply_no_tax_amount")
    @ApiModelProperty(value = "申请金额(不含税)", position = 27)
    @SrmLength(max = 12, scopeTitle = "申请金额(不含税)" ,scopeI18key = "i18n_field_applyNoTaxAmount")
    private BigDecimal applyNoTaxAmount;

    /**
     * 申请税额
     */
    @TableField(value = "apply_tax_amount")
    @ApiModelProperty(value = "申请税额", position = 28)
    @SrmLength(max = 12, scopeTitle = "申请税额" ,scopeI18key = "i18n_field_applyTaxAmount")
    private BigDecimal applyTaxAmount;

    /**
     * 行项目已申请金额(含税)
     */
    @TableField(value = "item_payment_amount")
    @ApiModelProperty(value = "行项目已申请金额(含税)", position = 29)
    @SrmLength(max = 12, scopeTitle = "行项目已申请金额(含税)" ,scopeI18key = "i18n_field_itemPaymentAmount")
    private BigDecimal itemPaymentAmount;

    /**
     * 行项目已申请金额(不含税)
     */
    @TableField(value = "item_payment_no_tax_amount")
    @ApiModelProperty(value = "行项目已申请金额(不含税)", position = 30)
    @SrmLength(max = 12, scopeTitle = "行项目已申请金额(不含税)" ,scopeI18key = "i18n_field_itemPaymentNoTaxAmount")
    private BigDecimal itemPaymentNoTaxAmount;

    /**
     * 银行交易流水号
     */
    @TableField(value = "bank_serial_number")
    @ApiModelProperty(value = "银行交易流水号", position = 31)
    @SrmLength(max = 100, scopeTitle = "银行交易流水号" ,scopeI18key = "i18n_field_bankSerialNumber")
    private String bankSerialNumber;

    /**
     * 交易时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "transaction_time")
    @ApiModelProperty(value = "交易时间", position = 32)
    private Date transactionTime;

    /**
     * 付款开户行
     */
    @TableField(value = "payment_bank")
    @ApiModelProperty(value = "付款开户行", position = 33)
    @SrmLength(max = 100, scopeTitle = "付款开户行" ,scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;

    /**
     * 付款账号
     */
    @TableField(value = "payment_bank_account")
    @ApiModelProperty(value = "付款账号", position = 34)
    @SrmLength(max = 50, scopeTitle = "付款账号" ,scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;

    /**
     * 付款账户名
     */
    @TableField(value = "payment_bank_account_name")
    @ApiModelProperty(value = "付款账户名", position = 35)
    @SrmLength(max = 50, scopeTitle = "付款账户名" ,scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;

    /**
     * 付款失败原因
     */
    @TableField(value = "payment_failr_reason")
    @ApiModelProperty(value = "付款失败原因", position = 36)
    @SrmLength(max = 1000, scopeTitle = "付款失败原因" ,scopeI18key = "i18n_field_paymentFailrReason")
    private String paymentFailrReason;

    /**
     * 付款状态(0-已付，1-未付)
     */
    @TableField(value = "payment_status")
    @ApiModelProperty(value = "付款状态(0-已付，1-未付)", position = 37)
    @Dict(dicCode = "srmRequestPaymentStatus")
    @SrmLength(max = 100, scopeTitle = "付款状态" ,scopeI18key = "i18n_field_paymentStatus")
    private String paymentStatus;

    /**
     * 采购方备注
     */
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "采购方备注", position = 38)
    @SrmLength(max = 1000, scopeTitle = "采购方备注" ,scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    /**
     * 销售方备注
     */
    @TableField(value = "sale_remark")
    @ApiModelProperty(value = "销售方备注", position = 39)
    @SrmLength(max = 1000, scopeTitle = "销售方备注" ,scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 40)
    private String extendFields;

    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 41)
    @SrmLength(max = 100, scopeTitle = "fbk1" ,scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 42)
    @SrmLength(max = 100, scopeTitle = "fbk2" ,scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 43)
    @SrmLength(max = 100, scopeTitle = "fbk3" ,scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 44)
    @SrmLength(max = 100, scopeTitle = "fbk4" ,scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 45)
    @SrmLength(max = 100, scopeTitle = "fbk5" ,scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 46)
    @SrmLength(max = 100, scopeTitle = "fbk6" ,scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 47)
    @SrmLength(max = 100, scopeTitle = "fbk7" ,scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 48)
    @SrmLength(max = 100, scopeTitle = "fbk8" ,scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 49)
    @SrmLength(max = 100, scopeTitle = "fbk9" ,scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * From fbk10 on the names have two digits, and the position rule still holds: 10 + 40 puts
     * fbk10 at 50; each field keeps its own scopeI18key, so a new column of this kind needs its
     * own key rather than a neighbour's.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 50)
    @SrmLength(max = 100, scopeTitle = "fbk10" ,scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 51)
    @SrmLength(max = 100, scopeTitle = "fbk11" ,scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 52)
    @SrmLength(max = 100, scopeTitle = "fbk12" ,scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 53)
    @SrmLength(max = 100, scopeTitle = "fbk13" ,scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 54)
    @SrmLength(max = 100, scopeTitle = "fbk14" ,scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 55)
    @SrmLength(max = 100, scopeTitle = "fbk15" ,scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 56)
    @SrmLength(max = 100, scopeTitle = "fbk16" ,scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 57)
    @SrmLength(max = 100, scopeTitle = "fbk17" ,scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 58)
    @SrmLength(max = 100, scopeTitle = "fbk18" ,scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 59)
    @SrmLength(max = 100, scopeTitle = "fbk19" ,scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    /**
     * Same pattern at position 60; like every field declared here it is part of the generated
     * equals and hashCode, so two lines that differ only in fbk20 are unequal.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 60)
    @SrmLength(max = 100, scopeTitle = "fbk20" ,scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    @TableField(value = "fbk21")
    @ApiModelProperty(value = "fbk21", position = 61)
    @SrmLength(max = 100, scopeTitle = "fbk21" ,scopeI18key = "i18n_field_WWWWW_5cb81ae")
    private String fbk21;

    @TableField(value = "fbk22")
    @ApiModelProperty(value = "fbk22", position = 62)
    @SrmLength(max = 100, scopeTitle = "fbk22" ,scopeI18key = "i18n_field_WWWWW_5cb81af")
    private String fbk22;

    @TableField(value = "fbk23")
    @ApiModelProperty(value = "fbk23", position = 63)
    @SrmLength(max = 100, scopeTitle = "fbk23" ,scopeI18key = "i18n_field_WWWWW_5cb81b0")
    private String fbk23;

    @TableField(value = "fbk24")
    @ApiModelProperty(value = "fbk24", position = 64)
    @SrmLength(max = 100, scopeTitle = "fbk24" ,scopeI18key = "i18n_field_WWWWW_5cb81b1")
    private String fbk24;

    @TableField(value = "fbk25")
    @ApiModelProperty(value = "fbk25", position = 65)
    @SrmLength(max = 100, scopeTitle = "fbk25" ,scopeI18key = "i18n_field_WWWWW_5cb81b2")
    private String fbk25;

    @TableField(value = "fbk26")
    @ApiModelProperty(value = "fbk26", position = 66)
    @SrmLength(max = 100, scopeTitle = "fbk26" ,scopeI18key = "i18n_field_WWWWW_5cb81b3")
    private String fbk26;

    @TableField(value = "fbk27")
    @ApiModelProperty(value = "fbk27", position = 67)
    @SrmLength(max = 100, scopeTitle = "fbk27" ,scopeI18key = "i18n_field_WWWWW_5cb81b4")
    private String fbk27;

    @TableField(value = "fbk28")
    @ApiModelProperty(value = "fbk28", position = 68)
    @SrmLength(max = 100, scopeTitle = "fbk28" ,scopeI18key = "i18n_field_WWWWW_5cb81b5")
    private String fbk28;

    @TableField(value = "fbk29")
    @ApiModelProperty(value = "fbk29", position = 69)
    @SrmLength(max = 100, scopeTitle = "fbk29" ,scopeI18key = "i18n_field_WWWWW_5cb81b6")
    private String fbk29;

    @TableField(value = "fbk30")
    @ApiModelProperty(value = "fbk30", position = 70)
    @SrmLength(max = 100, scopeTitle = "fbk30" ,scopeI18key = "i18n_field_WWWWW_5cb81cc")
    private String fbk30;

    /**
     * 币别
     */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 16)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别" ,scopeI18key = "i18n_field_currencyCode")
    private String currency;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    @SrmLength(max = 100, scopeTitle = "联查id" ,scopeI18key = "i18n_field_KmWW_3bdbbeec")
    private String documentId;

    /**
     * 流程行Id
     */
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;

    /**
     * 父节点ID
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
}
