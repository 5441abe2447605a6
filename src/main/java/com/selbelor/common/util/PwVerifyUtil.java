/*
 * Checks passwords against a configurable policy and builds random passwords. The policy is a JSON
 * object mapping the four PwComplexityVerifyEnum keys to numbers, where 0 or absence turns a rule
 * off. pwComplexityVerify throws ELSBootException when a rule or the length fails.
 * pwComplexityVerifyStr runs the same checks but returns the message, "" meaning passed. Separate
 * methods check length and modify interval on their own, and generatePwd shuffles groups of random
 * characters with one shared SecureRandom.
 */
package com.selbelor.common.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.PwComplexityVerifyEnum;
import com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.system.util.LocalDateTimeUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @desc   : 校验密码的复杂度
 **/
public class PwVerifyUtil {

    /**
     * Shared by every generatePwd call, both for picking characters and for the final shuffle.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private PwVerifyUtil() {

    }

    /**
     * A blank string skips every check, length included. Otherwise fastjson parses it into a
     * HashMap whose values are read as Integer, and the map overload does the work.
     */
    public static void pwComplexityVerify(String pwComplexityItem, int minLength, String pwString) {
        if (!StringUtils.isBlank(pwComplexityItem)) {
            //密码复杂度
            Map<String, Integer> resultMap = JSONObject.parseObject(pwComplexityItem,HashMap.class);
            pwComplexityVerify(resultMap, minLength, pwString);
        }
    }

    /**
    * 校验密码复杂度
    * @param pwComplexityItem
    * @param pwString
    */
    public static void pwComplexityVerify(Map<String, Integer> pwComplexityItem, int minLength, String pwString) {
        // The map must be non-null, and an empty one skips all checks. Example:
        // {"includeNum":1,"includeSymbol":1} with minLength 8 builds 密码应包含(数字|特殊字符),长度8位以上 in the
        // default text, and "abcdefgh" fails includeNum, so that message is thrown.
        if (!pwComplexityItem.isEmpty()) {
            List<String> pwdErrList = new ArrayList<>();
            Integer numCount = 0;
            Integer lowerCount = 0;
            Integer upperCount = 0;
            Integer specialCount = 0;
            if(!pwComplexityItem.isEmpty()){
                // A counter takes its key's value only when present and non-zero, so it stays 0
                // for a rule that is off.
                if (pwComplexityItem.get("includeNum") != null) {
                    if (pwComplexityItem.get("includeNum")!=0) {
                        numCount = pwComplexityItem.get("includeNum");
                    }
                }
                if (pwComplexityItem.get("includeLowerCase") != null) {
                    if (pwComplexityItem.get("includeLowerCase")!=0) {
                        lowerCount = pwComplexityItem.get("includeLowerCase");
                    }
                }
                if (pwComplexityItem.get("includeUpperCase") != null) {
                    if (pwComplexityItem.get("includeUpperCase")!=0) {
                        upperCount = pwComplexityItem.get("includeUpperCase");
                    }
                }
                if (pwComplexityItem.get("includeSymbol") != null) {
                    if (pwComplexityItem.get("includeSymbol")!=0) {
                        specialCount = pwComplexityItem.get("includeSymbol");
                    }
                }
            }
            // Only a value of exactly 1 names a group in the message. Other non-zero values are
            // still enforced by the loop below.
            if(numCount == 1){
                pwdErrList.add(I18nUtil.translate("i18n_title_number","数字"));
            }
            if(lowerCount==1){
                pwdErrList.add(I18nUtil.translate("i18n_alert_XMJI_2b16c040","小写字母"));
            }
            if(upperCount ==1){
                pwdErrList.add(I18nUtil.translate("i18n_alert_fMJI_29c48c28","大写字母"));
            }
            if(specialCount ==1){
                pwdErrList.add(I18nUtil.translate("i18n_field_zWJB_35a88aa0","特殊字符"));
            }
            // Groups are joined with |. With none listed the text keeps empty parentheses, as in
            // 密码应包含().
            String pwdErr = ConvertUtils.isNotEmpty(pwdErrList) ? pwdErrList.stream().collect(Collectors.joining("|")) : "";
            StringBuilder pwdErrStr = new StringBuilder();
            pwdErrStr.append(I18nUtil.translate("i18n_alert_wodsx_453b707f","密码应包含")).append("(");
            pwdErrStr.append(pwdErr).append(")");
            // Added only for a positive minLength, with its value filling ${0}.
            if (minLength > 0) {
                pwdErrStr.append(",").append(I18nUtil.translate("i18n_alert_HzWWWWLIX_b360d107","长度${0}位以上",new String[]{String.valueOf(minLength)}));
            }
            // Each non-zero entry, whatever its key, goes through PwComplexityVerifyEnum.of. The
            // first failed rule throws the full message, so map order does not change the outcome.
            for (Map.Entry<String, Integer> entry : pwComplexityItem.entrySet()) {
                if (entry.getValue() == null || entry.getValue() == 0) {
                    continue;
                }
                PwComplexityVerifyEnum pwComplexityVerifyEnum = PwComplexityVerifyEnum.of(entry.getKey());
                boolean verify = pwComplexityVerifyEnum.verify(pwString);
                if (!verify) {
                    //密码校验不通过
                    throw new ELSBootException(pwdErrStr.toString());
                }
            }
            // Checked after the character rules. minLength 0 means no limit, and a negative
            // minLength never triggers because no length is below it.
            if (minLength != 0 && pwString.length() < minLength) {
                //密码校验不通过
                throw new ELSBootException(pwdErrStr.toString());
            }
        }
    }

    /**
     * The character rules only (no length rule; pwMinLengthVerifyStr checks that): "" means passed.
     */
    public static String pwComplexityVerifyStr(String pwComplexityItem, String pwString) {
        // Passing 0 drops both the length clause from the message and the length check.
        return pwComplexityVerifyStr(pwComplexityItem, 0, pwString);
    }

    /**
     * Same steps as the throwing map overload, but each failure returns the message instead. A
     * blank string or an empty parsed map returns "" at once.
     */
    public static String pwComplexityVerifyStr(String pwComplexityItem, int minLength, String pwString) {
        if (StringUtils.isBlank(pwComplexityItem)) {
            return "";
        }
        //密码复杂度
        Map<String, Integer> resultMap = JSONObject.parseObject(pwComplexityItem,HashMap.class);
        if (resultMap.isEmpty()) {
            return "";
        }
        List<String> pwdErrList = new ArrayList<>();
        Integer numCount = 0;
        Integer lowerCount = 0;
        Integer upperCount = 0;
        Integer specialCount = 0;
        if(!resultMap.isEmpty()){
            if (resultMap.get("includeNum") != null) {
                if (resultMap.get("includeNum")!=0) {
                    numCount = resultMap.get("includeNum");
                }
            }
            if (resultMap.get("includeLowerCase") != null) {
                if (resultMap.get("includeLowerCase")!=0) {
                    lowerCount = resultMap.get("includeLowerCase");
                }
            }
            if (resultMap.get("includeUpperCase") != null) {
                if (resultMap.get("includeUpperCase")!=0) {
                    upperCount = resultMap.get("includeUpperCase");
                }
            }
            if (resultMap.get("includeSymbol") != null) {
                if (resultMap.get("includeSymbol")!=0) {
                    specialCount = resultMap.get("includeSymbol");
                }
            }
        }
        if(numCount == 1){
            pwdErrList.add(I18nUtil.translate("i18n_title_number","数字"));
        }
        if(lowerCount==1){
            pwdErrList.add(I18nUtil.translate("i18n_alert_XMJI_2b16c040","小写字母"));
        }
        if(upperCount ==1){
            pwdErrList.add(I18nUtil.translate("i18n_alert_fMJI_29c48c28","大写字母"));
        }
        if(specialCount ==1){
            pwdErrList.add(I18nUtil.translate("i18n_field_zWJB_35a88aa0","特殊字符"));
        }
        String pwdErr = ConvertUtils.isNotEmpty(pwdErrList) ? pwdErrList.stream().collect(Collectors.joining("|")) : "";
        StringBuilder pwdErrStr = new StringBuilder();
        pwdErrStr.append(I18nUtil.translate("i18n_alert_wodsx_453b707f","密码应包含")).append("(");
        pwdErrStr.append(pwdErr).append(")");
        if (minLength > 0) {
            pwdErrStr.append(",").append(I18nUtil.translate("i18n_alert_HzWWWWLIX_b360d107","长度${0}位以上",new String[]{String.valueOf(minLength)}));
        }
        // Returns on the first failed rule; an unknown key with a non-zero value still goes to
        // PwComplexityVerifyEnum.of.
        for (Map.Entry<String, Integer> entry : resultMap.entrySet()) {
            if (entry.getValue() == null || entry.getValue() == 0) {
                continue;
            }
            PwComplexityVerifyEnum pwComplexityVerifyEnum = PwComplexityVerifyEnum.of(entry.getKey());
            boolean verify = pwComplexityVerifyEnum.verify(pwString);
            if (!verify) {
                //密码校验不通过
                return pwdErrStr.toString();
            }
        }
        if (minLength != 0 && pwString.length() < minLength) {
            //密码校验不通过
            return pwdErrStr.toString();
        }
        return "";
    }

    /**
     * 最短密码长度校验
     * @param pwString
     * @param minLength
     */
    public static void pwMinLengthVerify(String pwString, int minLength) {
        // The condition is the failure case: minLength 8 with "abc" gives true, and
        // I18N_MIN_LENGTH gets "8" for ${0}. minLength 0 always gives false.
        AssertI18nUtil.isTrue(minLength != 0 && pwString.length() < minLength,
                I18nElsPwSecurityEnum.I18N_MIN_LENGTH, new String[]{String.valueOf(minLength)});
    }

    /**
     * 密码修改周期校验
     * @param lastModifyDate
     * @param modifyInterval
     */
    public static String pwModifyIntervalVerify(Date lastModifyDate, int modifyInterval) {
        // An interval of 0 short-circuits before LocalDateTimeUtil.compareMonthLater, so
        // lastModifyDate is unused then. When that call returns true, the interval fills ${0} of
        // I18N_MODIFY_INTERVAL.
        if (modifyInterval != 0 &&
                LocalDateTimeUtil.compareMonthLater(lastModifyDate, modifyInterval)) {
            return I18nUtil.translate(I18nElsPwSecurityEnum.I18N_MODIFY_INTERVAL,
                    new String[]{String.valueOf(modifyInterval)});
        }
        // A pass returns null here, not "" as the Str methods do, so callers must check for null.
        return null;
    }

    /**
     * 最短密码长度校验
     * @param pwString
     * @param minLength
     */
    public static String pwMinLengthVerifyStr(String pwString, int minLength) {
        // 0 turns the check off. Otherwise "abc" with minLength 8 returns the translated
        // I18N_MIN_LENGTH text with 8 in ${0}, and a long enough password returns "".
        if (minLength==0) {
            return "";
        }
        return pwString.length() < minLength
                ? I18nUtil.translate(I18nElsPwSecurityEnum.I18N_MIN_LENGTH, new String[]{String.valueOf(minLength)}) : "";
    }

    /**
     * 生成大写字母,小写字母,数字,特殊符号 大小写字母可以有重复
     * @param Uppercase_letters 大写字母个数
     * @param lowercase_letters 小写字母个数
     * @param Number_of_letters 数字个数
     * @param Number_of_special_characters 特殊符号个数
     */
    public static String generatePwd(int Uppercase_letters, int lowercase_letters, int Number_of_letters, int Number_of_special_characters) {
        // Each group is made only for a positive count, so the length is the sum of the positive
        // counts: (2, 1, 3, 0) gives 6 characters.
        String uppercase_letters = "";
        if (Uppercase_letters > 0) {
            // RandomStringUtils.random takes a code-point range with the end excluded; the letters
            // and numbers flags limit picks to those kinds of character.
            uppercase_letters = RandomStringUtils.random(Uppercase_letters, 65, 90, true, true, null, SECURE_RANDOM);
        }
        String lowercase_letters1 = "";
        if (lowercase_letters > 0) {
            lowercase_letters1 = RandomStringUtils.random(lowercase_letters, 97, 122, true, true, null, SECURE_RANDOM);
        }
        String number_of_letters = "";
        if (Number_of_letters > 0) {
            // Code points 48 to 57, the ASCII digits, with only the numbers flag set.
            number_of_letters = RandomStringUtils.random(Number_of_letters, 48, 58, false, true, null, SECURE_RANDOM);
        }
        String number_of_special_characters = "";
        if (Number_of_special_characters > 0) {
            // With both flags off any character in the range is kept, here ASCII 33 up to but not
            // including 47, punctuation from '!'.
            number_of_special_characters = RandomStringUtils.random(Number_of_special_characters, 33, 47, false, false, null, SECURE_RANDOM);
        }
        String combinedChars = uppercase_letters.concat(lowercase_letters1).concat(number_of_letters).concat(number_of_special_characters);
        List<Character> pwdChars = combinedChars.chars().mapToObj(c -> (char) c).collect(Collectors.toList());

        // Removes the fixed uppercase, lowercase, digit, symbol order that the concatenation
        // leaves.
        Collections.shuffle(pwdChars, SECURE_RANDOM);

        return pwdChars.stream()
                .collect(StringBuilder::new, StringBuilder::append, StringBuilder::append)
                .toString();
    }
}
