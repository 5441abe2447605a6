/*
 * Spring service that fetches an ExcelItemByConfigRpcService bean by its bean name on each call,
 * so the handler is chosen at run time from a name string.
 */
package com.selbelor.modules.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelItemExecuteService;

import org.springframework.stereotype.Service;

@Service
public class BaseInvokeExcelItemByConfigBeanServiceImpl implements BaseInvokeExcelItemExecuteService {

    @Override
    public ExcelItemByConfigRpcService getExcelItemByConfigRpcService(String name) {
        // The bean's name and type must both match for the lookup to return it.
        return SpringContextUtils.getBean(name, ExcelItemByConfigRpcService.class);
    }
}
