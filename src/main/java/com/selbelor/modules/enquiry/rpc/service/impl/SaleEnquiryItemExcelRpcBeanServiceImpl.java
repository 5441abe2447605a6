/*
 * Offers the Excel template, export and import operations of the bean
 * "saleEnquiryItemExcelServiceImpl" under the name "saleEnquiryItemExcelRpcServiceImpl". Every
 * call is forwarded unchanged to that delegate, and its result or exception goes back to the
 * caller.
 */
package com.selbelor.modules.enquiry.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * excel表结构RPC接口
 *
 */
@Service("saleEnquiryItemExcelRpcServiceImpl")
public class SaleEnquiryItemExcelRpcBeanServiceImpl implements ExcelItemByConfigRpcService {

    /**
     * Resolved by bean name, since many beans, this one included, implement
     * ExcelItemByConfigRpcService.
     */
    @Resource(name = "saleEnquiryItemExcelServiceImpl")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getExportData(excelByConfigDTO);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelItemByConfigRpcService.importExcel(excelImportDTO);
    }
}
