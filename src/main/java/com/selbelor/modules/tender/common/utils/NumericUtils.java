package com.selbelor.modules.tender.common.utils;

import java.math.BigDecimal;

/**
 * Number checks of the tender forms.
 */
public class NumericUtils {

    private NumericUtils() {
    }

    /**
     * True when the text is a decimal number (sign and fraction allowed); false for null or blank.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.trim().isEmpty()) {
            return false;
        }
        try {
            // BigDecimal also accepts exponents, so "1e3" counts as numeric, while "1,000", "NaN"
            // and "Infinity" do not.
            new BigDecimal(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
