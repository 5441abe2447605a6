/*
 * Registers the bean name barcodePoolHeadRpcExportImpl for the Excel export interface, and
 * forwards every export call unchanged to another implementation injected by name.
 */
package com.selbelor.modules.barCode.excel;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("barcodePoolHeadRpcExportImpl")
public class BarcodePoolHeadExcelBeanExportImpl implements ExcelExportRpcService {

    /**
     * Injected by bean name, since more than one bean implements ExcelExportRpcService and the
     * field type alone would not identify one.
     */
    @Resource(name = "barcodePoolHeadExportServiceImpl")
    private ExcelExportRpcService barcodePoolHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> paramMap, Map<String, String[]> requestMap) {
        // The delegate's result is returned as is; neither map is checked or altered here.
        return barcodePoolHeadExportServiceImpl.exportXlsParam(paramMap, requestMap);
    }
}
