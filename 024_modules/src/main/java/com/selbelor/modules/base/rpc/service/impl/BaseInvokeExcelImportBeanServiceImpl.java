/*
 * Returns the Excel import service registered under the given bean name, looked up through
 * SpringContextUtils with ExcelImportRpcService as the expected type each time it is called;
 * nothing is cached here.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelImportRpcService;

import org.springframework.stereotype.Service;

@Service
public class BaseInvokeExcelImportBeanServiceImpl implements BaseInvokeExcelImportRpcService {
    @Override
    public ExcelImportRpcService getExcelImportRpcService(String beanName) {
        return SpringContextUtils.getBean(beanName , ExcelImportRpcService.class);
    }
}
