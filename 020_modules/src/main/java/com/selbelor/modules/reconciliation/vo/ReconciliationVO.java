/*
 * Carries reconciliation header data: the tenant and supplier accounts, company, tax, currency and
 * purchase organization. It also holds the reconciliation period, the payment terms and the
 * amounts due, written off and paid. Every field is a plain Lombok property with no logic of its
 * own. The @Schema descriptions document each field for the OpenAPI output.
 */
package com.selbelor.modules.reconciliation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReconciliationVO {

    private static final long serialVersionUID = 1L;
	
	/**租户ID*/
	@Schema(description = "租户ID")
	private String elsAccount;

	/**供应商ELS号*/
	@Schema(description = "供应商ELS号")
	private String toElsAccount;
	
	/**公司代码*/
	@Schema(description = "公司代码")
	private String company;
	
	/**对账开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "对账开始日期")
	private Date beginDate;
	/**对账结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "对账结束日期")
	private Date endDate;
	
	/**税码*/
	@Schema(description = "税码")
	private String taxCode;
	/**币别*/
	@Schema(description = "币别")
	private String currency;
	
	/**采购组织*/
	@Schema(description = "采购组织")
	private String purchaseOrg;
	
	/**付款方式*/
	@Schema(description = "付款方式")
	private String payWay;
	
	/**付款条件*/
	@Schema(description = "付款条件")
	private String paymentClause;
	/**
     * 	结算金额 = 应开发票金额 - 账扣总金额
     */
    @Schema(description = "应付金额[以前叫'结算金额'](应开票金额-账扣总金额)")
    private BigDecimal closingAmount;
	/**
	 * 预付核销总额
	 */
	@Schema(description = "预付核销总额(预付款核销中本次核销金额加总)")
	private BigDecimal writtenOffAmount;

	/**对账单号*/
	@Schema(description = "对账单号")
	private String reconciliationNumber;
	
	/**已付金额*/
	@Schema(description = "已付金额(对账单被引用到付款单，所有付款单【实付总金额】的加总，付款之后回写)")
	private BigDecimal paidAmount;
	
	/**付款周期（天）*/
	@Schema(description = "付款周期（天）")
	private String payCycle;
	
	/**付款基准日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "付款基准日期")
	private Date paymentBenchmarkDate;
	
	/**付款到期日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "付款到期日期")
	private Date paymentExpiredate;
	
}
