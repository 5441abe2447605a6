/*
 * Holds one row of the purchase_payment_apply_other table as a MyBatis-Plus entity, with each
 * field bound to its column through TableField and listed for Swagger in ApiModelProperty position
 * order. Lombok's Data supplies the getters, equals, hashCode and toString, and the hand-written
 * setters below assign the argument unchanged and return this so that calls can be chained;
 * because setters with these names already exist, Lombok does not generate its own. Equality looks
 * only at the fields declared here, because callSuper is false, so two rows that differ only in
 * inherited fields compare equal. Both Date fields travel as yyyy-MM-dd in GMT+8. No setter
 * validates, trims or recomputes anything.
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
 * @Description: 销售付款其他表
 */

@Data
@TableName("purchase_payment_apply_other")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_payment_apply_other对象", description = "销售付款其他表")
public class PurchasePaymentApplyOther extends BaseEntity {

	/**
	 * Only Java serialization reads this field. A fixed value stops the runtime from deriving an
	 * identifier from the class shape, so adding or removing a column does not by itself make
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** headId */
    @ApiModelProperty(value="headId",position = 2)
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
	/** relationId */
    @ApiModelProperty(value="relationId",position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "relationId", scopeI18key = "i18n_field_WWWWWWWWWW_f1dd7437")
    private String relationId;
	/** 付款申请单号 */
    @ApiModelProperty(value="付款申请单号",position = 4)
    @TableField("payment_apply_number")
    @SrmLength(max = 100,scopeTitle = "付款申请编号",scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;
	/** 申请行号 */
    @ApiModelProperty(value="申请行号",position = 5)
    @TableField("item_number")
    @SrmLength(max = 100, scopeTitle = "申请行号", scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;
	/** 来源系统(OA，ERP，SAP等) */
    @ApiModelProperty(value="来源系统(OA，ERP，SAP等)",position = 6)
    @TableField("source_system")
    @Dict(dicCode = "srmPaymentApplySourceSystem")
    @SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
	/** 来源类型(账扣) */
    @ApiModelProperty(value="来源类型(账扣)",position = 7)
    @TableField("source_type")
    @Dict(dicCode = "srmPaymentApplyOtherSourceSystem")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;
	/** 来源单号 */
    @ApiModelProperty(value="来源单号",position = 8)
    @TableField("source_number")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "i18n_title_sourceOrderNumber")
    private String sourceNumber;
	/** 来源单id */
    @ApiModelProperty(value="来源单id",position = 9)
    @TableField("source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;
	/** 付款方向 */
    @ApiModelProperty(value="付款方向",position = 10)
    @TableField("payment_direction")
    @SrmLength(max = 100,scopeTitle = "付款方向",scopeI18key = "i18n_title_PaymentDirection")
    private String paymentDirection;
	/** 财务费用类型(技术费，劳务费等) */
    @ApiModelProperty(value="财务费用类型(技术费，劳务费等)",position = 11)
    @TableField("finance_cost_type")
    @Dict(dicCode = "srmFinanceCostType")
    @SrmLength(max = 100,scopeTitle = "财务费用类型",scopeI18key = "i18n_field_financeCostType")
    private String financeCostType;
	/** 成本中心 */
    @ApiModelProperty(value="成本中心",position = 12)
    @TableField("cost_center")
    @SrmLength(max = 100,scopeTitle = "成本中心",scopeI18key = "i18n_field_costCenterName")
    private String costCenter;
	/** 应付含税金额 */
    @ApiModelProperty(value="应付含税金额",position = 13)
    @TableField("should_tax_amount")
    @SrmLength(max = 12,scopeTitle = "应付含税金额",scopeI18key = "i18n_field_shouldTaxAmount")
    private BigDecimal shouldTaxAmount;
	/** 应付不含税金额 */
    @ApiModelProperty(value="应付不含税金额",position = 14)
    @TableField("should_no_tax_amount")
    @SrmLength(max = 12,scopeTitle = "应付不含税金额",scopeI18key = "i18n_field_shouldNoTaxAmount")
    private BigDecimal shouldNoTaxAmount;
	/** 应付税额 */
    @ApiModelProperty(value="应付税额",position = 15)
    @TableField("tax_amount")
    @SrmLength(max = 12,scopeTitle = "应付税额",scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;
	/** 付款方式 */
    @ApiModelProperty(value="付款方式",position = 16)
    @Dict(dicCode = "paymentMethod")
    @TableField("pay_way")
    @SrmLength(max = 100,scopeTitle = "付款方式",scopeI18key = "i18n_field_paymentWay")
    private String payWay;
	/** 付款条件 */
    @ApiModelProperty(value="付款条件",position = 17)
    @Dict(dicCode = "paymentTerm")
    @TableField("payment_clause")
    @SrmLength(max = 100,scopeTitle = "付款条件",scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;
	/** 付款基准日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value="付款基准日期",position = 18)
    @TableField("payment_benchmark_date")
    private Date paymentBenchmarkDate;
	/** 推送状态 */
    @ApiModelProperty(value="推送状态",position = 19)
    @Dict(dicCode = "yn")
    @TableField("is_push")
    @SrmLength(max = 100,scopeTitle = "推送状态",scopeI18key = "i18n_field_YdzE_2f77f324")
    private String push;
	/** 对方系统付款申请单号 */
    @ApiModelProperty(value="对方系统付款申请单号",position = 20)
    @TableField("peer_system_number")
    @SrmLength(max = 100,scopeTitle = "对方系统付款申请单号",scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;
	/** 税码 */
    @ApiModelProperty(value="税码",position = 21)
    @TableField("tax_code")
    @SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
    private String taxCode;
	/** 税率 */
    @ApiModelProperty(value="税率",position = 22)
    @TableField("tax_rate")
    @SrmLength(max = 12,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;
	/** 比例 */
    @ApiModelProperty(value="比例",position = 23)
    @TableField("proportion")
    @SrmLength(max = 11,scopeTitle = "比例",scopeI18key = "i18n_field_proportion")
    private Integer proportion;
	/** 申请金额(含税) */
    @ApiModelProperty(value="申请金额(含税)",position = 24)
    @TableField("apply_amount")
    @SrmLength(max = 12,scopeTitle = "申请金额(含税)",scopeI18key = "i18n_field_applyAmount")
    private BigDecimal applyAmount;
	/** 申请金额(不含税) */
    @ApiModelProperty(value="申请金额(不含税)",position = 25)
    @TableField("apply_no_tax_amount")
    @SrmLength(max = 12,scopeTitle = "申请金额(不含税)",scopeI18key = "i18n_field_applyNoTaxAmount")
    private BigDecimal applyNoTaxAmount;
	/** 申请税额 */
    @ApiModelProperty(value="申请税额",position = 26)
    @TableField("apply_tax_amount")
    @SrmLength(max = 12,scopeTitle = "申请税额",scopeI18key = "i18n_field_applyTaxAmount")
    private BigDecimal applyTaxAmount;
	/** 行项目已申请金额(含税) */
    @ApiModelProperty(value="行项目已申请金额(含税)",position = 27)
    @TableField("item_payment_amount")
    @SrmLength(max = 12,scopeTitle = "行项目已申请金额(含税)",scopeI18key = "i18n_field_itemPaymentAmount")
    private BigDecimal itemPaymentAmount;
	/** 行项目已申请金额(不含税) */
    @ApiModelProperty(value="行项目已申请金额(不含税)",position = 28)
    @TableField("item_payment_no_tax_amount")
    @SrmLength(max = 12,scopeTitle = "行项目已申请金额(不含税)",scopeI18key = "i18n_field_itemPaymentNoTaxAmount")
    private BigDecimal itemPaymentNoTaxAmount;
	/** 银行交易流水号 */
    @ApiModelProperty(value="银行交易流水号",position = 29)
    @TableField("bank_serial_number")
    @SrmLength(max = 100,scopeTitle = "银行交易流水号",scopeI18key = "i18n_field_bankSerialNumber")
    private String bankSerialNumber;
	/** 交易时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value="交易时间",position = 30)
    @TableField("transaction_time")
    private Date transactionTime;
	/** 付款开户行 */
    @ApiModelProperty(value="付款开户行",position = 31)
    @TableField("payment_bank")
    @SrmLength(max = 100,scopeTitle = "付款开户行",scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;
	/** 付款账号 */
    @ApiModelProperty(value="付款账号",position = 32)
    @TableField("payment_bank_account")
    @SrmLength(max = 50, scopeTitle = "付款账号", scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;
	/** 付款账户名 */
    @ApiModelProperty(value="付款账户名",position = 33)
    @TableField("payment_bank_account_name")
    @SrmLength(max = 50, scopeTitle = "付款账户名", scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;
	/** 付款失败原因 */
    @ApiModelProperty(value="付款失败原因",position = 34)
    @TableField("payment_failr_reason")
    @SrmLength(max = 1000,scopeTitle = "付款失败原因",scopeI18key = "i18n_field_paymentFailrReason")
    private String paymentFailrReason;
	/** 付款状态(0-已付，1-未付) */
    @ApiModelProperty(value="付款状态(0-已付，1-未付)",position = 35)
    @Dict(dicCode = "srmRequestPaymentStatus")
    @TableField("payment_status")
    @SrmLength(max = 100,scopeTitle = "付款状态",scopeI18key = "i18n_field_paymentStatus")
    private String paymentStatus;
	/** 采购方备注 */
    @ApiModelProperty(value="采购方备注",position = 36)
    @TableField("purchase_remark")
    @SrmLength(max = 1000,scopeTitle = "采购方备注",scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;
	/** 销售方备注 */
    @ApiModelProperty(value="销售方备注",position = 37)
    @TableField("sale_remark")
    @SrmLength(max = 1000,scopeTitle = "销售方备注",scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;
	/** 扩展字段 */
    @ApiModelProperty(value="扩展字段",position = 38)
    @TableField("extend_fields")
    private String extendFields;
	/** fbk1 */
    @ApiModelProperty(value="fbk1",position = 39)
    @TableField("fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
	/** fbk2 */
    @ApiModelProperty(value="fbk2",position = 40)
    @TableField("fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
	/** fbk3 */
    @ApiModelProperty(value="fbk3",position = 41)
    @TableField("fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
	/** fbk4 */
    @ApiModelProperty(value="fbk4",position = 42)
    @TableField("fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
	/** fbk5 */
    @ApiModelProperty(value="fbk5",position = 43)
    @TableField("fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
	/** fbk6 */
    @ApiModelProperty(value="fbk6",position = 44)
    @TableField("fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
	/** fbk7 */
    @ApiModelProperty(value="fbk7",position = 45)
    @TableField("fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
	/** fbk8 */
    @ApiModelProperty(value="fbk8",position = 46)
    @TableField("fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
	/** fbk9 */
    @ApiModelProperty(value="fbk9",position = 47)
    @TableField("fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
	/** fbk10 */
    @ApiModelProperty(value="fbk10",position = 48)
    @TableField("fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
	/** fbk11 */
    @ApiModelProperty(value="fbk11",position = 49)
    @TableField("fbk11")
    @SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;
	/** fbk12 */
    @ApiModelProperty(value="fbk12",position = 50)
    @TableField("fbk12")
    @SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;
	/** fbk13 */
    @ApiModelProperty(value="fbk13",position = 51)
    @TableField("fbk13")
    @SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;
	/** fbk14 */
    @ApiModelProperty(value="fbk14",position = 52)
    @TableField("fbk14")
    @SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;
	/** fbk15 */
    @ApiModelProperty(value="fbk15",position = 53)
    @TableField("fbk15")
    @SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;
	/** fbk16 */
    @ApiModelProperty(value="fbk16",position = 54)
    @TableField("fbk16")
    @SrmLength(max = 100,scopeTitle = "fbk16",scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;
	/** fbk17 */
    @ApiModelProperty(value="fbk17",position = 55)
    @TableField("fbk17")
    @SrmLength(max = 100,scopeTitle = "fbk17",scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;
	/** fbk18 */
    @ApiModelProperty(value="fbk18",position = 56)
    @TableField("fbk18")
    @SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;
	/** fbk19 */
    @ApiModelProperty(value="fbk19",position = 57)
    @TableField("fbk19")
    @SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;
	/** fbk20 */
    @ApiModelProperty(value="fbk20",position = 58)
    @TableField("fbk20")
    @SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;
	/** fbk21 */
    @ApiModelProperty(value="fbk21",position = 59)
    @TableField("fbk21")
    @SrmLength(max = 100,scopeTitle = "fbk21",scopeI18key = "i18n_field_WWWWW_5cb81ae")
    private String fbk21;
	/** fbk22 */
    @ApiModelProperty(value="fbk22",position = 60)
    @TableField("fbk22")
    @SrmLength(max = 100,scopeTitle = "fbk22",scopeI18key = "i18n_field_WWWWW_5cb81af")
    private String fbk22;
	/** fbk23 */
    @ApiModelProperty(value="fbk23",position = 61)
    @TableField("fbk23")
    @SrmLength(max = 100,scopeTitle = "fbk23",scopeI18key = "i18n_field_WWWWW_5cb81b0")
    private String fbk23;
	/** fbk24 */
    @ApiModelProperty(value="fbk24",position = 62)
    @TableField("fbk24")
    @SrmLength(max = 100,scopeTitle = "fbk24",scopeI18key = "i18n_field_WWWWW_5cb81b1")
    private String fbk24;
	/** fbk25 */
    @ApiModelProperty(value="fbk25",position = 63)
    @TableField("fbk25")
    @SrmLength(max = 100,scopeTitle = "fbk25",scopeI18key = "i18n_field_WWWWW_5cb81b2")
    private String fbk25;
	/** fbk26 */
    @ApiModelProperty(value="fbk26",position = 64)
    @TableField("fbk26")
    @SrmLength(max = 100,scopeTitle = "fbk26",scopeI18key = "i18n_field_WWWWW_5cb81b3")
    private String fbk26;
	/** fbk27 */
    @ApiModelProperty(value="fbk27",position = 65)
    @TableField("fbk27")
    @SrmLength(max = 100,scopeTitle = "fbk27",scopeI18key = "i18n_field_WWWWW_5cb81b4")
    private String fbk27;
	/** fbk28 */
    @ApiModelProperty(value="fbk28",position = 66)
    @TableField("fbk28")
    @SrmLength(max = 100,scopeTitle = "fbk28",scopeI18key = "i18n_field_WWWWW_5cb81b5")
    private String fbk28;
	/** fbk29 */
    @ApiModelProperty(value="fbk29",position = 67)
    @TableField("fbk29")
    @SrmLength(max = 100,scopeTitle = "fbk29",scopeI18key = "i18n_field_WWWWW_5cb81b6")
    private String fbk29;
	/** fbk30 */
    @ApiModelProperty(value="fbk30",position = 68)
    @TableField("fbk30")
    @SrmLength(max = 100,scopeTitle = "fbk30",scopeI18key = "i18n_field_WWWWW_5cb81cc")
    private String fbk30;
    /**
     * Stores the id exactly as given, even when it is null or empty. The 50-character cap comes
     * from the SrmLength annotation on the field, and this setter does not enforce it, so an
     * over-long value is caught only where that annotation is checked.
     */
    public PurchasePaymentApplyOther setHeadId(String headId) {
		this.headId = headId;
        // Returning this instead of void lets callers write new
        // PurchasePaymentApplyOther().setHeadId(h).setRelationId(r) as one expression. Every
        // setter in this class follows the same pattern, which matches the chain = true setting in
        // Accessors.
        return this;
	}
    /**
     * Plain assignment with no lookup or existence check. The field declares the same 50-character
     * cap as headId.
     */
    public PurchasePaymentApplyOther setRelationId(String relationId) {
		this.relationId = relationId;
        return this;
	}
    /**
     * The application number is kept as free text with a declared cap of 100 characters. Nothing
     * here generates it or checks that it is unique.
     */
    public PurchasePaymentApplyOther setPaymentApplyNumber(String paymentApplyNumber) {
		this.paymentApplyNumber = paymentApplyNumber;
        return this;
	}
    /**
     * The line number is a String, so any text ordering puts "10" before "9". Anything that needs
     * numeric order has to parse the value first.
     */
    public PurchasePaymentApplyOther setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }
    /**
     * The field is tagged with the dictionary code srmPaymentApplySourceSystem. The setter does
     * not check the value against that dictionary, so any string is accepted.
     */
    public PurchasePaymentApplyOther setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
        return this;
	}
    /**
     * The dictionary code here is srmPaymentApplyOtherSourceSystem, which differs from the code on
     * sourceSystem even though the names look alike. Keep the two codes distinct when editing
     * either field.
     */
    public PurchasePaymentApplyOther setSourceType(String sourceType) {
		this.sourceType = sourceType;
        return this;
	}
    /**
     * The source document number has a declared cap of 100 characters, while the source id set
     * below is capped at 50. The two fields are set separately, and nothing ties one to the other.
     */
    public PurchasePaymentApplyOther setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
        return this;
	}
    public PurchasePaymentApplyOther setSourceId(String sourceId) {
		this.sourceId = sourceId;
        return this;
	}
    /**
     * Unlike most of the coded fields around it, this field has no Dict annotation, so the
     * direction is stored as raw text with no dictionary attached.
     */
    public PurchasePaymentApplyOther setPaymentDirection(String paymentDirection) {
		this.paymentDirection = paymentDirection;
        return this;
	}
    /**
     * The field is tagged with the dictionary code srmFinanceCostType. The value is accepted
     * without being checked against that dictionary.
     */
    public PurchasePaymentApplyOther setFinanceCostType(String financeCostType) {
		this.financeCostType = financeCostType;
        return this;
	}
    /**
     * The cost center is kept as free text up to the declared 100 characters. It is a plain
     * string, not a reference to another entity.
     */
    public PurchasePaymentApplyOther setCostCenter(String costCenter) {
		this.costCenter = costCenter;
        return this;
	}
    /**
     * Each amount setter replaces only its own field. For example, after setShouldTaxAmount(new
     * BigDecimal("113")), shouldNoTaxAmount and taxAmount keep whatever values they held before.
     * Callers therefore have to set the related figures together. Lombok equals compares
     * BigDecimal fields with BigDecimal.equals, so 1.0 and 1.00 make two otherwise identical rows
     * unequal.
     */
    public PurchasePaymentApplyOther setShouldTaxAmount(BigDecimal shouldTaxAmount) {
		this.shouldTaxAmount = shouldTaxAmount;
        return this;
	}
    /**
     * Stores the amount without tax as given. It is neither derived from shouldTaxAmount nor
     * checked against it.
     */
    public PurchasePaymentApplyOther setShouldNoTaxAmount(BigDecimal shouldNoTaxAmount) {
		this.shouldNoTaxAmount = shouldNoTaxAmount;
        return this;
	}
    /**
     * Stores the tax figure independently. Nothing here checks that it equals shouldTaxAmount
     * minus shouldNoTaxAmount.
     */
    public PurchasePaymentApplyOther setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
        return this;
	}
    /**
     * The column is pay_way and the dictionary code is paymentMethod. Both are fixed by
     * annotations, so renaming this field in Java leaves the database mapping unchanged but
     * changes the JSON property name.
     */
    public PurchasePaymentApplyOther setPayWay(String payWay) {
		this.payWay = payWay;
        return this;
	}
    /**
     * The field is tagged with the dictionary code paymentTerm. The value is stored without a
     * check.
     */
    public PurchasePaymentApplyOther setPaymentClause(String paymentClause) {
		this.paymentClause = paymentClause;
        return this;
	}
    /**
     * Jackson reads deserialization annotations from the setter as well as from the field, so
     * incoming JSON must use the yyyy-MM-dd pattern. The day is read as midnight in GMT+8. On
     * output, an instant at 16:00 UTC is written as the next calendar day. The setter stores the
     * caller's Date reference, so changing that Date object afterwards also changes this entity.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePaymentApplyOther setPaymentBenchmarkDate(Date paymentBenchmarkDate) {
		this.paymentBenchmarkDate = paymentBenchmarkDate;
        return this;
	}
    /**
     * The Java property is push and the column is is_push. The prefix exists only in TableField,
     * so the Lombok getter is getPush. The field is tagged with the yn dictionary code.
     */
    public PurchasePaymentApplyOther setPush(String push) {
		this.push = push;
        return this;
	}
    /**
     * The peer system's application number is capped at 100 characters, like the local
     * paymentApplyNumber. The two are stored independently.
     */
    public PurchasePaymentApplyOther setPeerSystemNumber(String peerSystemNumber) {
		this.peerSystemNumber = peerSystemNumber;
        return this;
	}
    /**
     * The tax code and the tax rate are separate fields, and setting one never updates the other.
     */
    public PurchasePaymentApplyOther setTaxCode(String taxCode) {
		this.taxCode = taxCode;
        return this;
	}
    /**
     * The rate is stored as given with no scale or range applied. None of the amount fields are
     * recomputed from it.
     */
    public PurchasePaymentApplyOther setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
        return this;
	}
    /**
     * The proportion is a boxed Integer, so it can be null. Unboxing it into an int, for example
     * in arithmetic, throws NullPointerException when it is unset.
     */
    public PurchasePaymentApplyOther setProportion(Integer proportion) {
		this.proportion = proportion;
        return this;
	}
    /**
     * Sets the applied amount including tax. As with the payable amounts, applyNoTaxAmount and
     * applyTaxAmount are not recalculated. Setting 113 here leaves those two fields at their
     * previous values.
     */
    public PurchasePaymentApplyOther setApplyAmount(BigDecimal applyAmount) {
		this.applyAmount = applyAmount;
        return this;
	}
    /**
     * Stores the amount without tax independently of applyAmount.
     */
    public PurchasePaymentApplyOther setApplyNoTaxAmount(BigDecimal applyNoTaxAmount) {
		this.applyNoTaxAmount = applyNoTaxAmount;
        return this;
	}
    /**
     * Stores the applied tax independently. Nothing here checks that it equals applyAmount minus
     * applyNoTaxAmount.
     */
    public PurchasePaymentApplyOther setApplyTaxAmount(BigDecimal applyTaxAmount) {
		this.applyTaxAmount = applyTaxAmount;
        return this;
	}
    /**
     * Replaces the line's already-applied amount including tax rather than adding to it. Any
     * accumulation has to happen before this call.
     */
    public PurchasePaymentApplyOther setItemPaymentAmount(BigDecimal itemPaymentAmount) {
		this.itemPaymentAmount = itemPaymentAmount;
        return this;
	}
    /**
     * The already-applied amount without tax is likewise replaced, not added to.
     */
    public PurchasePaymentApplyOther setItemPaymentNoTaxAmount(BigDecimal itemPaymentNoTaxAmount) {
		this.itemPaymentNoTaxAmount = itemPaymentNoTaxAmount;
        return this;
	}
    /**
     * The bank serial number is kept as free text with a declared cap of 100 characters.
     */
    public PurchasePaymentApplyOther setBankSerialNumber(String bankSerialNumber) {
		this.bankSerialNumber = bankSerialNumber;
        return this;
	}
    /**
     * The name suggests a time, but the pattern is yyyy-MM-dd. JSON carries only the day, so the
     * time of day is lost on output and becomes midnight GMT+8 on input. The Date reference passed
     * in is stored as it is.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePaymentApplyOther setTransactionTime(Date transactionTime) {
		this.transactionTime = transactionTime;
        return this;
	}
    /**
     * The bank name is capped at 100 characters, while the account number and account name set
     * below are capped at 50. All three are stored as given.
     */
    public PurchasePaymentApplyOther setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
        return this;
	}
    /**
     * The account number is kept as a String, which preserves leading zeros that a numeric type
     * would drop.
     */
    public PurchasePaymentApplyOther setPaymentBankAccount(String paymentBankAccount) {
		this.paymentBankAccount = paymentBankAccount;
        return this;
	}
    public PurchasePaymentApplyOther setPaymentBankAccountName(String paymentBankAccountName) {
		this.paymentBankAccountName = paymentBankAccountName;
        return this;
	}
    /**
     * The column name payment_failr_reason is fixed by TableField, so the table mapping stays in
     * step even if the Java name changes. The declared cap is 1000 characters.
     */
    public PurchasePaymentApplyOther setPaymentFailrReason(String paymentFailrReason) {
		this.paymentFailrReason = paymentFailrReason;
        return this;
	}
    /**
     * The field is tagged with the dictionary code srmRequestPaymentStatus. Because the status is
     * a String, comparisons must be against "0" or "1", not against the integers 0 or 1.
     */
    public PurchasePaymentApplyOther setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
        return this;
	}
    /**
     * The purchaser's remark and the seller's remark below are separate columns, each with a
     * declared cap of 1000 characters.
     */
    public PurchasePaymentApplyOther setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
        return this;
	}
    public PurchasePaymentApplyOther setSaleRemark(String saleRemark) {
		this.saleRemark = saleRemark;
        return this;
	}
    /**
     * Among the String fields this is the only one without an SrmLength annotation, so it has no
     * declared length cap here.
     */
    public PurchasePaymentApplyOther setExtendFields(String extendFields) {
		this.extendFields = extendFields;
        return this;
	}
    /**
     * Like every numbered slot up to fbk30, this field maps to a column of the same name with a
     * declared cap of 100 characters. The setter stores the value as given.
     */
    public PurchasePaymentApplyOther setFbk1(String fbk1) {
		this.fbk1 = fbk1;
        return this;
	}
    public PurchasePaymentApplyOther setFbk2(String fbk2) {
		this.fbk2 = fbk2;
        return this;
	}
    public PurchasePaymentApplyOther setFbk3(String fbk3) {
		this.fbk3 = fbk3;
        return this;
	}
    public PurchasePaymentApplyOther setFbk4(String fbk4) {
		this.fbk4 = fbk4;
        return this;
	}
    public PurchasePaymentApplyOther setFbk5(String fbk5) {
		this.fbk5 = fbk5;
        return this;
	}
    public PurchasePaymentApplyOther setFbk6(String fbk6) {
		this.fbk6 = fbk6;
        return this;
	}
    public PurchasePaymentApplyOther setFbk7(String fbk7) {
		this.fbk7 = fbk7;
        return this;
	}
    public PurchasePaymentApplyOther setFbk8(String fbk8) {
		this.fbk8 = fbk8;
        return this;
	}
    public PurchasePaymentApplyOther setFbk9(String fbk9) {
		this.fbk9 = fbk9;
        return this;
	}
    /**
     * From fbk10 on, the SrmLength i18n keys use a longer prefix than for fbk1 to fbk9. When
     * adding a slot, copy the pattern of a neighbouring field.
     */
    public PurchasePaymentApplyOther setFbk10(String fbk10) {
		this.fbk10 = fbk10;
        return this;
	}
    public PurchasePaymentApplyOther setFbk11(String fbk11) {
		this.fbk11 = fbk11;
        return this;
	}
    public PurchasePaymentApplyOther setFbk12(String fbk12) {
		this.fbk12 = fbk12;
        return this;
	}
    public PurchasePaymentApplyOther setFbk13(String fbk13) {
		this.fbk13 = fbk13;
        return this;
	}
    public PurchasePaymentApplyOther setFbk14(String fbk14) {
		this.fbk14 = fbk14;
        return this;
	}
    public PurchasePaymentApplyOther setFbk15(String fbk15) {
		this.fbk15 = fbk15;
        return this;
	}
    public PurchasePaymentApplyOther setFbk16(String fbk16) {
		this.fbk16 = fbk16;
        return this;
	}
    public PurchasePaymentApplyOther setFbk17(String fbk17) {
		this.fbk17 = fbk17;
        return this;
	}
    public PurchasePaymentApplyOther setFbk18(String fbk18) {
		this.fbk18 = fbk18;
        return this;
	}
    public PurchasePaymentApplyOther setFbk19(String fbk19) {
		this.fbk19 = fbk19;
        return this;
	}
    /**
     * Each slot's position value is its number plus 38, so fbk20 appears at position 58 in the
     * Swagger model.
     */
    public PurchasePaymentApplyOther setFbk20(String fbk20) {
		this.fbk20 = fbk20;
        return this;
	}
    public PurchasePaymentApplyOther setFbk21(String fbk21) {
		this.fbk21 = fbk21;
        return this;
	}
    public PurchasePaymentApplyOther setFbk22(String fbk22) {
		this.fbk22 = fbk22;
        return this;
	}
    public PurchasePaymentApplyOther setFbk23(String fbk23) {
		this.fbk23 = fbk23;
        return this;
	}
    public PurchasePaymentApplyOther setFbk24(String fbk24) {
		this.fbk24 = fbk24;
        return this;
	}
    public PurchasePaymentApplyOther setFbk25(String fbk25) {
		this.fbk25 = fbk25;
        return this;
	}
    public PurchasePaymentApplyOther setFbk26(String fbk26) {
		this.fbk26 = fbk26;
        return this;
	}
    public PurchasePaymentApplyOther setFbk27(String fbk27) {
		this.fbk27 = fbk27;
        return this;
	}
    public PurchasePaymentApplyOther setFbk28(String fbk28) {
		this.fbk28 = fbk28;
        return this;
	}
    public PurchasePaymentApplyOther setFbk29(String fbk29) {
		this.fbk29 = fbk29;
        return this;
	}
    /**
     * This is the last numbered slot, at Swagger position 68, which is the highest position in the
     * class.
     */
    public PurchasePaymentApplyOther setFbk30(String fbk30) {
		this.fbk30 = fbk30;
        return this;
	}
}
