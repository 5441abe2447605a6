package com.selbelor.modules.reconciliation.vo.sapVO;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 对账单抬头参数
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SapReconciliationHeadVO {

    /**
     * 对账单号（外部对账单号）
     */
    private String reconciliationNumber;

    /**
     * 公司代码
     */
    private String company;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * Tax Code（税码）
     */
    private String taxCode;

    /**
     * 总物料凭证金额
     */
    private String totalInvoiceAmount;

    /**
     * 货币
     */
    private String currency;

    /**
     * 付款基准日期
     */
    private String paymentBenchmarkDate;

    /**
     * 付款条款
     */
    private String paymentClause;

    /**
     * 总金额
     */
    private BigDecimal closingAmount;

}
