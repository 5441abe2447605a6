/*
 * Widens a payment plan line with plan number, status, period, company, purchasing organization,
 * currencies and exchange rate. All of these are plain fields with Lombok accessors and no logic.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 付款计划单行信息VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePaymentPlanItemVO extends PurchasePaymentPlanItem {

	private static final long serialVersionUID = 1L;

	@KeyWord
	private String paymentPlanNumber;  //付款计划号
	
	@Dict("paymentPlanStatus")
	private String paymentPlanStatus;  //付款计划状态
	
	@KeyWord
	private String paymentPlanIssue;  //付款计划期数

	private String company;                              // 公司信息

	private String purchaseOrg;                          // 采购组织
	
	/**
	 * This field uses the same srmCurrency dictionary key as the standard currency field below.
	 */
	@Dict("srmCurrency")
	private String currencyCode;   //币种
	
	@Dict("srmCurrency")
	private String standardMoneyCode;   //本位币
	
	/**
	 * The rate is held as a BigDecimal so it keeps exact decimal digits, and nothing in this class
	 * links it to the two currency codes.
	 */
	private BigDecimal exchangeRate;  //汇率
	
}
