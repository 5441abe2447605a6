/*
 * Converts IM record values between a config entry's business type and its description, using the
 * group-chat config list as a lookup table in either direction.
 */
package com.selbelor.modules.im.utils;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.im.entity.ImGroupChatConfig;

import java.util.List;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@UtilityClass
public class ImUtils {

    /**
     * Linear scan: the first entry whose business type equals value wins, and no match gives an
     * empty string.
     */
    public String getRecordI18Value(String value, List<ImGroupChatConfig> configLink) {
        for (ImGroupChatConfig link : configLink) {
            if (link.getBusinessType().equals(value)) {
                return I18nUtil.translate(link.getDescription());
            }
        }
        return "";
    }

    public String getImRecordTypeEnum(String value, List<ImGroupChatConfig> configLink) {
        if (CharSequenceUtil.isEmpty(value)) {
            return "";
        }
        List<String> split = CharSequenceUtil.split(value, "-");
        for (ImGroupChatConfig link : configLink) {
            if (split.contains(link.getDescription())) {
                // Every occurrence of the matched description is replaced: "a-Img" with
                // description "Img" and type "2" gives "a-2".
                return value.replace(link.getDescription(), link.getBusinessType());
            }
        }
        return value;
    }
}
