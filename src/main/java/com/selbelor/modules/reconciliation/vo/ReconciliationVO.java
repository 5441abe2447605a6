/*
 * Holds the header and query fields of a reconciliation: tenant and supplier accounts, company,
 * period, tax, currency, purchasing organisation, payment terms, and amounts. The date fields are
 * parsed from request parameters by @DateTimeFormat and read from and written to JSON by
 * @JsonFormat in GMT+8. @ApiModelProperty supplies the Swagger description text and display
 * position for each field.
 */
package com.selbelor.modules.reconciliation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok's all-fields constructor takes its parameters in field declaration order, so inserting a
 * field changes that constructor's signature. beginDate and endDate use day precision, so a JSON
 * date is read as midnight GMT+8 and any time of day is dropped on output, while
 * paymentBenchmarkDate and paymentExpiredate keep seconds. closingAmount is documented as the
 * amount to invoice minus deductions, and writtenOffAmount as the sum of this write-off across
 * prepayment lines; this class only carries them and derives neither.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ReconciliationVO {

	private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ApiModelProperty(value = "租户ID", position = 1)
    private String elsAccount;

    /** 供应商ELS号 */
    @ApiModelProperty(value = "供应商ELS号", position = 1)
    private String toElsAccount;

    /** 公司代码 */
    @ApiModelProperty(value = "公司代码", position = 2)
    private String company;

    /** 对账开始日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "对账开始日期", position = 3)
    private java.util.Date beginDate;

    /** 对账结束日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "对账结束日期", position = 4)
    private java.util.Date endDate;

    /** 税码 */
    @ApiModelProperty(value = "税码", position = 5)
    private String taxCode;

    /** 币别 */
    @ApiModelProperty(value = "币别", position = 6)
    private String currency;

    /** 采购组织 */
    @ApiModelProperty(value = "采购组织", position = 6)
    private String purchaseOrg;

    /** 付款方式 */
    @ApiModelProperty(value = "付款方式", position = 6)
    private String payWay;

    /**付款条件 */
    @ApiModelProperty(value = "付款条件", position = 6)
    private String paymentClause;

    /** 应付金额[以前叫'结算金额'](应开票金额-账扣总金额) */
    @ApiModelProperty(value = "应付金额[以前叫'结算金额'](应开票金额-账扣总金额)", position = 19)
    private java.math.BigDecimal closingAmount;
    /** 预付核销总额(预付款核销中本次核销金额加总) */
    @ApiModelProperty(value = "预付核销总额(预付款核销中本次核销金额加总)", position = 22)
    private java.math.BigDecimal writtenOffAmount;

    /** 对账单号 */
    @ApiModelProperty(value = "对账单号", position = 6)
    private String reconciliationNumber;

    /**已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)*/
    @ApiModelProperty(value = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)", position = 22)
    private java.math.BigDecimal paidAmount;

    /** 付款周期（天） */
    @ApiModelProperty(value = "付款周期（天）", position = 42)
    private String payCycle;

    /** 付款基准日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "付款基准日期", position = 45)
    private java.util.Date paymentBenchmarkDate;

    /** 付款到期日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "付款到期日期", position = 46)
    private java.util.Date paymentExpiredate;

    /**税率*/
    @ApiModelProperty(value = "税率", position = 39)
    private java.math.BigDecimal taxRate;
	
}
