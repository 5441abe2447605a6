/*
 * Formats the date one year after today, in the system default time zone, as a yyyy-MM-dd string.
 */
package com.selbelor.modules.supplier.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class CIMCDateUtils {
    /**
     * 获取一年后时间
     */
    public static String getOneYearLaterDate() {
        LocalDate currentDate = LocalDate.now();
        // Adding a year to Feb 29 gives Feb 28 when the next year is not a leap year.
        LocalDate oneYearLater = currentDate.plusYears(1); // 加 1 年
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd"); // 可以根据需要更改格式
        String formattedDate = oneYearLater.format(formatter);
        return formattedDate;
    }
}
