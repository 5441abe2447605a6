/*
 * Adapts a named delegate to this bean's own name: the single export method passes both parameter
 * maps through and returns the delegate's ExcelExportDTO.
 */
package com.selbelor.modules.price.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsRpcExportImpl")
public class PurchaseInformationRecordsBeanExportImpl implements ExcelExportRpcService {

    /**
     * Injected by name. Exceptions or a null result from the delegate reach the caller unchanged,
     * because nothing here catches or checks them.
     */
    @Resource(name = "purchaseInformationRecordsExportExcelDataBatchQueryLoader")
    private ExcelExportRpcService purchaseInformationRecordsExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> param, Map<String, String[]> parameterMap) {
        return purchaseInformationRecordsExportServiceImpl.exportXlsParam(param, parameterMap);
    }
}
