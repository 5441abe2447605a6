/*
 * Static helpers that turn loosely typed values (text, numbers and MongoDB Documents) into
 * BigDecimal, String or Date, plus shared account and platform code constants.
 */
package com.selbelor.modules.job.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bson.Document;

/**
 * 数据格式化工具类
 */
public class DataFormatUtils {

    // elsAccount
    public static final String ELS_ACCOUNT = "100000";

    // 平台 2 快手 3 小红书
    public static final String PLATFORM = "1";
    public static final String KWAI = "2";
    public static final String REDBOOK = "3";


    /**
     * 方法描述：字符转BigDecimal
     *
     * @param val  当前值
     * @return BigDecimal
     */
    public static BigDecimal stringToBigDecimal(String val) {
        // Null, the literal text "null" and the empty string all map to zero. Commas are stripped
        // first, so "1,234.50" becomes 1234.50. Any other non-numeric text, including surrounding
        // spaces, throws NumberFormatException.
        if (val!=null && !"null".equals(val) && !val.equals("")) {
            return new BigDecimal(val.replace(",", ""));
        } else {
            return new BigDecimal(0);
        }
    }

    /**
     * 方法描述：去除百分号
     * @param val
     * @return
     */
    public static BigDecimal cutPercentage(String val) {
        if (val!=null && !"null".equals(val) && !val.equals("")) {
            // Only the text before the first % is kept, and the value is not divided by 100, so
            // "12.5%" yields 12.5.
            String numberText = val.split("%")[0];
            return new BigDecimal(numberText);
        } else {
            return new BigDecimal(0);
        }
    }

    /**
     * 方法描述：任意类型转字符串
     *
     * @param val
     * @return String
     */
    public static String numberToString(Object val) {
        if (val != null) {
            return val.toString();
        } else {
            // Null becomes an empty string here, whereas documentToString returns null for null.
            return "";
        }
    }

    public static Date stringToDate(String dateString) throws ParseException {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. Parsing uses the default time zone and throws ParseException when the text does
        // not begin with the pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.parse(dateString);
    }

    public static Date stringToDateYYYYMMDD(String dateString) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(dateString);
    }



    public static BigDecimal numberToBigDecimal(Object val) {
        if (val != null) {
            if(val instanceof Integer){
                return new BigDecimal((Integer)val);
            }else if (val instanceof Double){
                // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
                // 0.1000000000000000055511151231257827021181583404541015625.
                return new BigDecimal((Double)val);
            }else if(val instanceof Long){
                return new BigDecimal((Long)val);
            }else if(val instanceof String){
                return new BigDecimal((String)val);
            }else if(val instanceof BigDecimal){
                return (BigDecimal)val;
            }else if(val instanceof Number){
                // Other Number types, such as Float or BigInteger, are converted through their
                // text form.
                return new BigDecimal(val.toString());
            }
        }
        // Null and any other non-numeric type fall through to zero.
        return  new BigDecimal(0);
    }

    /**
     * 文档 转字符串
     * @param val
     * @return
     */
    public static String documentToString (Object val){
        if(val!=null){
            if(val instanceof Document){
                // A Document is rendered as JSON; any other object uses its own toString.
                return  ((Document) val).toJson();
            }
            return  val.toString();
        }else {
            return null;
        }
    }
}
