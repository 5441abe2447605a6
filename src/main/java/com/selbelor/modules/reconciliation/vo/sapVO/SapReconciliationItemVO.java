/*
 * Carries one reconciliation line as twelve text fields, with accessors, constructors and toString
 * generated by Lombok; nothing is validated or converted, so quantity and amount stay strings for
 * callers to parse.
 */
package com.selbelor.modules.reconciliation.vo.sapVO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes the fields in declaration order, so reordering them changes what
 * each positional argument means; toString also includes Object's identity text because callSuper
 * is set.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SapReconciliationItemVO{

    /**
     * 对账单单号
     */
    private String reconciliationNumber;
    /**
     * 对账单行号
     */
    private String itemNumber;
    /**
     *SAP订单号
     */
    private String sapOrderNumber;
    /**
     *订单号
     */
    private String orderNumber;
    /**
     *SAP订单行号
     */
    private String sapItemNumber;
    /**
     *订单行号
     */
    private String orderItemNumber;
    /**
     *凭证号
     */
    private String voucherNumber;
    /**
     *凭证行号
     */
    private String voucherItemNumber;
    /**
     *物料号
     */
    private String materialNumber;
    /**
     *借方/贷方指示符
     */
    private String directionBorrowing;
    /**
     *凭证数量
     */
    private String voucherQuantity;
    /**
     *金额
     */
    private String totalNonTaxAmount;
}
