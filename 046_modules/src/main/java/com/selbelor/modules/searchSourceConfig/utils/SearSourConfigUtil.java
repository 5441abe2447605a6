/*
 * Checks whether a sourcing type code is one of the configured codes in a comma-separated list.
 * When it is not, it turns that list into readable labels for an i18n message. The two-argument
 * method builds the label text, and the three-argument method picks the message key by whether a
 * category code is given.
 */
package com.selbelor.modules.searchSourceConfig.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @Description: 寻源策略配置util
 */
public class SearSourConfigUtil {

    private SearSourConfigUtil() {}

    /**
     * Maps each sourcing type code to its label. The static block fills it once, and every
     * replacement pass reads it.
     */
    protected static final Map<String, String> SearSourTypeMap = Maps.newHashMap();

    static {
        SearSourTypeMap.put("0", "询价");
        SearSourTypeMap.put("1", "竞价");
        SearSourTypeMap.put("2", "招标");
    }

    /**
     * 验证单据类型
     * @param sourceType
     * @param configType
     */
    public static String validSearSourType(String sourceType,  String configType) {
        // configType must be non-null. Codes match only as whole comma-separated items.
        List<String> configTypes = Arrays.asList(configType.split(","));
        if (configTypes.contains(sourceType)) {
            return null;
        }
        // Example: sourceType "1" against configType "0,2" finds no match, so each code becomes
        // its label and the comma stays. The labels hold no digits, so the HashMap's order does
        // not change the result.
        for (Map.Entry<String, String> entry : SearSourTypeMap.entrySet()) {
            configType = configType.replace(entry.getKey(), entry.getValue());
        }
        return configType;
    }

    /**
     * 验证单据类型
     * @param sourceType
     * @param configType
     */
    public static void validSearSourType(String cateCode, String sourceType,  String configType) {
        // A null result means the type is configured, so nothing is reported.
        String result = validSearSourType(sourceType, configType);
        if (result == null) {
            return;
        }
        // With a category code, the message carries the category and the labels; without one, it
        // carries only the labels.
        if (StrUtil.isNotBlank(cateCode)) {
            AssertI18nUtil.isTrue(true, I18nSearSourEnum.SAVE_SEAR_SOUR_NO_CONFIG, new String[]{cateCode, result});
        } else {
            AssertI18nUtil.isTrue(true, I18nSearSourEnum.SAVE_SEAR_SOUR_ALL_NO_CONFIG, new String[]{result});
        }

    }
}
