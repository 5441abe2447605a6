/*
 * Registers a bean that answers Excel export calls by forwarding each one to another
 * ExcelExportRpcService bean, with no logic of its own.
 */
package com.selbelor.modules.material.excel.rpc.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseBomHeadRpcExportImpl")
public class PurchaseBomHeadBeanExportImpl implements ExcelExportRpcService {

    /**
     * The delegate is matched by bean name, since several beans implement this interface; if that
     * name is absent the context fails to start.
     */
    @Resource(name = "purchaseBomHeadExportExcelDataBatchQueryLoader")
    private ExcelExportRpcService purchaseBomHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> param, Map<String, String[]> parameterMap) {
        return purchaseBomHeadExportServiceImpl.exportXlsParam(param, parameterMap);
    }
}
