package com.selbelor.modules.reconciliation.vo.sapVO;

import com.fasterxml.jackson.annotation.JsonProperty;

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
public class SapReconciliationHeadMappingVO {

    /**
     * 对账单号（外部对账单号）
     */
    @JsonProperty("XBLNR")
    private String reconciliationNumber;

    /**
     * 公司代码
     */
    @JsonProperty("BUKRS")
    private String company;

    /**
     * 供应商编码
     */
    @JsonProperty("LIFNR")
    private String supplierCode;

    /**
     * Tax Code（税码）
     */
    @JsonProperty("MWSKZ")
    private String taxCode;

    /**
     * 总物料凭证金额
     */
    @JsonProperty("WRBTR")
    private String totalInvoiceAmount;

    /**
     * 货币
     */
    @JsonProperty("WAERS")
    private String currency;

    /**
     * 付款基准日期
     */
    @JsonProperty("ZFBDT")
    private String paymentBenchmarkDate;

    /**
     * 付款条款
     */
    @JsonProperty("ZTERM")
    private String paymentClause;

    /**
     * 总金额
     */
    @JsonProperty("ZWRBTR")
    private BigDecimal closingAmount;

}
