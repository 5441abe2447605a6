/*
 * Spring service that resolves an ExcelImportRpcService by bean name when called, so callers
 * choose an import handler by a name string rather than by injection.
 */
package com.selbelor.modules.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelImportRpcService;

import org.springframework.stereotype.Service;

@Service
public class BaseInvokeExcelImportBeanServiceImpl implements BaseInvokeExcelImportRpcService {

    @Override
    public ExcelImportRpcService getExcelImportRpcService(String name) {
      // The name must be a Spring bean name whose bean is an ExcelImportRpcService; the lookup
      // runs anew on each call.
      return SpringContextUtils.getBean(name, ExcelImportRpcService.class);
    }
}
