/*
 * Publishes the item-level Excel handling for purchase information records under an RPC bean name,
 * covering import, template lookup and export data. Each of the three calls goes, with its
 * argument unchanged, to the ExcelItemByConfigRpcService bean named
 * purchaseInformationRecordsRequestItemImportImpl. Each result is returned as is.
 */
package com.selbelor.modules.price.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsItemExcelRpcImportImpl")
public class PurchaseInformationRecordsItemExcelBeanImportImpl implements ExcelItemByConfigRpcService {

    /**
     * This field is resolved by name at startup. Its type matches this class's own interface, so
     * pointing it at this bean would make every call recurse.
     */
    @Resource(name = "purchaseInformationRecordsRequestItemImportImpl")
    private ExcelItemByConfigRpcService purchaseInformationRecordsRequestItemImportImpl;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return purchaseInformationRecordsRequestItemImportImpl.importExcel(excelImportDTO);
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return purchaseInformationRecordsRequestItemImportImpl.getTemplate(excelByConfigDTO);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return purchaseInformationRecordsRequestItemImportImpl.getExportData(excelByConfigDTO);
    }


}
