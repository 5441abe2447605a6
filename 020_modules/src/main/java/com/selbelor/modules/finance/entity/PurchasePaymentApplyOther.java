/*
 * Holds one row of table purchase_payment_apply_other as a MyBatis-Plus entity, with each field
 * bound to its snake_case column by @TableField. It stores payment-application line data: source
 * references, cost and payment settings, taxed and untaxed amount pairs, and bank transfer
 * details. It has no logic of its own, so it never derives an amount from another. Any tie between
 * a taxed amount, its untaxed amount and its tax amount must be kept by the code that fills the
 * entity. Each String field except extendFields, and every BigDecimal and Integer field, carries
 * an @SrmLength rule with a title and i18n key. The two Date fields and extendFields have no such
 * rule.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
@TableName("purchase_payment_apply_other")
@Tag(name = "purchase_payment_apply_other对象", description = "销售付款其他表")
public class PurchasePaymentApplyOther extends BaseEntity {

    /**
     * Sets a constant stream identifier for Java serialization when instances are serialized.
     * Serialized forms stay readable after fields are added or removed unless this value is
     * changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @Schema(description = "headId")
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * relationId
     */
    @Schema(description = "relationId")
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "relationId", scopeI18key = "i18n_field_WWWWWWWWWW_f1dd7437")
    private String relationId;

    /**
     * 付款申请单号
     */
    @Schema(description = "付款申请单号")
    @TableField("payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;

    /**
     * 申请行号
     */
    @Schema(description = "申请行号")
    @TableField("item_number")
    @SrmLength(max = 100, scopeTitle = "申请行号", scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;

    /**
     * 来源系统(OA，ERP，SAP等)
     */
    @Schema(description = "来源系统(OA，ERP，SAP等)")
    @TableField("source_system")
    @Dict("srmPaymentApplySourceSystem")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**
     * 来源类型(账扣)
     */
    @Schema(description = "来源类型(账扣)")
    @TableField("source_type")
    @Dict("srmPaymentApplyOtherSourceSystem")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    /**
     * 来源单号
     */
    @Schema(description = "来源单号")
    @TableField("source_number")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "i18n_title_sourceOrderNumber")
    private String sourceNumber;

    /**
     * 来源单id
     */
    @Schema(description = "来源单id")
    @TableField("source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * 付款方向
     */
    @Schema(description = "付款方向")
    @TableField("payment_direction")
    @SrmLength(max = 100, scopeTitle = "付款方向", scopeI18key = "i18n_title_PaymentDirection")
    private String paymentDirection;

    /**
     * 财务费用类型(技术费，劳务费等)
     */
    @Schema(description = "财务费用类型(技术费，劳务费等)")
    @TableField("finance_cost_type")
    @Dict("srmFinanceCostType")
    @SrmLength(max = 100, scopeTitle = "财务费用类型", scopeI18key = "i18n_field_financeCostType")
    private String financeCostType;

    /**
     * 成本中心
     */
    @Schema(description = "成本中心")
    @TableField("cost_center")
    @SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
    private String costCenter;

    /**
     * 应付含税金额
     */
    @Schema(description = "应付含税金额")
    @TableField("should_tax_amount")
    @SrmLength(max = 12, scopeTitle = "应付含税金额", scopeI18key = "i18n_field_shouldTaxAmount")
    private BigDecimal shouldTaxAmount;

    /**
     * 应付不含税金额
     */
    @Schema(description = "应付不含税金额")
    @TableField("should_no_tax_amount")
    @SrmLength(max = 12, scopeTitle = "应付不含税金额", scopeI18key = "i18n_field_shouldNoTaxAmount")
    private BigDecimal shouldNoTaxAmount;

    /**
     * 应付税额
     */
    @Schema(description = "应付税额")
    @TableField("tax_amount")
    @SrmLength(max = 12, scopeTitle = "应付税额", scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;

    /**
     * 付款方式
     */
    @Schema(description = "付款方式")
    @TableField("pay_way")
    @Dict("paymentMethod")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;

    /**
     * 付款条件
     */
    @Schema(description = "付款条件")
    @TableField("payment_clause")
    @Dict("paymentTerm")
    @SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;

    /**
     * 付款基准日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "付款基准日期")
    @TableField("payment_benchmark_date")
    private Date paymentBenchmarkDate;

    /**
     * 推送状态
     */
    @Schema(description = "推送状态")
    @TableField("is_push")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "推送状态", scopeI18key = "i18n_field_YdzE_2f77f324")
    private String push;

    /**
     * 对方系统付款申请单号
     */
    @Schema(description = "对方系统付款申请单号")
    @TableField("peer_system_number")
    @SrmLength(max = 100, scopeTitle = "对方系统付款申请单号", scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;

    /**
     * 税码
     */
    @Schema(description = "税码")
    @TableField("tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**
     * 税率
     */
    @Schema(description = "税率")
    @TableField("tax_rate")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;

    /**
     * 比例
     */
    @Schema(description = "比例")
    @TableField("proportion")
    @SrmLength(max = 11, scopeTitle = "比例", scopeI18key = "i18n_field_proportion")
    private Integer proportion;

    /**
     * 申请金额(含税)
     */
    @Schema(description = "申请金额(含税)")
    @TableField("apply_amount")
    @SrmLength(max = 12, scopeTitle = "申请金额(含税)", scopeI18key = "i18n_field_applyAmount")
    private BigDecimal applyAmount;

    /**
     * 申请金额(不含税)
     */
    @Schema(description = "申请金额(不含税)")
    @TableField("apply_no_tax_amount")
    @SrmLength(max = 12, scopeTitle = "申请金额(不含税)", scopeI18key = "i18n_field_applyNoTaxAmount")
    private BigDecimal applyNoTaxAmount;

    /**
     * 申请税额
     */
    @Schema(description = "申请税额")
    @TableField("apply_tax_amount")
    @SrmLength(max = 12, scopeTitle = "申请税额", scopeI18key = "i18n_field_applyTaxAmount")
    private BigDecimal applyTaxAmount;

    /**
     * 行项目已申请金额(含税)
     */
    @Schema(description = "行项目已申请金额(含税)")
    @TableField("item_payment_amount")
    @SrmLength(max = 12, scopeTitle = "行项目已申请金额(含税)", scopeI18key = "i18n_field_itemPaymentAmount")
    private BigDecimal itemPaymentAmount;

    /**
     * 行项目已申请金额(不含税)
     */
    @Schema(description = "行项目已申请金额(不含税)")
    @TableField("item_payment_no_tax_amount")
    @SrmLength(max = 12, scopeTitle = "行项目已申请金额(不含税)", scopeI18key = "i18n_field_itemPaymentNoTaxAmount")
    private BigDecimal itemPaymentNoTaxAmount;

    /**
     * 银行交易流水号
     */
    @Schema(description = "银行交易流水号")
    @TableField("bank_serial_number")
    @SrmLength(max = 100, scopeTitle = "银行交易流水号", scopeI18key = "i18n_field_bankSerialNumber")
    private String bankSerialNumber;

    /**
     * 交易时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "交易时间")
    @TableField("transaction_time")
    private Date transactionTime;

    /**
     * 付款开户行
     */
    @Schema(description = "付款开户行")
    @TableField("payment_bank")
    @SrmLength(max = 100, scopeTitle = "付款开户行", scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;

    /**
     * 付款账号
     */
    @Schema(description = "付款账号")
    @TableField("payment_bank_account")
    @SrmLength(max = 50, scopeTitle = "付款账号", scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;

    /**
     * 付款账户名
     */
    @Schema(description = "付款账户名")
    @TableField("payment_bank_account_name")
    @SrmLength(max = 50, scopeTitle = "付款账户名", scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;

    /**
     * 付款失败原因
     */
    @Schema(description = "付款失败原因")
    @TableField("payment_failr_reason")
    @SrmLength(max = 1000, scopeTitle = "付款失败原因", scopeI18key = "i18n_field_paymentFailrReason")
    private String paymentFailrReason;

    /**
     * 付款状态(0-已付，1-未付)
     */
    @Schema(description = "付款状态(0-已付，1-未付)")
    @TableField("payment_status")
    @Dict("srmRequestPaymentStatus")
    @SrmLength(max = 100, scopeTitle = "付款状态", scopeI18key = "i18n_field_paymentStatus")
    private String paymentStatus;

    /**
     * 采购方备注
     */
    @Schema(description = "采购方备注")
    @TableField("purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    /**
     * 销售方备注
     */
    @Schema(description = "销售方备注")
    @TableField("sale_remark")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField("fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField("fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField("fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField("fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField("fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField("fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField("fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField("fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField("fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField("fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**
     * fbk21
     */
    @Schema(description = "fbk21")
    @TableField("fbk21")
    @SrmLength(max = 100, scopeTitle = "fbk21", scopeI18key = "i18n_field_WWWWW_5cb81ae")
    private String fbk21;

    /**
     * fbk22
     */
    @Schema(description = "fbk22")
    @TableField("fbk22")
    @SrmLength(max = 100, scopeTitle = "fbk22", scopeI18key = "i18n_field_WWWWW_5cb81af")
    private String fbk22;

    /**
     * fbk23
     */
    @Schema(description = "fbk23")
    @TableField("fbk23")
    @SrmLength(max = 100, scopeTitle = "fbk23", scopeI18key = "i18n_field_WWWWW_5cb81b0")
    private String fbk23;

    /**
     * fbk24
     */
    @Schema(description = "fbk24")
    @TableField("fbk24")
    @SrmLength(max = 100, scopeTitle = "fbk24", scopeI18key = "i18n_field_WWWWW_5cb81b1")
    private String fbk24;

    /**
     * fbk25
     */
    @Schema(description = "fbk25")
    @TableField("fbk25")
    @SrmLength(max = 100, scopeTitle = "fbk25", scopeI18key = "i18n_field_WWWWW_5cb81b2")
    private String fbk25;

    /**
     * fbk26
     */
    @Schema(description = "fbk26")
    @TableField("fbk26")
    @SrmLength(max = 100, scopeTitle = "fbk26", scopeI18key = "i18n_field_WWWWW_5cb81b3")
    private String fbk26;

    /**
     * fbk27
     */
    @Schema(description = "fbk27")
    @TableField("fbk27")
    @SrmLength(max = 100, scopeTitle = "fbk27", scopeI18key = "i18n_field_WWWWW_5cb81b4")
    private String fbk27;

    /**
     * fbk28
     */
    @Schema(description = "fbk28")
    @TableField("fbk28")
    @SrmLength(max = 100, scopeTitle = "fbk28", scopeI18key = "i18n_field_WWWWW_5cb81b5")
    private String fbk28;

    /**
     * fbk29
     */
    @Schema(description = "fbk29")
    @TableField("fbk29")
    @SrmLength(max = 100, scopeTitle = "fbk29", scopeI18key = "i18n_field_WWWWW_5cb81b6")
    private String fbk29;

    /**
     * fbk30
     */
    @Schema(description = "fbk30")
    @TableField("fbk30")
    @SrmLength(max = 100, scopeTitle = "fbk30", scopeI18key = "i18n_field_WWWWW_5cb81cc")
    private String fbk30;
}
