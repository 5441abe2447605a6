/*
 * Static helpers that turn raw job input, such as strings, boxed numbers and BSON values, into the
 * BigDecimal, Date and String types that entities use. Numeric helpers map null, empty and the
 * literal text "null" to zero instead of failing.
 */
package com.selbelor.modules.industryinfo.job.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bson.Document;

public class DataFormatUtils {

    public static final String ELS_ACCOUNT = "100000";

    public static final String PLATFORM = "1";

    /**
     * Thousands separators are stripped first, so "1,234.5" becomes 1234.5. Any other non-numeric
     * text still throws NumberFormatException.
     */
    public static BigDecimal stringToBigDecimal(String val) {
        if(val == null || "null".equals(val) || "".equals(val)){
            return new BigDecimal(0);
        }
        String value = val.replace(",","");
        return new BigDecimal(value);
    }

    /**
     * Keeps only the text before the first '%', so "12.5%" gives 12.5 and the value stays in
     * percent rather than becoming a fraction.
     */
    public static BigDecimal cutPercentage(String val){
        if(val == null || "null".equals(val) || "".equals(val)){
            return new BigDecimal(0);
        }
        String[] str = val.split("%");
        String obj = str[0];
        return new BigDecimal(obj);
    }

    /**
     * Returns an empty string for null, not "null".
     */
    public static String numberToString(Object val){
        if(val != null){
            return val.toString();
        }
        return "";
    }

    /**
     * A new SimpleDateFormat is built on each call because the class is not thread-safe. Parsing
     * uses the default time zone and throws ParseException when the start of the text does not
     * match.
     */
    public static Date stringToDate(String dateString) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 指定日期时间格式
        Date date = simpleDateFormat.parse(dateString);
        return date;
    }
    /**
     * The time of day is set to midnight in the default time zone.
     */
    public static Date stringToDateYYYYMMDD(String dateString) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 指定日期时间格式
        Date date = simpleDateFormat.parse(dateString);
        return date;
    }

    /**
     * Only Integer, Double and Long are converted. Null and every other type, including Float and
     * String, give zero.
     */
    public static BigDecimal numberToBigDecimal(Object val) {
        if (val != null) {
            if (val instanceof Integer) {
                return new BigDecimal((Integer) val);
            } else if (val instanceof Double) {
                return new BigDecimal((Double) val);
            } else if (val instanceof Long) {
                return new BigDecimal((Long) val);
            }
        }
        return new BigDecimal(0);
    }

    /**
     * A BSON Document is rendered as JSON text. Unlike numberToString, null input returns null
     * rather than an empty string.
     */
    public static String documentToString(Object val){
        if(val != null){
            if(val instanceof Document){
                return ((Document) val).toJson();
            }
            return val.toString();
        }
        return null;
    }
}
