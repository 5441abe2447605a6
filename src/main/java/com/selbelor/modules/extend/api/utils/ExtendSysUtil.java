/*
 * Adds a deployment check to SysUtil based on the static configuration.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;

public class ExtendSysUtil extends SysUtil {

    /**
     * True only when the "is-out" setting is exactly "true"; any other value, or no value, gives
     * false.
     */
    public static boolean getIsOutDeploy() {
        String isOut = (String) SpringContextUtils.getBean(StaticConfig.class).getConfig().get("is-out");
        return StrUtil.equals("true", isOut);
    }
}
