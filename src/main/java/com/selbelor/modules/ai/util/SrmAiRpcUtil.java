/*
 * Static helpers that fetch the SrmAiRpcService bean from the Spring context on every call and
 * delegate service lookup by type, or by bean name and type.
 */
package com.selbelor.modules.ai.util;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.service.SrmAiRpcService;

public class SrmAiRpcUtil {

    public static <T> T getExecuteServiceImpl(Class<T> tClass) {
        return SpringContextUtils.getBean(SrmAiRpcService.class).getExecuteServiceImpl(tClass);
    }

    public static <T> T getExecuteServiceImpl(String beanName,Class<T> tClass) {
        return SpringContextUtils.getBean(SrmAiRpcService.class).getExecuteServiceImpl(beanName,tClass);
    }
}
