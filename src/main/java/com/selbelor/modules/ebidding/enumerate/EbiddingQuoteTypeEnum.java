package com.selbelor.modules.ebidding.enumerate;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Whether the prices of an e-bidding are quoted with tax or without; each computes the other
 * price from the one quoted and the tax rate (a percentage, such as "13").
 */
public enum EbiddingQuoteTypeEnum {
    TAX_INCLUDING("0", "含税") {
        @Override
        public BigDecimal computeOtherPrice(String taxRate, BigDecimal price) {
            // For example, 113 with tax at rate "13" gives 113 / 1.13 = 100.000000. The result
            // always has scale 6, rounded half up.
            return price == null ? null : price.divide(BigDecimal.ONE.add(rate(taxRate)), 6, RoundingMode.HALF_UP);
        }
    },
    TAX_EXCLUDING("1", "不含税") {
        @Override
        public BigDecimal computeOtherPrice(String taxRate, BigDecimal price) {
            // For example, 100 without tax at rate "13" gives 113.000000. A null price gives null.
            return price == null ? null : price.multiply(BigDecimal.ONE.add(rate(taxRate))).setScale(6, RoundingMode.HALF_UP);
        }
    };

    private final String value;

    private final String desc;

    EbiddingQuoteTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The price of the other kind: without tax for a price with tax, and the reverse.
     */
    public abstract BigDecimal computeOtherPrice(String taxRate, BigDecimal price);

    private static BigDecimal rate(String taxRate) {
        // A null or blank rate counts as 0, so the other price equals the quoted one.
        if (taxRate == null || taxRate.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        // The rate is a percentage: "13" becomes 0.130000. A non-numeric string throws
        // NumberFormatException.
        return new BigDecimal(taxRate.trim()).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
    }
}
