package com.selbelor.common.excel.rpc.service;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

/**
 * 按名称取得 Excel 导出数据加载器
 */
public interface ExcelDataLoaderExecuteService {

    /**
     * @param name 加载器的 bean 名称
     */
    ExportDataLoaderService getExcelDataLoader(String name);
}
