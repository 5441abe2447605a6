package com.selbelor.modules.email.core;

import cn.hutool.core.io.resource.StringResource;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.setting.GroupedMap;
import cn.hutool.setting.Setting;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 邮箱配置：由邮箱配置中保存的配置文本（Setting 格式，可分组）构建，用于生成发送邮件的 MailAccount
 */
public class SrmEmailSetting extends Setting {

    private static final long serialVersionUID = 1L;

    /**
     * @param configString 配置文本，如 "host = smtp.example.com\nport = 25"
     */
    public SrmEmailSetting(String configString) {
        // Null text gives an empty setting; false turns off variable substitution inside values.
        super(new StringResource(StrUtil.nullToEmpty(configString)), CharsetUtil.CHARSET_UTF_8, false);
    }

    /**
     * 按分组取得全部配置项的副本，遍历副本时可以继续向本配置写入
     */
    public GroupedMap getSrmGroupedMap() {
        // Entries are copied group by group into a new map, so writing to this setting while
        // iterating the returned map neither changes the copy nor disturbs the iteration.
        GroupedMap copy = new GroupedMap();
        for (Map.Entry<String, LinkedHashMap<String, String>> entry : getGroupedMap().entrySet()) {
            copy.putAll(entry.getKey(), entry.getValue());
        }
        return copy;
    }
}
