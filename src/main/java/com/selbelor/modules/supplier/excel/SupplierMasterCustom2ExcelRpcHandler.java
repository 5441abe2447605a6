/*
 * Publishes the custom-2 supplier master Excel import under an RPC handler bean name, passing each
 * ExcelImportDTO to supplierMasterCustom2ExcelHandler and returning its list of row maps.
 */
package com.selbelor.modules.supplier.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplierMasterCustom2ExcelRpcHandler")
public class SupplierMasterCustom2ExcelRpcHandler implements ExcelImportRpcService {
    /**
     * Lazy injection defers the lookup of the named handler until the first import call.
     */
    @Lazy
    @Resource(name = "supplierMasterCustom2ExcelHandler")
    private ExcelImportRpcService excelImportRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return excelImportRpcService.importExcel(excelImportDTO);
    }
}
