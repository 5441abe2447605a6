/*
 * Rejects a time that comes before the current time plus a given number of minutes by throwing a
 * RuntimeException with a translated message.
 */
package com.selbelor.modules.tender.common.utils;

import com.selbelor.common.util.I18nUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理
 */
public final class DateUtils {
    private DateUtils(){

    }

    /**
     * 校验时间须晚于当前时间加指定分钟，否则抛出异常
     * @param time 开标时间
     * @param minute 分钟
     */
    public static void after(Date time,int minute){
        Calendar currentCalendar = Calendar.getInstance();
        Calendar openTimeCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        openTimeCalendar.setTime(time);
        // For example, with minute 5 at 10:00 the limit is 10:05, so 10:04 throws and exactly
        // 10:05 passes because the check is strict.
        currentCalendar.add(Calendar.MINUTE,minute);
        if(currentCalendar.after(openTimeCalendar)){
            throw new RuntimeException(I18nUtil.translate("i18n_alert_vBKIRHWRRTPfUAPKIWzsIX_ecf1fd8","开标时间过近，至少需要大于当前时间5分钟以上"));
        }
    }
}
