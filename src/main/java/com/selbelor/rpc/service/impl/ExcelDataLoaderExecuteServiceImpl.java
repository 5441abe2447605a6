/*
 * Returns the export data loader whose Spring bean name is given, so callers choose the loader at
 * run time by a string.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.common.excel.rpc.service.ExcelDataLoaderExecuteService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import org.springframework.stereotype.Service;

@Service
public class ExcelDataLoaderExecuteServiceImpl implements ExcelDataLoaderExecuteService {
    @Override
    public ExportDataLoaderService getExcelDataLoader(String name) {
        // The name must match a registered bean of type ExportDataLoaderService.
        return SpringContextUtils.getBean(name, ExportDataLoaderService.class);
    }
}
