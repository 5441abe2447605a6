/*
 * Gives the purchase delivery flow export a named RPC entry point for batch data loading. Every
 * paged request is forwarded unchanged to another ExportDataLoaderService, and its string result
 * is returned as is.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import javax.annotation.Resource;

import java.util.Map;

/**
* 采购批次队列流水导出请求数据加载器
*/
@RpcService("purchaseDeliveryWaterExportExcelDataBatchQueryLoader")
public class PurchaseDeliveryWaterExportExcelDataBatchQueryLoader implements ExportDataLoaderService {
    
    /**
     * The field type is the same interface this class implements, so the bean is chosen by name to
     * reach the delegate rather than this class.
     */
    @Resource(name = "PurchaseDeliveryWaterExportServiceImpl")
    private ExportDataLoaderService exportDataLoaderService;

    /**
     * 按分页批量获取数据
     *
     * @param pageNumber       页码
     * @param pageSize         分页大小
     * @param entityMap        Aop传过来的实体
     * @param requestParamMap  请求参数MAP
     * @return
     */
    @Override
    public String loadData(Integer pageNumber,
                           Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // The page number, page size, entity map and request parameters all pass straight through
        // with no checks, defaults or changes.
        return exportDataLoaderService.loadData(pageNumber, pageSize, entityMap, requestParamMap);
    }
}
