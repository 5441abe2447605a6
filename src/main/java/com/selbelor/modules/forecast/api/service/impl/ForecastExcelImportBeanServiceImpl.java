/*
 * Publishes the Excel import of the bean "forecastExcelImportServiceImpl" as
 * "forecastExcelImportRpcServiceImpl", forwarding the import DTO and returning the delegate's row
 * maps unchanged.
 */
package com.selbelor.modules.forecast.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("forecastExcelImportRpcServiceImpl")
public class ForecastExcelImportBeanServiceImpl implements ExcelImportRpcService {
    /**
     * Named lookup is needed because this class implements ExcelImportRpcService too.
     */
    @Resource(name = "forecastExcelImportServiceImpl")
    private ExcelImportRpcService excelImportRpcService;
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
