/*
 * Checks a password against configured policy: complexity rules looked up by key, a minimum
 * length, and a modify interval in months. The first two report failure through
 * AssertI18nUtil.isTrue when the violating condition holds. The third returns a translated
 * message, or null when it passes. A value of 0 turns a check off.
 */
package com.selbelor.modules.system.util;

import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.enumerate.PwComplexityVerifyEnum;
import com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum;

import java.util.Date;
import java.util.Map;

public class PwVerifyUtil {
    /**
     * Private constructor: only static use is intended.
     */
    private PwVerifyUtil(){

    }

    /**
     * 密码复杂度校验，多种情况
     * @param pwComplexityItem  密码复杂度选项
     * @param pwString          要校验的密码
     */
    public static void pwComplexityVerify(Map<String, Integer> pwComplexityItem, String pwString){
        // 未配置时不校验
        if (pwComplexityItem.isEmpty()){
            return;
        }
        Map<String, PwComplexityVerifyEnum> enumMap = PwComplexityVerifyEnum.getEnumMap();
        for (Map.Entry<String, Integer> entry : pwComplexityItem.entrySet()){
            // Keys without a matching enum entry are ignored, and any nonzero value enables the
            // rule.
            if (!enumMap.containsKey(entry.getKey())){
                continue;
            }
            if (entry.getValue() == null || entry.getValue() == 0){
                continue;
            }
            PwComplexityVerifyEnum pwComplexityVerifyEnum = enumMap.get(entry.getKey());
            // verify is negated, so the assertion fires when the password fails the rule, using
            // that rule's message.
            AssertI18nUtil.isTrue(!pwComplexityVerifyEnum.verify(pwString), pwComplexityVerifyEnum.ii18nEnum());
        }
    }

    /**
     * 合规密码设置最小长度校验（为0时不校验）
     * @param pwString   要校验的密码
     * @param minLength  最小长度
     */
    public static void pwMinLengthVerify(String pwString, int minLength){
        // Example: with minLength 8 and "abc12" (length 5), the condition is true and the message
        // gets "8". pwString must be non-null.
        AssertI18nUtil.isTrue(minLength != 0 && pwString.length() < minLength, I18nElsPwSecurityEnum.I18N_MIN_LENGTH,
                new String[]{String.valueOf(minLength)});
    }

    /**
     * 合规密码修改间隔，配置的时间内只能修改一次（为0时不校验）
     * @param lastModifyDate    最后一次修改时间
     * @param modifyInterval    可修改间隔，单位：月
     * @return                  提示信息，校验通过时为null
     */
    public static String pwModifyIntervalVerify(Date lastModifyDate, int modifyInterval){
        if (modifyInterval != 0 && LocalDateTimeUtil.compareMonthLater(lastModifyDate, modifyInterval)){
            return I18nUtil.translate(I18nElsPwSecurityEnum.I18N_MODIFY_INTERVAL,
                    new String[]{String.valueOf(modifyInterval)});
        }
        return null;
    }

}
