package com.selbelor.modules.reconciliation.invoke.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 发票识别回调的数据：对账单号（barcode）及识别出的发票
 */
@Data
public class InvoiceRequestDTO {

    /** 对账单号 */
    private String reconciliationNumber;

    /** 识别出的发票 */
    private List<RowItem> rows;

    /**
     * One invoice; its fields are copied by name into the reconciliation invoice lines
     */
    @Data
    public static class RowItem {

        private String invoiceNumber;

        private Date invoiceTime;

        private String invoiceTitle;

        private String invoiceText;

        private String invoiceImg;

        /**
         * The class does not check that includeTaxAmount equals notIncludeTaxAmount plus
         * taxAmount, for example 113 = 100 + 13. Only the sender keeps that sum.
         */
        private BigDecimal includeTaxAmount;

        private BigDecimal notIncludeTaxAmount;

        private BigDecimal taxAmount;

        private String taxCode;

        private BigDecimal taxRate;
    }
}
