/*
 * Exposes I18nService's checkAndAdd for one value or a list of values over RPC. The service bean
 * is looked up from the Spring context on each call.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.service.I18nRpcService;

import java.util.List;
import java.util.Map;

@RpcService
public class I18nRpcServiceImpl implements I18nRpcService {
    /**
     * Returns the service's string result for a single value.
     */
    @Override
    public String checkAndAdd(String value) {
        I18nService i18nService = SpringContextUtils.getBean(I18nService.class);
        return i18nService.checkAndAdd(value);
    }

    /**
     * For a list, the service returns a map of strings instead of a single string.
     */
    @Override
    public Map<String, String> checkAndAdd(List<String> value) {
        I18nService i18nService = SpringContextUtils.getBean(I18nService.class);
        return i18nService.checkAndAdd(value);
    }
}
