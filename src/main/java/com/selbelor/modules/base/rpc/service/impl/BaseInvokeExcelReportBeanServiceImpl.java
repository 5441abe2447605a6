/*
 * Resolves an Excel export implementation at call time from the Spring context by bean name, so a
 * caller can choose an export with a string such as i18nRpcExportImpl.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelExportExecuteService;

import org.springframework.stereotype.Service;

@Service
public class BaseInvokeExcelReportBeanServiceImpl implements BaseInvokeExcelExportExecuteService {

    @Override
    public ExcelExportRpcService getExcelExportRpcService(String beanName) {
        // The lookup also asks for the ExcelExportRpcService type, so the named bean must
        // implement it.
        return SpringContextUtils.getBean(beanName, ExcelExportRpcService.class);
    }

}
