/*
 * Holds one line of a purchase payment application as a MyBatis-Plus entity mapped to table
 * purchase_payment_apply_item, linked to its header row through headId. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString. With Lombok's default of callSuper false, the
 * generated equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity. Each field's @TableField names its column and @Schema gives its OpenAPI text. Most
 * fields also carry @SrmLength with a max, a title and an i18n key, and coded fields carry @Dict
 * naming a dictionary.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_payment_apply_item")
@BusinessModuleItem(module = "paymentApply")
@Tag(name = "purchase_payment_apply_item对象", description = "采购申请付款行")
public class PurchasePaymentApplyItem extends BaseEntity {
    /**
     * Java serialization compares this id when reading a serialized instance of the class. Keeping
     * it at 1L lets earlier serialized forms still load after fields are added, while changing it
     * makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key ="i18n_field_eWW_14ee94f")
    private String headId;
    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key ="i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    /**
     * 付款申请单号
     */
    @TableField(value = "payment_apply_number")
    @Schema(description = "付款申请单号")
    @SrmLength(max = 100, scopeTitle = "付款申请单号", scopeI18key ="i18n_field_paymentApplyNumber")
    private String paymentApplyNumber;
    /**
     * 申请行号
     */
    @TableField(value = "item_number")
    @Schema(description = "申请行号")
    @SrmLength(max = 100, scopeTitle = "申请行号", scopeI18key ="i18n_title_lineNueber")
    private String itemNumber;
    /**
     * 来源系统(OA，ERP，SAP等)
     */
    @TableField(value = "source_system")
    @Schema(description = "来源系统(OA，ERP，SAP等)")
    @Dict("srmPaymentApplySourceSystem")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key ="i18n_field_systemType")
    private String sourceSystem;
    /**
     * 来源类型(采购订单，合同，对账等)
     */
    @TableField(value = "source_type")
    @Schema(description = "来源类型(采购订单，合同，对账等)")
    @Dict("srmPaymentApplyCreateSource")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key ="i18n_title_sourceType")
    private String sourceType;
    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key ="i18n_title_sourceOrderNumber")
    private String sourceNumber;
    /**
     * 来源单id
     */
    @TableField(value = "source_id")
    @Schema(description = "来源单id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key ="i18n_field_wjWW_309f3a26")
    private String sourceId;
    /**
     * 来源单已付金额
     */
    @TableField(value = "source_paid_amount")
    @Schema(description = "来源单已付金额")
    @SrmLength(max = 12, scopeTitle = "来源单已付金额", scopeI18key ="i18n_field_wjtIBHf_edb6127c")
    private BigDecimal sourcePaidAmount;
    /**
     * 预付核销金额
     */
    @TableField(value = "pre_written_off_amount")
    @Schema(description = "预付核销金额")
    @SrmLength(max = 12, scopeTitle = "预付核销金额", scopeI18key ="i18n_field_UBnXHf_ca8cdf88")
    private BigDecimal preWrittenOffAmount;
    /**
     * 结算金额
     */
    @TableField(value = "closing_amount")
    @Schema(description = "结算金额")
    @SrmLength(max = 12, scopeTitle = "结算金额", scopeI18key ="i18n_field_closingAmount")
    private BigDecimal closingAmount;
    /**
     * 实付金额
     */
    @TableField(value = "pay_amount")
    @Schema(description = "实付金额")
    @SrmLength(max = 12, scopeTitle = "实付金额", scopeI18key ="i18n_field_KBHf_2adfd166")
    private BigDecimal payAmount;
    /**
     * 付款单未付含税金额
     */
    @TableField(value = "un_pay_include_tax_amount")
    @Schema(description = "付款单未付含税金额")
    @SrmLength(max = 12, scopeTitle = "付款单未付含税金额", scopeI18key ="i18n_field_BVtLBxfHf_f98196cc")
    private BigDecimal unPayIncludeTaxAmount;
    /**
     * 发票类型
     */
    @TableField(value = "invoice_type")
    @Schema(description = "发票类型")
    @Dict("srmInvoiceType")
    @SrmLength(max = 100, scopeTitle = "发票类型", scopeI18key ="i18n_field_invoiceType")
    private String invoiceType;
    /**
     * 发票号
     */
    @TableField(value = "invoice_number")
    @Schema(description = "发票号")
    @SrmLength(max = 100, scopeTitle = "发票号", scopeI18key ="i18n_field_hPy_149ab20")
    private String invoiceNumber;

    @Schema(description = "发票代码")
    @TableField(value = "invoice_code")
    @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;

    @Schema(description = "发票号码")
    @TableField(value = "invoice_no")
    @SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key =  "i18n_field_invoiceNo")
    private String invoiceNo;
    /**
     * 财务费用类型(技术费，劳务费等)
     */
    @TableField(value = "finance_cost_type")
    @Schema(description = "财务费用类型(技术费，劳务费等)")
    @Dict("srmFinanceCostType")
    @SrmLength(max = 100, scopeTitle = "财务费用类型", scopeI18key ="i18n_field_financeCostType")
    private String financeCostType;
    /**
     * 成本中心
     */
    @TableField(value = "cost_center")
    @Schema(description = "成本中心")
    @SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key ="i18n_field_costCenterName")
    private String costCenter;
    /**
     * 应付含税金额
     */
    @TableField(value = "should_tax_amount")
    @Schema(description = "应付含税金额")
    @SrmLength(max = 12, scopeTitle = "应付含税金额", scopeI18key ="i18n_field_shouldTaxAmount")
    private BigDecimal shouldTaxAmount;
    /**
     * 应付不含税金额
     */
    @TableField(value = "should_no_tax_amount")
    @Schema(description = "应付不含税金额")
    @SrmLength(max = 12, scopeTitle = "应付不含税金额", scopeI18key ="i18n_field_shouldNoTaxAmount")
    private BigDecimal shouldNoTaxAmount;
    /**
     * 应付税额
     */
    @TableField(value = "tax_amount")
    @Schema(description = "应付税额")
    @SrmLength(max = 12, scopeTitle = "应付税额", scopeI18key ="i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;
    /**
     * 付款方式
     */
    @TableField(value = "pay_way")
    @Schema(description = "付款方式")
    @Dict("paymentMethod")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key ="i18n_field_paymentWay")
    private String payWay;
    /**
     * 付款条件
     */
    @TableField(value = "payment_clause")
    @Schema(description = "付款条件")
    @Dict("paymentTerm")
    @SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key ="i18n_field_paymentClause")
    private String paymentClause;
    /**
     * 付款基准日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "payment_benchmark_date")
    @Schema(description = "付款基准日期")
    private Date paymentBenchmarkDate;
    /**
     * 推送状态
     */
    @TableField(value = "is_push")
    @Schema(description = "推送状态")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "推送状态", scopeI18key ="i18n_field_YdzE_2f77f324")
    private String push;
    /**
     * 对方系统付款申请单号
     */
    @TableField(value = "peer_system_number")
    @Schema(description = "对方系统付款申请单号")
    @SrmLength(max = 100, scopeTitle = "对方系统付款申请单号", scopeI18key ="i18n_field_peerSystemNumber")
    private String peerSystemNumber;
    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key ="i18n_field_taxCode")
    private String taxCode;
    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key ="i18n_title_taxRate")
    private BigDecimal taxRate;
    /**
     * 比例
     */
    @TableField(value = "proportion")
    @Schema(description = "比例")
    @SrmLength(max = 11, scopeTitle = "比例", scopeI18key ="i18n_field_proportion")
    private Integer proportion;
    /**
     * 是否存在发票
     */
    @TableField(value = "is_exist_invoice")
    @Schema(description = "是否存在发票")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否存在发票", scopeI18key ="i18n_field_existInvoice")
    private String existInvoice;
    /**
     * 申请金额(含税)
     */
    @TableField(value = "apply_amount")
    @Schema(description = "申请金额(含税)")
    @SrmLength(max = 12, scopeTitle = "申请金额(含税)", scopeI18key ="i18n_field_applyAmount")
    private BigDecimal applyAmount;
    /**
     * 申请金额(不含税)
     */
    @TableField(value = "apply_no_tax_amount")
    @Schema(description = "申请金额(不含税)")
    @SrmLength(max = 12, scopeTitle = "申请金额(不含税)", scopeI18key ="i18n_field_applyNoTaxAmount")
    private BigDecimal applyNoTaxAmount;
    /**
     * 申请税额
     */
    @TableField(value = "apply_tax_amount")
    @Schema(description = "申请税额")
    @SrmLength(max = 12, scopeTitle = "申请税额", scopeI18key ="i18n_field_applyTaxAmount")
    private BigDecimal applyTaxAmount;
    /**
     * 行项目已申请金额(含税)
     */
    @TableField(value = "item_payment_amount")
    @Schema(description = "行项目已申请金额(含税)")
    @SrmLength(max = 12, scopeTitle = "行项目已申请金额(含税)", scopeI18key ="i18n_field_itemPaymentAmount")
    private BigDecimal itemPaymentAmount;
    /**
     * 行项目已申请金额(不含税)
     */
    @TableField(value = "item_payment_no_tax_amount")
    @Schema(description = "行项目已申请金额(不含税)")
    @SrmLength(max = 12, scopeTitle = "行项目已申请金额(不含税)", scopeI18key ="i18n_field_itemPaymentNoTaxAmount")
    private BigDecimal itemPaymentNoTaxAmount;
    /**
     * 银行交易流水号
     */
    @TableField(value = "bank_serial_number")
    @Schema(description = "银行交易流水号")
    @SrmLength(max = 100, scopeTitle = "银行交易流水号", scopeI18key ="i18n_field_bankSerialNumber")
    private String bankSerialNumber;
    /**
     * 交易时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "transaction_time")
    @Schema(description = "交易时间")
    private Date transactionTime;
    /**
     * 付款开户行
     */
    @TableField(value = "payment_bank")
    @Schema(description = "付款开户行")
    @SrmLength(max = 100, scopeTitle = "付款开户行", scopeI18key ="i18n_field_paymentBank")
    private String paymentBank;
    /**
     * 付款账号
     */
    @TableField(value = "payment_bank_account")
    @Schema(description = "付款账号")
    @SrmLength(max = 50, scopeTitle = "付款账号", scopeI18key ="i18n_field_paymentBankAccount")
    private String paymentBankAccount;
    /**
     * 付款账户名
     */
    @TableField(value = "payment_bank_account_name")
    @Schema(description = "付款账户名")
    @SrmLength(max = 50, scopeTitle = "付款账户名", scopeI18key ="i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;
    /**
     * 付款失败原因
     */
    @TableField(value = "payment_failr_reason")
    @Schema(description = "付款失败原因")
    @SrmLength(max = 1000, scopeTitle = "付款失败原因", scopeI18key ="i18n_field_paymentFailrReason")
    private String paymentFailrReason;
    /**
     * 付款状态(0-已付，1-未付)
     */
    @TableField(value = "payment_status")
    @Schema(description = "付款状态(0-已付，1-未付)")
    @Dict("srmRequestPaymentStatus")
    @SrmLength(max = 100, scopeTitle = "付款状态", scopeI18key ="i18n_field_paymentStatus")
    private String paymentStatus;
    /**
     * 采购方备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "采购方备注")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key ="i18n_field_purRemark")
    private String purchaseRemark;
    /**
     * 销售方备注
     */
    @TableField(value = "sale_remark")
    @Schema(description = "销售方备注")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key ="i18n_field_XlCqd_5bef994c")
    private String saleRemark;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key ="i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key ="i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key ="i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key ="i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key ="i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key ="i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key ="i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key ="i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key ="i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key ="i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key ="i18n_field_WWWWW_5cb818f")
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key ="i18n_field_WWWWW_5cb8190")
    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key ="i18n_field_WWWWW_5cb8191")
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key ="i18n_field_WWWWW_5cb8192")
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key ="i18n_field_WWWWW_5cb8193")
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key ="i18n_field_WWWWW_5cb8194")
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key ="i18n_field_WWWWW_5cb8195")
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key ="i18n_field_WWWWW_5cb8196")
    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key ="i18n_field_WWWWW_5cb8197")
    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key ="i18n_field_WWWWW_5cb81ad")
    private String fbk20;
    /**
     * fbk21
     */
    @TableField(value = "fbk21")
    @Schema(description = "fbk21")
    @SrmLength(max = 100, scopeTitle = "fbk21", scopeI18key ="i18n_field_WWWWW_5cb81ae")
    private String fbk21;
    /**
     * fbk22
     */
    @TableField(value = "fbk22")
    @Schema(description = "fbk22")
    @SrmLength(max = 100, scopeTitle = "fbk22", scopeI18key ="i18n_field_WWWWW_5cb81af")
    private String fbk22;
    /**
     * fbk23
     */
    @TableField(value = "fbk23")
    @Schema(description = "fbk23")
    @SrmLength(max = 100, scopeTitle = "fbk23", scopeI18key ="i18n_field_WWWWW_5cb81b0")
    private String fbk23;
    /**
     * fbk24
     */
    @TableField(value = "fbk24")
    @Schema(description = "fbk24")
    @SrmLength(max = 100, scopeTitle = "fbk24", scopeI18key ="i18n_field_WWWWW_5cb81b1")
    private String fbk24;
    /**
     * fbk25
     */
    @TableField(value = "fbk25")
    @Schema(description = "fbk25")
    @SrmLength(max = 100, scopeTitle = "fbk25", scopeI18key ="i18n_field_WWWWW_5cb81b2")
    private String fbk25;
    /**
     * fbk26
     */
    @TableField(value = "fbk26")
    @Schema(description = "fbk26")
    @SrmLength(max = 100, scopeTitle = "fbk26", scopeI18key ="i18n_field_WWWWW_5cb81b3")
    private String fbk26;
    /**
     * fbk27
     */
    @TableField(value = "fbk27")
    @Schema(description = "fbk27")
    @SrmLength(max = 100, scopeTitle = "fbk27", scopeI18key ="i18n_field_WWWWW_5cb81b4")
    private String fbk27;
    /**
     * fbk28
     */
    @TableField(value = "fbk28")
    @Schema(description = "fbk28")
    @SrmLength(max = 100, scopeTitle = "fbk28", scopeI18key ="i18n_field_WWWWW_5cb81b5")
    private String fbk28;
    /**
     * fbk29
     */
    @TableField(value = "fbk29")
    @Schema(description = "fbk29")
    @SrmLength(max = 100, scopeTitle = "fbk29", scopeI18key ="i18n_field_WWWWW_5cb81b6")
    private String fbk29;
    /**
     * fbk30
     */
    @TableField(value = "fbk30")
    @Schema(description = "fbk30")
    @SrmLength(max = 100, scopeTitle = "fbk30", scopeI18key ="i18n_field_WWWWW_5cb81cc")
    private String fbk30;
    /**
     * 币别
     */
    @TableField(value = "currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key ="i18n_field_currencyCode")
    private String currency;
    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    @SrmLength(max = 100, scopeTitle = "联查id", scopeI18key ="i18n_field_KmWW_3bdbbeec")
    private String documentId;
    /**
     * 流程行Id
     */
    @TableField(value = "document_item_id")
    @Schema(description = "流程行Id")
    private String documentItemId;
    /**
     * 父节点ID
     */
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;

}
