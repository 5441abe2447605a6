/*
 * Serves configuration-driven dictionary exports. getExportData passes the config DTO to the bean
 * named "dictImportExportServiceImpl", and that bean's list is returned to the caller as it is.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("dictImportExportRpcServiceImpl")
public class DictImportExportRpcServiceImpl implements ExcelItemByConfigRpcService {

    @Resource(name = "dictImportExportServiceImpl")
    private ExcelItemByConfigRpcService excelItemByConfigRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return null;
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        return null;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return excelItemByConfigRpcService.getExportData(excelByConfigDTO);
    }
}
