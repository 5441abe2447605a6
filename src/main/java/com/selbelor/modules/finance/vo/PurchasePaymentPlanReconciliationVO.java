/*
 * Carries one purchase payment plan row for the reconciliation view: the plan and reconciliation
 * status codes, the source document and supplier keys, the payment terms and dates, the settled
 * amount, and the company, purchasing organisation and currency. Fields marked @Dict name their
 * code group in the annotation argument, and @KeyWord marks the source number, account and
 * supplier fields. Both dates are written to JSON and read from request parameters as yyyy-MM-dd,
 * and JSON output uses GMT+8, so any time of day is dropped.
 */
package com.selbelor.modules.finance.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class PurchasePaymentPlanReconciliationVO extends BaseDTO {
    //支付计划关系表id
    private String relationId;
    //状态
    @Dict("reconciliationBillStatus")
    private String status;
    // 是否生成对账单
    @Dict("yn")
    private String paymentPlan;
    //对账状态
    @Dict("srmReconciliationStatus")
    private String reconciliationStatus;
    //支付计划来源
    @Dict("paymentPlanSourceType")
    private String sourceType;
    //来源单号
    @KeyWord
    private String sourceNumber;
    //供应商系统账号
    @KeyWord
    private String toElsAccount;
    @KeyWord
    private String supplierCode;
    @KeyWord
    private String supplierName;
    // 付款方式
    @Dict("paymentMethod")
    private String payWay;
    // 收付款条件
    @Dict("paymentTerm")
    private String paymentClause;
    // 收款条件描述
    private String paymentClauseDesc;
    // 付款周期
    private BigDecimal payCycle;
    // 付款基准日期
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date paymentBenchmarkDate;
    // 付款到期日
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date paymentExpiredate;
    // 支付金额(已对账)
    private BigDecimal settlementAmount;
    //承兑字段
    @Dict("acceptanceDenomination")
    private String acceptanceDenomination;
    // 支付状态
    @Dict("paymentPlanPaymentStatus")
    private String paymentStatus;
    //公司
    @TableField(value = "company")
    private String company;
    //采购组织
    @TableField(value = "purchase_org")
    private String purchaseOrg;
    //币种
    @Dict("srmCurrency")
    @TableField(value = "currency_code")
    private String currencyCode;
    /** 承兑类型options */
    private List<Map> acceptanceDenominationOptionsList;
}
