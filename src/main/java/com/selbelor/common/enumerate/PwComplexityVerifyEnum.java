/*
 * Four password character-class rules, each holding a JSON config key, a regex and its message
 * enum. PwVerifyUtil turns each enabled config key into its rule through of, then calls verify on
 * the password.
 */
package com.selbelor.common.enumerate;

import com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum;
import com.selbelor.common.util.AssertI18nUtil;

import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * @desc   : 密码复杂度校验
 **/
public enum PwComplexityVerifyEnum {
    INCLUDE_NUM("includeNum",".*\\d+.*", I18nElsPwSecurityEnum.I18N_INCLUDE_NUM),
    INCLUDE_LOWER_CASE("includeLowerCase",".*[a-z]+.*", I18nElsPwSecurityEnum.I18N_INCLUDE_LOWER_CASE),
    INCLUDE_UPPER_CASE("includeUpperCase",".*[A-Z]+.*", I18nElsPwSecurityEnum.I18N_INCLUDE_UPPER_CASE),
    INCLUDE_SYMBOL("includeSymbol",".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*", I18nElsPwSecurityEnum.I18N_INCLUDE_SYMBOL)
    ;

    private final String complexityName;
    /**密码正则表达式*/
    private final String regularExpression;

    private final I18nElsPwSecurityEnum pwSecurityEnum;

    public String complexityName() {
        return this.complexityName;
    }


    public String rgularExpression() {
        return this.regularExpression;
    }


    public I18nElsPwSecurityEnum ii18nEnum() {
        return this.pwSecurityEnum;
    }

    PwComplexityVerifyEnum(String complexityName, String regularExpression, I18nElsPwSecurityEnum pwSecurityEnum) {
        this.complexityName = complexityName;
        this.regularExpression = regularExpression;
        this.pwSecurityEnum = pwSecurityEnum;
    }

    public boolean verify(String pwString) {
        // Pattern.matches needs the whole string to match, so the .* at both ends make each rule a
        // contains test: "abc1" passes INCLUDE_NUM, "abcd" does not.
        return Pattern.matches(regularExpression, pwString);
    }

    /**
     * Built at class load, after the constants exist. Collectors.toMap throws on a duplicate key,
     * so each complexityName must stay unique.
     */
    private static final Map<String, PwComplexityVerifyEnum> enumMap =
            Stream.of(PwComplexityVerifyEnum.values()).collect(Collectors.toMap(
                    PwComplexityVerifyEnum::complexityName, e -> e));

    public static Map<String, PwComplexityVerifyEnum> getEnumMap() {
        return PwComplexityVerifyEnum.enumMap;
    }

    public static PwComplexityVerifyEnum of(String key) {
        PwComplexityVerifyEnum verifyEnum = getEnumMap().get(key);
        // A key missing from the map gives null, and that null test goes to AssertI18nUtil.isTrue
        // with I18N_PW_COMPLEXITY_NOT_FOUND.
        AssertI18nUtil.isTrue(verifyEnum == null, I18nElsPwSecurityEnum.I18N_PW_COMPLEXITY_NOT_FOUND);
        return verifyEnum;
    }
}
