/*
 * Checks a password against a policy: complexity rules given as a JSON object that maps rule keys
 * to integer flags, a minimum length, and how long ago the password was last changed. The String
 * overload parses the JSON and hands the map to the Map overload. That overload builds one
 * localized message naming the required character classes and the length, then throws
 * ELSBootException with it on the first failed rule or a too-short password. All methods are
 * static and share no state.
 */
package com.selbelor.modules.system.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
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

    private PwVerifyUtil() {
    }

    /**
     * 密码复杂度校验
     *
     * @param pwComplexityItem 复杂度配置
     * @param minLength        最小长度
     * @param pwString         密码
     */
    public static void pwComplexityVerify(String pwComplexityItem, final int minLength, String pwString) {
        // A blank configuration means no checks at all; even minLength is not enforced on this
        // path.
        if (StringUtils.isBlank(pwComplexityItem)) {
            return;
        }
        // The JSON is parsed into a HashMap of rule keys such as "includeNum" to flag values.
        Map<String, Integer> pwComplexityMap = JSONObject.parseObject(pwComplexityItem, HashMap.class);
        pwComplexityVerify(pwComplexityMap, minLength, pwString);
    }

    /**
     * 密码复杂度校验
     *
     * @param pwComplexityItem 复杂度配置
     * @param minLength        最小长度
     * @param pwString         密码
     */
    public static void pwComplexityVerify(Map<String, Integer> pwComplexityItem, int minLength, String pwString) {
        // An empty map also returns early, so the length check further down is skipped as well.
        if (pwComplexityItem.isEmpty()) {
            return;
        }
        List<String> pwdErrList = new ArrayList<>();
        // These hold each rule's flag only to build the message; a flag labels its class only when
        // it equals exactly 1.
        Integer numCount = 0, lowerCount = 0, upperCount = 0, specialCount = 0;
        if (!pwComplexityItem.isEmpty()) {
            if (pwComplexityItem.containsKey("includeNum") && pwComplexityItem.get("includeNum") != 0) {
                numCount = pwComplexityItem.get("includeNum");
            }
            if (pwComplexityItem.containsKey("includeLowerCase") && pwComplexityItem.get("includeLowerCase") != 0) {
                lowerCount = pwComplexityItem.get("includeLowerCase");
            }
            if (pwComplexityItem.containsKey("includeUpperCase") && pwComplexityItem.get("includeUpperCase") != 0) {
                upperCount = pwComplexityItem.get("includeUpperCase");
            }
            if (pwComplexityItem.containsKey("includeSymbol") && pwComplexityItem.get("includeSymbol") != 0) {
                specialCount = pwComplexityItem.get("includeSymbol");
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

        // Labels are joined with "|" in the fixed order number, lower, upper, symbol. For example,
        // includeNum=1, includeUpperCase=1 and minLength 8 give "密码应包含(数字|大写字母),长度8位以上".
        String pwdErr = ConvertUtils.isNotEmpty(pwdErrList) ? pwdErrList.stream().collect(Collectors.joining("|")) : "";
        StringBuilder pwdErrStr = new StringBuilder();
        pwdErrStr.append(I18nUtil.translate("i18n_alert_wodsx_453b707f", "密码应包含")).append("(");
        pwdErrStr.append(pwdErr).append(")");
        if (minLength > 0) {
            // minLength is passed as the value for the ${0} placeholder.
            pwdErrStr.append(",").append(I18nUtil.translate("i18n_alert_HzWWWWLIX_b360d107", "长度${0}位以上", new String[]{String.valueOf(minLength)}));
        }

        // Every entry with a non-zero value is checked, including values other than 1 that are not
        // named in the message. Each key is resolved through PwComplexityVerifyEnum.of, and the
        // first rule that fails throws.
        for (Map.Entry<String, Integer> entry : pwComplexityItem.entrySet()) {
            if (entry.getValue() == null || entry.getValue() == 0) {
                continue;
            }
            PwComplexityVerifyEnum pwComplexityVerifyEnum = PwComplexityVerifyEnum.of(entry.getKey());
            boolean verify = pwComplexityVerifyEnum.verify(pwString);
            if (!verify) {
                throw new ELSBootException(pwdErrStr.toString());
            }
        }
        // Length is checked only after every rule passes; a minLength of 0 disables it, and a
        // negative value never fails.
        if (minLength != 0 && pwString.length() < minLength) {
            throw new ELSBootException(pwdErrStr.toString());
        }
    }

    /**
     * 最小长度校验
     *
     * @param pwString  密码
     * @param minLength 最小长度
     */
    public static void pwMinLengthVerify(String pwString, int minLength) {
        // minLength is passed as the argument for the I18N_MIN_LENGTH message text.
        AssertI18nUtil.isTrue(minLength != 0 && pwString.length() < minLength, I18nElsPwSecurityEnum.I18N_MIN_LENGTH, new String[]{String.valueOf(minLength)});
    }

    /**
     * 密码修改周期校验
     *
     * @param lastModifyDate 最后一次修改时间
     * @param modifyInterval 修改周期
     * @return 超过修改周期时返回提示信息，否则返回null
     */
    public static String pwModifyIntervalVerify(Date lastModifyDate, int modifyInterval) {
        // An interval of 0 turns the check off; otherwise LocalDateTimeUtil.compareDayLater
        // decides whether lastModifyDate has passed the interval.
        if (modifyInterval != 0) {
            final boolean expired = LocalDateTimeUtil.compareDayLater(lastModifyDate, modifyInterval);
            if (expired) {
                // The interval value is filled into the localized message returned to the caller.
                return I18nUtil.translate(I18nElsPwSecurityEnum.I18N_MODIFY_INTERVAL, new String[]{String.valueOf(modifyInterval)});
            }
        }
        return null;
    }
}
