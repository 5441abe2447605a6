package com.selbelor.common.util;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 时区换算：开启时区处理（els.config.timeZoneFlag=true）后，用户按自己所在时区录入、查看日期，
 * 系统按服务器时区存储
 */
public final class SrmDateUtil {

    private static final String TIME_ZONE_FLAG = "els.config.timeZoneFlag";

    /**
     * 日期时间文本：yyyy-MM-dd HH:mm:ss
     */
    private static final Pattern DATE_TIME = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");

    private SrmDateUtil() {
    }

    /**
     * 是否开启时区处理
     */
    public static boolean timeZoneFlag() {
        // An unset value, or anything other than true in any letter case, leaves time zone
        // handling off.
        return Boolean.parseBoolean(StrUtil.trim(ConfigUtil.getYmlConfigValue(TIME_ZONE_FLAG)));
    }

    /**
     * 有效的时区ID：未给或无法识别时用服务器时区
     *
     * @param timeZone 时区ID，如 Asia/Shanghai、GMT+8
     * @return 时区ID
     */
    public static String getTimezone(String timeZone) {
        if (StrUtil.isBlank(timeZone)) {
            return TimeZone.getDefault().getID();
        }
        TimeZone zone = TimeZone.getTimeZone(timeZone.trim());
        // 无法识别的ID得到 GMT
        if ("GMT".equals(zone.getID()) && !"GMT".equalsIgnoreCase(timeZone.trim())) {
            // TimeZone.getTimeZone answers GMT for an id it does not know, so a misspelt id falls
            // back to the server zone, not to UTC.
            return TimeZone.getDefault().getID();
        }
        return zone.getID();
    }

    /**
     * 用户时区的时间换成服务器时区的时间：date 的年月日时分秒按用户时区理解
     *
     * @param date 用户录入的时间
     * @param timezone 用户时区
     * @return 服务器时区的同一时刻
     */
    public static Date convertUserTimeToSysTime(Date date, String timezone) {
        if (date == null) {
            return null;
        }
        TimeZone user = TimeZone.getTimeZone(getTimezone(timezone));
        TimeZone sys = TimeZone.getDefault();
        // Offsets are taken at this instant, so daylight saving is applied. Server UTC+8, user
        // UTC+1: offset is +7h, and 09:00 typed by the user is stored as 16:00.
        long offset = sys.getOffset(date.getTime()) - user.getOffset(date.getTime());
        return new Date(date.getTime() + offset);
    }

    /**
     * 服务器时区的时间换成用户时区的时间（年月日时分秒按用户时区显示）
     *
     * @param date 服务器时间
     * @param timezone 用户时区
     * @return 用户时区下的时间
     */
    public static Date convertSysTimeToUserTime(Date date, String timezone) {
        if (date == null) {
            return null;
        }
        TimeZone user = TimeZone.getTimeZone(getTimezone(timezone));
        TimeZone sys = TimeZone.getDefault();
        // This is the reverse shift. In the same example the offset is -7h, so 16:00 server time
        // is shown as 09:00. Both offsets come from the input instant, so near a daylight saving
        // change the two conversions may differ by an hour.
        long offset = user.getOffset(date.getTime()) - sys.getOffset(date.getTime());
        return new Date(date.getTime() + offset);
    }

    /**
     * 把业务数据中的日期（Date 值和 yyyy-MM-dd HH:mm:ss 文本，含嵌套对象和数组）换成用户时区的时间，
     * 原地修改；未开启时区处理或未给时区时不变
     *
     * @param timeZone 用户时区
     * @param data 业务数据
     */
    public static void convertJsonObjectDate(String timeZone, JSONObject data) {
        // Nested objects come back through here, so the flag is read again for every nested
        // JSONObject.
        if (data == null || StrUtil.isBlank(timeZone) || !timeZoneFlag()) {
            return;
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // Setting the value through the entry changes the map in place, with no insert or
            // remove while iterating.
            entry.setValue(convertValue(timeZone, entry.getValue()));
        }
    }

    private static Object convertValue(String timeZone, Object value) {
        if (value instanceof Date) {
            return convertSysTimeToUserTime((Date) value, timeZone);
        }
        // Only the full yyyy-MM-dd HH:mm:ss form is converted. Date-only text, or text with
        // milliseconds, is left unchanged.
        if (value instanceof String && DATE_TIME.matcher((String) value).matches()) {
            return DateUtil.formatDateTime(convertSysTimeToUserTime(DateUtil.parseDateTime((String) value), timeZone));
        }
        if (value instanceof JSONObject) {
            // Converted in place; the same reference is returned below.
            convertJsonObjectDate(timeZone, (JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, convertValue(timeZone, array.get(i)));
            }
        }
        return value;
    }
}
