/*
 * Exposes the purchase request item Excel operations as the bean
 * purchaseRequestItemExcelRpcServiceImpl, forwarding template lookup, export and import calls
 * unchanged to the bean named purchaseRequestItemExcelServiceImpl and returning its results
 * directly. It keeps no state beyond that injected reference, so the calls need no set order.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购需求项类型excel导入导出rpc接口
 */
@Service("purchaseRequestItemExcelRpcServiceImpl")
public class PurchaseRequestItemExcelRpcBeanServiceImpl implements ExcelItemByConfigRpcService {


    /**
     * Resolved by name; the name must not be this bean's own, or each call would recurse into
     * itself.
     */
    @Resource(name = "purchaseRequestItemExcelServiceImpl")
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
