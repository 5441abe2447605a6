/*
 * Publishes Excel template, export and import operations for sale items under the bean name
 * saleItemExcelRpcServiceImpl. Every call and its arguments pass straight to the bean named
 * saleItemExcelServiceImpl, and that bean's result comes back unchanged.
 */
package com.selbelor.modules.enquiry.rpc.service.impl;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("saleItemExcelRpcServiceImpl")
public class SaleItemExcelRpcServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Resolved by name because this class is itself an ExcelItemByConfigRpcService candidate for
     * injection.
     */
    @Resource(name = "saleItemExcelServiceImpl")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    @Override
    public TemplateHeadDTO getTemplate(String headId) {
        return excelItemByConfigRpcService.getTemplate(headId);
    }

    @Override
    public List<Object> getExportData(String headId) {
        return excelItemByConfigRpcService.getExportData(headId);
    }

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        excelItemByConfigRpcService.importExcel(dataList);
    }
}
