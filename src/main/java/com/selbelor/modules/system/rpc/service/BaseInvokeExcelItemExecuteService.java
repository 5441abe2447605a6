package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;

/**
 * 按Bean名称取按配置导出Excel行数据的服务（导出配置里保存实现的Bean名称）
 */
public interface BaseInvokeExcelItemExecuteService {

    /**
     * 取按配置导出行数据的服务
     *
     * @param name Bean名称
     * @return 服务
     */
    ExcelItemByConfigRpcService getExcelItemByConfigRpcService(String name);
}
