/*
 * Maps between group chat configuration entries and message type text: one method turns a business
 * type into its translated description, and the other rewrites a dash-separated type string by
 * putting a business type in place of a matching description.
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
     * 按业务类型取对应配置的国际化描述
     */
    public static String getRecordI18Value(String value, List<ImGroupChatConfig> configLink) {
        for (ImGroupChatConfig link : configLink) {
            if (link.getBusinessType().equals(value)) {
                return I18nUtil.translate(link.getI18Key(), link.getDescription());
            }
        }
        return "";
    }

    /**
     * 将 msg_type 所有包含的中文 对应为 枚举值
     */
    public static String getImRecordTypeEnum(String value, List<ImGroupChatConfig> configLink) {
        if (CharSequenceUtil.isEmpty(value)) {
            return "";
        }
        List<String> split = CharSequenceUtil.split(value, "-");
        for (ImGroupChatConfig link : configLink) {
            if (split.contains(link.getDescription())) {
                // Only the first config whose description is one of the dash parts is used, and
                // replace swaps every occurrence of it. For example, "A-B" with description "B"
                // and type "x" gives "A-x".
                return value.replace(link.getDescription(), link.getBusinessType());
            }
        }
        return value;
    }
}
