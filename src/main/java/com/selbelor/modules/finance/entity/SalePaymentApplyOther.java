/*
 * Maps one row of the sale_payment_apply_other table to a Java object through MyBatis-Plus, each
 * field naming its column in @TableField. The same object also serves as the API model that
 * Swagger describes. Lombok generates the accessors and equality, so the class holds only state
 * and annotations and computes or checks nothing itself. Fields carry @SrmLength limits with a
 * title and i18n key, and coded fields carry @Dict codes. Dates are sent and received in JSON as
 * day-only strings in UTC+8.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. Because callSuper is false,
 * fields inherited from BaseEntity play no part in equals or hashCode, so two objects that differ
 * only in inherited fields compare equal. With chain = true each setter returns this, so calls can
 * be chained, as in new SalePaymentApplyOther().setHeadId(h).setSourceId(s).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_payment_apply_other")
@Accessors(chain = true)
@ApiModel(value = "sale_payment_apply_other对象", description = "销售付款其他表")
public class SalePaymentApplyOther extends BaseEntity {
    /**
     * Fixed serialization version id; changing it makes objects serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "headId",position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    @ApiModelProperty(value = "relationId",position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * Stored as a String, so the number keeps any leading zeros or letters it is given.
     */
    @ApiModelProperty(value = "付款申请单号",position = 4)
    @TableField(value = "payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;

    @ApiModelProperty(value = "申请行号",position = 5)
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "申请行号", scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;

    @ApiModelProperty(value = "来源系统(OA，ERP，SAP等)",position = 6)
    @TableField(value = "source_system")
    @Dict(dicCode = "srmPaymentApplySourceSystem")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    @ApiModelProperty(value = "来源类型(账扣)",position = 7)
    @TableField(value = "source_type")
    @Dict(dicCode = "srmPaymentApplyOtherSourceSystem")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    @ApiModelProperty(value = "来源单号",position = 8)
    @TableField(value = "source_number")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "i18n_title_sourceOrderNumber")
    private String sourceNumber;

    @ApiModelProperty(value = "来源单id",position = 9)
    @TableField(value = "source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    @ApiModelProperty(value = "付款方向",position = 10)
    @TableField(value = "payment_direction")
    @SrmLength(max = 100, scopeTitle = "付款方向", scopeI18key = "i18n_title_PaymentDirection")
    private String paymentDirection;

    @ApiModelProperty(value = "财务费用类型(技术费，劳务费等)",position = 11)
    @TableField(value = "finance_cost_type")
    @Dict(dicCode = "srmFinanceCostType")
    @SrmLength(max = 100, scopeTitle = "财务费用类型", scopeI18key = "i18n_field_financeCostType")
    private String financeCostType;

    @ApiModelProperty(value = "成本中心",position = 12)
    @TableField(value = "cost_center")
    @SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
    private String costCenter;

    /**
     * Money uses BigDecimal so that decimal amounts are kept exactly, for example 0.10 + 0.20
     * stays 0.30 where a double would not. Nothing in this class derives the taxed, untaxed and
     * tax amounts from each other, so any link between them rests with whoever sets them.
     */
    @ApiModelProperty(value = "应付含税金额",position = 13)
    @TableField(value = "should_tax_amount")
    @SrmLength(max = 12, scopeTitle = "应付含税金额", scopeI18key = "i18n_field_shouldTaxAmount")
    private BigDecimal shouldTaxAmount;

    @ApiModelProperty(value = "应付不含税金额",position = 14)
    @TableField(value = "should_no_tax_amount")
    @SrmLength(max = 12, scopeTitle = "应付不含税金额", scopeI18key = "i18n_field_shouldNoTaxAmount")
    private BigDecimal shouldNoTaxAmount;

    /**
     * This tax amount carries max 100, where the other amounts in this class carry 12.
     */
    @ApiModelProperty(value = "应付税额",position = 15)
    @TableField(value = "tax_amount")
    @SrmLength(max = 100, scopeTitle = "应付税额", scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;

    @ApiModelProperty(value = "付款方式",position = 16)
    @TableField(value = "pay_way")
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;

    @ApiModelProperty(value = "付款条件",position = 17)
    @TableField(value = "payment_clause")
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "付款基准日期",position = 18)
    @TableField(value = "payment_benchmark_date")
    private Date paymentBenchmarkDate;

    @ApiModelProperty(value = "推送状态",position = 19)
    @TableField(value = "is_push")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "推送状态", scopeI18key = "i18n_field_YdzE_2f77f324")
    private String push;

    @ApiModelProperty(value = "对方系统付款申请单号",position = 20)
    @TableField(value = "peer_system_number")
    @SrmLength(max = 100, scopeTitle = "对方系统付款申请单号", scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;

    @ApiModelProperty(value = "税码",position = 21)
    @TableField(value = "tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**
     * The tax rate is a BigDecimal under a max of 12. No field here multiplies it against an
     * amount.
     */
    @ApiModelProperty(value = "税率",position = 22)
    @TableField(value = "tax_rate")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;

    @ApiModelProperty(value = "比例",position = 23)
    @TableField(value = "proportion")
    @SrmLength(max = 11, scopeTitle = "比例", scopeI18key = "i18n_field_proportion")
    private Integer proportion;

    /**
     * The three apply amounts mirror the should amounts above (taxed, untaxed, tax) and, like
     * them, are stored as given with no cross-check.
     */
    @ApiModelProperty(value = "申请金额(含税)",position = 24)
    @TableField(value = "apply_amount")
    @SrmLength(max = 12, scopeTitle = "申请金额(含税)", scopeI18key = "i18n_field_applyAmount")
    private BigDecimal applyAmount;

    @ApiModelProperty(value = "申请金额(不含税)",position = 25)
    @TableField(value = "apply_no_tax_amount")
    @SrmLength(max = 12, scopeTitle = "申请金额(不含税)", scopeI18key = "i18n_field_applyNoTaxAmount")
    private BigDecimal applyNoTaxAmount;

    @ApiModelProperty(value = "申请税额",position = 26)
    @TableField(value = "apply_tax_amount")
    @SrmLength(max = 12, scopeTitle = "申请税额", scopeI18key = "i18n_field_applyTaxAmount")
    private BigDecimal applyTaxAmount;

    /**
     * This amount and the untaxed one below are separate columns from the apply amounts. The class
     * neither adds to them nor compares them.
     */
    @ApiModelProperty(value = "行项目已申请金额(含税)",position = 27)
    @TableField(value = "item_payment_amount")
    @SrmLength(max = 12, scopeTitle = "行项目已申请金额(含税)", scopeI18key = "i18n_field_itemPaymentAmount")
    private BigDecimal itemPaymentAmount;

    @ApiModelProperty(value = "行项目已申请金额(不含税)",position = 28)
    @TableField(value = "item_payment_no_tax_amount")
    @SrmLength(max = 12)
    private BigDecimal itemPaymentNoTaxAmount;

    @ApiModelProperty(value = "银行交易流水号",position = 29)
    @TableField(value = "bank_serial_number")
    @SrmLength(max = 100, scopeTitle = "银行交易流水号", scopeI18key = "i18n_field_bankSerialNumber")
    private String bankSerialNumber;

    /**
     * Although the field holds a full Date instant, JSON output and Spring-bound input use only
     * yyyy-MM-dd. A value read back from JSON therefore loses its time of day, and it is written
     * in GMT+8 as with the benchmark date.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "交易时间",position = 30)
    @TableField(value = "transaction_time")
    private Date transactionTime;

    @ApiModelProperty(value = "付款开户行",position = 31)
    @TableField(value = "payment_bank")
    @SrmLength(max = 100, scopeTitle = "付款开户行", scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;

    @ApiModelProperty(value = "付款账号",position = 32)
    @TableField(value = "payment_bank_account")
    @SrmLength(max = 50, scopeTitle = "付款账号", scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;

    @ApiModelProperty(value = "付款账户名",position = 33)
    @TableField(value = "payment_bank_account_name")
    @SrmLength(max = 50, scopeTitle = "付款账户名", scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;

    /**
     * The field and its column share the spelling failr, so renaming one side alone would break
     * the mapping. At max 1000 it is among the widest text fields here.
     */
    @ApiModelProperty(value = "付款失败原因",position = 34)
    @TableField(value = "payment_failr_reason")
    @SrmLength(max = 1000, scopeTitle = "付款失败原因", scopeI18key = "i18n_field_paymentFailrReason")
    private String paymentFailrReason;

    /**
     * The status is stored as a String code tied to the srmRequestPaymentStatus dictionary, so
     * comparisons must use the code strings, not numbers.
     */
    @ApiModelProperty(value = "付款状态(0-已付，1-未付)",position = 35)
    @TableField(value = "payment_status")
    @Dict(dicCode = "srmRequestPaymentStatus")
    @SrmLength(max = 100, scopeTitle = "付款状态", scopeI18key = "i18n_field_paymentStatus")
    private String paymentStatus;

    /**
     * Both remark fields allow up to 1000 characters, one for each side of the transaction.
     */
    @ApiModelProperty(value = "采购方备注",position = 36)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    @ApiModelProperty(value = "销售方备注",position = 37)
    @TableField(value = "sale_remark")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    @ApiModelProperty(value = "扩展字段",position = 38)
    @TableField(value = "extend_fields")
    private String extendFields;


    /**
     * fbk1 to fbk30 are thirty String columns with the same names, each under max 100 and each
     * with its own i18n key, at Swagger positions 39 to 68 in order.
     */
    @ApiModelProperty(value = "fbk1",position = 39)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @ApiModelProperty(value = "fbk2",position = 40)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @ApiModelProperty(value = "fbk3",position = 41)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @ApiModelProperty(value = "fbk4",position = 42)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @ApiModelProperty(value = "fbk5",position = 43)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @ApiModelProperty(value = "fbk6",position = 44)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @ApiModelProperty(value = "fbk7",position = 45)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @ApiModelProperty(value = "fbk8",position = 46)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @ApiModelProperty(value = "fbk9",position = 47)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    @ApiModelProperty(value = "fbk10",position = 48)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @ApiModelProperty(value = "fbk11",position = 49)
    @TableField(value = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    @ApiModelProperty(value = "fbk12",position = 50)
    @TableField(value = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    @ApiModelProperty(value = "fbk13",position = 51)
    @TableField(value = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    @ApiModelProperty(value = "fbk14",position = 52)
    @TableField(value = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    @ApiModelProperty(value = "fbk15",position = 53)
    @TableField(value = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    @ApiModelProperty(value = "fbk16",position = 54)
    @TableField(value = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    @ApiModelProperty(value = "fbk17",position = 55)
    @TableField(value = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    @ApiModelProperty(value = "fbk18",position = 56)
    @TableField(value = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    @ApiModelProperty(value = "fbk19",position = 57)
    @TableField(value = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    @ApiModelProperty(value = "fbk20",position = 58)
    @TableField(value = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    @ApiModelProperty(value = "fbk21",position = 59)
    @TableField(value = "fbk21")
    @SrmLength(max = 100, scopeTitle = "fbk21", scopeI18key = "i18n_field_WWWWW_5cb81ae")
    private String fbk21;

    @ApiModelProperty(value = "fbk22",position = 60)
    @TableField(value = "fbk22")
    @SrmLength(max = 100, scopeTitle = "fbk22", scopeI18key = "i18n_field_WWWWW_5cb81af")
    private String fbk22;

    @ApiModelProperty(value = "fbk23",position = 61)
    @TableField(value = "fbk23")
    @SrmLength(max = 100, scopeTitle = "fbk23", scopeI18key = "i18n_field_WWWWW_5cb81b0")
    private String fbk23;

    @ApiModelProperty(value = "fbk24",position = 62)
    @TableField(value = "fbk24")
    @SrmLength(max = 100, scopeTitle = "fbk24", scopeI18key = "i18n_field_WWWWW_5cb81b1")
    private String fbk24;

    @ApiModelProperty(value = "fbk25",position = 63)
    @TableField(value = "fbk25")
    @SrmLength(max = 100, scopeTitle = "fbk25", scopeI18key = "i18n_field_WWWWW_5cb81b2")
    private String fbk25;

    @ApiModelProperty(value = "fbk26",position = 64)
    @TableField(value = "fbk26")
    @SrmLength(max = 100, scopeTitle = "fbk26", scopeI18key = "i18n_field_WWWWW_5cb81b3")
    private String fbk26;

    @ApiModelProperty(value = "fbk27",position = 65)
    @TableField(value = "fbk27")
    @SrmLength(max = 100, scopeTitle = "fbk27", scopeI18key = "i18n_field_WWWWW_5cb81b4")
    private String fbk27;

    @ApiModelProperty(value = "fbk28",position = 66)
    @TableField(value = "fbk28")
    @SrmLength(max = 100, scopeTitle = "fbk28", scopeI18key = "i18n_field_WWWWW_5cb81b5")
    private String fbk28;

    @ApiModelProperty(value = "fbk29",position = 67)
    @TableField(value = "fbk29")
    @SrmLength(max = 100, scopeTitle = "fbk29", scopeI18key = "i18n_field_WWWWW_5cb81b6")
    private String fbk29;

    /**
     * fbk30 ends the run, and position 68 is the highest position declared in this class.
     */
    @ApiModelProperty(value = "fbk30",position = 68)
    @TableField(value = "fbk30")
    @SrmLength(max = 100, scopeTitle = "fbk30", scopeI18key = "i18n_field_WWWWW_5cb81cc")
    private String fbk30;

}
