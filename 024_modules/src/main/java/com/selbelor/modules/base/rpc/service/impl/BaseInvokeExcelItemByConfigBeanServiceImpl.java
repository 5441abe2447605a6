/*
 * Returns the config-driven Excel item service registered under the given bean name, looked up
 * through SpringContextUtils with ExcelItemByConfigRpcService as the expected type on every call.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelItemExecuteService;

import org.springframework.stereotype.Service;

@Service
public class BaseInvokeExcelItemByConfigBeanServiceImpl implements BaseInvokeExcelItemExecuteService {
    @Override
    public ExcelItemByConfigRpcService getExcelItemByConfigRpcService(String beanName) {
        return SpringContextUtils.getBean(beanName, ExcelItemByConfigRpcService.class);
    }
}
