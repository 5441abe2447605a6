/*
 * Registers the purchase performance template Excel import under the name
 * purchasePerformanceTemplateRpcImportImpl and forwards each import request to the bean
 * purchasePerformanceTemplateImportServiceImpl.
 */
package com.selbelor.modules.performance.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchasePerformanceTemplateRpcImportImpl")
public class PurchasePerformanceTemplateBeanImportImpl implements ExcelImportRpcService {

    /**
     * Bound by name because this class and its target share the ExcelImportRpcService type;
     * results return untouched.
     */
    @Resource(name = "purchasePerformanceTemplateImportServiceImpl")
    private ExcelImportRpcService purchasePerformanceTemplateImportServiceImpl;


    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO dto) {
        return purchasePerformanceTemplateImportServiceImpl.importExcel(dto);
    }
}
