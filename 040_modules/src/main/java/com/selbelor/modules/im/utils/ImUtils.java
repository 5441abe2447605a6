/*
 * Static helpers that map chat record types between a stored type value and a display label using
 * the ElsChatConfig list. One turns a type value into a translated label; the other turns a label
 * inside a dash-separated string back into the type value.
 */
package com.selbelor.modules.im.utils;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.im.entity.ElsChatConfig;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desc im工具类
 */
public final class ImUtils {

    private final static Logger log = LoggerFactory.getLogger(ImUtils.class);

    /**
     * 国际化单据类型
     * @param value 简码
     * @param configLink 国际化配置
     * @return 国际化后的类型，无翻译时为配置描述
     */
    public static String getRecordI18Value(String value, List<ElsChatConfig> configLink) {
        // The first config whose type value equals value wins. A null value never matches, and
        // null is returned when nothing matches.
        for (ElsChatConfig link : configLink) {
            if (link.getTypeValue().equals(value)) {
                String recordI18Value = ImI18LocalCacheInit.translate(link.getI18Key(),
                        link.getTypeValue());
                // A blank translation, or one that merely echoes the type value, counts as
                // missing, so the description is used.
                if (StrUtil.isBlank(recordI18Value) || recordI18Value.equals(link.getTypeValue())) {
                    recordI18Value = link.getDescription();
                }
                return recordI18Value;
            }
        }
        return null;
    }

    /**
     * 获取单据类型枚举值
     */
    public static String getImRecordTypeEnum(String value, List<ElsChatConfig> configLink) {
        if (CharSequenceUtil.isEmpty(value)){
            return CharSequenceUtil.EMPTY;
        }
        // Parts must match a description whole. For example, "Order-42" with description "Order"
        // and type value "PO" gives "PO-42". Unmatched input is returned as is.
        List<String> split = CharSequenceUtil.split(value, "-");
        for (ElsChatConfig link : configLink) {
            if (split.contains(link.getDescription())){
                return value.replace(link.getDescription(), link.getTypeValue());
            }
        }
        return value;
    }


    /**
     * 私有化构造器
     */
    private ImUtils() {
        throw new UnsupportedOperationException(
                "This is a utility class and cannot be instantiated");
    }

}
