/*
 * A thin Spring bean whose one method passes the export parameters to a delegate
 * ExcelExportRpcService and returns its result.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseMaterialRelationRpcExportImpl")
public class PurchaseMaterialRelationBeanExportImpl implements ExcelExportRpcService {

    /**
     * Only the bean name picks the delegate, and any bean under that name that implements the
     * interface is accepted.
     */
    @Resource(name = "purchaseMaterialRelationExportExcelDataBatchQueryLoader")
    private ExcelExportRpcService purchaseMaterialRelationExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> param, Map<String, String[]> parameterMap) {
        return purchaseMaterialRelationExportServiceImpl.exportXlsParam(param, parameterMap);
    }
}
