/*
 * Checks a password against a policy made of complexity flags, minimum length and change interval.
 * The complexity policy is a JSON map of rule name to integer, where 0 or null means off. The void
 * methods pass their failure condition and message enum to AssertI18nUtil.isTrue. The other two
 * return a translated message, with null or "" meaning nothing to report.
 */
package com.selbelor.modules.system.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.enumerate.PwComplexityVerifyEnum;
import com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class PwVerifyUtil {

    /**
     * Only static methods are offered, so the constructor is hidden.
     */
    private PwVerifyUtil() {
    }

    /**
     * A blank policy disables the check; otherwise the JSON is parsed into the map form below.
     */
    public static void pwComplexityVerify(String pwComplexityItem, String pwString) {
        if (StringUtils.isBlank(pwComplexityItem)) {
            return;
        }
        pwComplexityVerify(JSONObject.parseObject(pwComplexityItem, HashMap.class), pwString);
    }

    /**
     * Entries whose key is not in PwComplexityVerifyEnum's map, or whose value is null or 0, are
     * skipped. Every remaining rule is verified in turn.
     */
    public static void pwComplexityVerify(Map<String, Integer> pwComplexityItem, String pwString) {
        if (pwComplexityItem.isEmpty()) {
            return;
        }
        Map<String, PwComplexityVerifyEnum> enumMap = PwComplexityVerifyEnum.getEnumMap();

        for (Map.Entry<String, Integer> entry: pwComplexityItem.entrySet()) {
            if (!enumMap.containsKey(entry.getKey())) {
                continue;
            }
            if (entry.getValue() == null || entry.getValue() == 0) {
                continue;
            }

            PwComplexityVerifyEnum pwComplexityVerifyEnum = enumMap.get(entry.getKey());
            AssertI18nUtil.isTrue(!pwComplexityVerifyEnum.verify(pwString), pwComplexityVerifyEnum.ii18nEnum());
        }
    }

    /**
     * A minLength of 0 disables the check. With minLength 8, "abc" has length 3 < 8, so the
     * condition is true.
     */
    public static void pwMinLengthVerify(String pwString, int minLength) {
        AssertI18nUtil.isTrue(minLength != 0 && pwString.length() < minLength, I18nElsPwSecurityEnum.I18N_MIN_LENGTH, String.valueOf(minLength));
    }

    /**
     * Returns the translated interval message only when an interval is set and compareMonthLater
     * is true, otherwise null.
     */
    public static String pwModifyIntervalVerify(Date lastModifyDate, int modifyInterval) {
        if (modifyInterval != 0 && LocalDateTimeUtil.compareMonthLater(lastModifyDate, modifyInterval)) {
            return I18nUtil.translate(I18nElsPwSecurityEnum.I18N_MODIFY_INTERVAL, String.valueOf(modifyInterval));
        }
        return null;
    }

    /**
     * Returns "" for a blank or empty policy, or when the password passes every enabled rule and
     * the length check. Otherwise it returns one message describing the whole policy.
     */
    public static String pwComplexityVerifyStr(String pwComplexityItem, int minLength, String pwString) {
        if (StringUtils.isBlank(pwComplexityItem)) {
            return "";
        }
        Map<String, Integer> resultMap = JSONObject.parseObject(pwComplexityItem, HashMap.class);
        if (resultMap.isEmpty()) {
            return "";
        }
        List<String> pwdErrList = new ArrayList<String>();
        // Only a flag value of exactly 1 lists a character class in the message. For example,
        // {"includeNum":1,"includeSymbol":1} with minLength 8 yields
        // "<contain>(<number>|<symbol>),<length 8>".
        Integer numCount = 0, lowerCount = 0, upperCount = 0, specialCount = 0;
        if (!resultMap.isEmpty()) {
            if (resultMap.get("includeNum") != null && resultMap.get("includeNum") != 0) {
                numCount = resultMap.get("includeNum");
            }

            if (resultMap.get("includeLowerCase") != null && resultMap.get("includeLowerCase") != 0) {
                lowerCount = resultMap.get("includeLowerCase");
            }

            if (resultMap.get("includeUpperCase") != null && resultMap.get("includeUpperCase") != 0) {
                upperCount = resultMap.get("includeUpperCase");
            }

            if (resultMap.get("includeSymbol") != null && resultMap.get("includeSymbol") != 0) {
                specialCount = resultMap.get("includeSymbol");
            }
        }

        if (numCount == 1) {
            pwdErrList.add(I18nUtil.translate("i18n_title_number", "数字"));
        }
        if (lowerCount == 1) {
            pwdErrList.add(I18nUtil.translate("i18n_alert_XMJI_2b16c040", "小写字母"));
        }
        if (upperCount == 1) {
            pwdErrList.add(I18nUtil.translate("i18n_alert_fMJI_29c48c28", "大写字母"));
        }
        if (specialCount == 1) {
            pwdErrList.add(I18nUtil.translate("i18n_field_zWJB_35a88aa0", "特殊字符"));
        }
        String pwdErr = ConvertUtils.isNotEmpty(pwdErrList)? pwdErrList.stream().collect(Collectors.joining("|")) : "";
        StringBuilder pwdErrStr = new StringBuilder();
        pwdErrStr.append(I18nUtil.translate("i18n_alert_wodsx_453b707f","密码应包含")).append("(");
        pwdErrStr.append(pwdErr).append(")");
        if (minLength > 0) {
            pwdErrStr.append(",").append(I18nUtil.translate("i18n_alert_HzWWWWLIX_b360d107","长度${0}位以上", String.valueOf(minLength)));
        }

        // Every non-zero entry is verified through PwComplexityVerifyEnum.of, and the first
        // failing rule returns the full message.
        for (Map.Entry<String, Integer> entry : resultMap.entrySet()) {
            if (entry.getValue() == null || entry.getValue() == 0) {
                continue;
            }

            PwComplexityVerifyEnum pwComplexityVerifyEnum = PwComplexityVerifyEnum.of(entry.getKey());
            boolean verify = pwComplexityVerifyEnum.verify(pwString);
            if (!verify) {
                return pwdErrStr.toString();
            }
        }
        // Length is checked only after all complexity rules pass, and a failure returns the same
        // message.
        if (minLength != 0 && pwString.length() < minLength) {
            return pwdErrStr.toString();
        }
        return "";
    }

}
