package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.base.api.service.ExcelImportRpcService;

/**
 * 按Bean名称取Excel导入服务（导入配置里保存实现的Bean名称）
 */
public interface BaseInvokeExcelImportRpcService {

    /**
     * 取Excel导入服务
     *
     * @param name Bean名称
     * @return 导入服务
     */
    ExcelImportRpcService getExcelImportRpcService(String name);
}
