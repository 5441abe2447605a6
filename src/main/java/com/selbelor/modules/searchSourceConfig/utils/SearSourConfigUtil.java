/*
 * Checks a search source type against a comma-separated list of configured type codes. The
 * two-argument method returns null when the code is listed; otherwise it returns the configured
 * list with codes 0, 1 and 2 swapped for their display names. The three-argument method calls it
 * first and stops on null. On any other result it passes that result to AssertI18nUtil, choosing a
 * message with or without the category code.
 */
package com.selbelor.modules.searchSourceConfig.utils;

import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SearSourConfigUtil {

    private SearSourConfigUtil() {  }

    /**
     *寻源方式字典需要替换的值
     */
    protected final static Map<String, String> SearSourTypeMap = Maps.newHashMap();

    static {
        // Each key is one digit and no value holds a digit, so the iteration order of this HashMap
        // does not change the replaced text.
        SearSourTypeMap.put("0", "询价");
        SearSourTypeMap.put("1", "竞价");
        SearSourTypeMap.put("2", "招标");
    }

    public static String validSearSourType(String sourceType, String configType){
        // Entries are matched exactly, not trimmed: with "0, 1" the second entry is " 1", which
        // does not match "1".
        List<String> configTypes = Arrays.asList(configType.split(","));
        if (configTypes.contains(sourceType)) {
            // Null means "allowed", and the three-argument overload relies on it.
            return null;
        } else {
            for (Map.Entry<String, String> entry : SearSourTypeMap.entrySet()) {
                // The replacement works on plain substrings across the whole string; for example,
                // "0,2" becomes "询价,招标".
                configType = configType.replace(entry.getKey(), entry.getValue());
            }
            return configType;
        }
    }

    /**
     * 验证寻源方式
     * @param cateCode
     * @param sourceType
     * @param configType
     */
    public static void validSearSourType(String cateCode, String sourceType, String configType){
        String result = validSearSourType(sourceType, configType);
        if (result == null) return;
        // A blank category code selects the message that names no category.
        if (StringUtils.isNotBlank(cateCode)) {
            AssertI18nUtil.isTrue(true,  I18nSearSourEnum.SAVE_SEAR_SOUR_NO_CONFIG, cateCode, result);
        } else {
            AssertI18nUtil.isTrue(true,  I18nSearSourEnum.SAVE_SEAR_SOUR_ALL_NO_CONFIG, result);
        }
    }

}
