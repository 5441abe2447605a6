/*
 * Builds Oracle SELECT strings by concatenating a table name with rownum paging bounds or an
 * UPDATE_TIME lower limit formatted as "yyyy-MM-dd HH:mm:ss". getPage reads the paging values from
 * a caller's JSON, fills in defaults, and stores the SQL in another JSON under "body".
 * handlerResultListInfo unwraps a nested response and checks for status 200 at both levels before
 * returning the rows. The date helpers convert between Date and String with SimpleDateFormat.
 */
package com.selbelor.modules.third.sql.util;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OracleSqlUtil {
    public static final String DEFAULT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_PATTERN_YMD_HMS_S = "yyyy-MM-dd HH:mm:ss.s";
    public static final String DEFAULT_YMDHMS = "yyyyMMddHHmmss";
    static String tableHead = "select * from ";
    /**
     * Page size getPage uses when the custom JSON has no "pageSize".
     */
    public static Integer default_size = 10000;

    public OracleSqlUtil() {
    }

    public static String getAllDataSql(String tableName) {
        return (new StringBuffer(tableHead)).append(tableName).toString();
    }

    public static String getIncrementDataSql(String tableName, Date time) {
        return (new StringBuffer(tableHead)).append(tableName).append(" where UPDATE_TIME >= to_date('").append(getSearchTime(time)).append("','yyyy-mm-dd hh24:mi:ss')").toString();
    }

    public static String getAllDataPageSql(String tableName, Integer pageNo, Integer pageSize) {
        // Bounds are 1-based and inclusive: pageNo 3 with pageSize 10 selects rows 21 to 30. A
        // null pageNo or pageSize fails on unboxing.
        return (new StringBuffer(tableHead)).append("(select rownum no,a.* from ").append(tableName).append(" a").append(") where no between ").append((pageNo - 1) * pageSize + 1).append(" and ").append(pageNo * pageSize).toString();
    }

    public static String getIncrementDataPageSql(String tableName, Date time, Integer pageNo, Integer pageSize) {
        // The date filter sits inside the subquery so that rownum counts only matching rows. It
        // filters on UPDATE_TIME, as getIncrementDataSql does.
        return (new StringBuffer(tableHead)).append("(select rownum no,a.* from ").append(tableName).append(" a").append(" where a.UPDATE_TIME >= to_date('").append(getSearchTime(time)).append("','yyyy-mm-dd hh24:mi:ss'))").append(" where no between ").append((pageNo - 1) * pageSize + 1).append(" and ").append(pageNo * pageSize).toString();
    }

    /**
     * custom must be a JSONObject, or the cast throws. The effective pageNo and pageSize are
     * written back so the caller sees the values that were used.
     */
    public static void getPage(String tableName, JSONObject obj, Object custom) {
        JSONObject customJson = (JSONObject) custom;
        Integer pageNo = 1;
        Integer pageSize = default_size;
        if (customJson.containsKey("pageNo")) {
            pageNo = customJson.getInteger("pageNo");
        }

        if (customJson.containsKey("pageSize")) {
            pageSize = customJson.getInteger("pageSize");
        }

        customJson.put("pageNo", pageNo);
        customJson.put("pageSize", pageSize);
        obj.put("body", getAllDataPageSql(tableName, pageNo, pageSize));
        obj.put("business_message", tableName);
    }

    public static JSONArray handlerResultListInfo(JSONObject obj) {
        // Assert.isTrue throws IllegalArgumentException with the response's message when the outer
        // code or the inner status is not 200.
        Assert.isTrue(obj.getIntValue("code") == 200, obj.getString("message"), new Object[0]);
        JSONObject result = obj.getJSONObject("result");
        Assert.isTrue(result.getIntValue("status") == 200, result.getString("message"), new Object[0]);
        return result.getJSONArray("result");
    }
    public static Date getUpdateTime(String strDate) {
        // A blank or null string yields the current time instead of being parsed.
        return StrUtil.isBlank(strDate) ? new Date() : timeStrToDate(strDate, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getSearchTime(Date time) {
        return dateToStr(time, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 字符串转日期
     */
    public static Date timeStrToDate(String time, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Parsing with a ParsePosition returns null on unparseable text instead of throwing.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(time, pos);
    }

    /**
     * 按给定格式将日期转为字符串
     */
    public static String dateToStr(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        ParsePosition pos = new ParsePosition(0);
        return formatter.format(date);
    }


}
