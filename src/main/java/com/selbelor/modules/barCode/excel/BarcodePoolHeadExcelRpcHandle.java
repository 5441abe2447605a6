/*
 * Serves Excel imports for barcode pool heads under the bean name barcodePoolHeadExcelRpcHandle.
 * It passes the import DTO to the bean barcodePoolHeadExcelHandle and returns that bean's list of
 * maps unchanged.
 */
package com.selbelor.modules.barCode.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("barcodePoolHeadExcelRpcHandle")
public class BarcodePoolHeadExcelRpcHandle implements ExcelImportRpcService {

    @Resource(name = "barcodePoolHeadExcelHandle")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
