package com.selbelor.modules.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns the figures of the goods and shop pages into their short form ("12.35w" for 123456, "w"
 * being ten thousand) and back.
 */
public class NumberConverterUtil {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    private NumberConverterUtil() {
    }

    /**
     * A number of ten thousand or more becomes its count of ten thousands with two decimals and "w";
     * a smaller number, a blank or a text that is not a number stays as it is.
     */
    public static String numToAbbrConverter(String num) {
        BigDecimal value = toNumber(num);
        // abs lets negatives shorten too: -123456 gives "-12.35w"; 9999 stays "9999".
        if (value == null || value.abs().compareTo(TEN_THOUSAND) < 0) {
            return num;
        }
        // 100000 gives 10.00, stripped to 10 and printed plainly as "10w", not "1E+1w".
        return value.divide(TEN_THOUSAND, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "w";
    }

    /**
     * The short form back as a plain number ("12.35w" gives "123500"); a text without "w" that is a
     * number, a blank or a text that is not a number stays as it is.
     */
    public static String abbrToNumConverter(String abbr) {
        if (abbr == null) {
            return null;
        }
        String text = abbr.trim();
        if (text.endsWith("w") || text.endsWith("W")) {
            // "12.35w" gives 123500, so 123456 does not survive a round trip; a bare "w" stays as
            // given.
            BigDecimal value = toNumber(text.substring(0, text.length() - 1));
            return value == null ? abbr : value.multiply(TEN_THOUSAND).stripTrailingZeros().toPlainString();
        }
        return abbr;
    }

    private static BigDecimal toNumber(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
