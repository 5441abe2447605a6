/*
 * Spreadsheet import handler for mineral detail rows, driven by a template configuration fetched
 * over RPC. getTemplate looks up the template header by account, number and version. importExcel
 * calls getTemplate once, then blanks every cell whose column is not a configured field name. It
 * then hands the import and the current tenant to the inherited errorHandle and returns the same
 * row maps, changed in place.
 */
package com.selbelor.modules.minerals.excel;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("mineralsDetailExcelServiceImpl")
public class MineralsDetailExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Arguments reach getTemplateConfig as account, number, version, which differs from the order
     * the getters are read above.
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    /**
     * 获取导出数据
     */
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return null;
    }

    /**
     * 导入excel数据，清空模板未配置的字段
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 is treated as unset and replaced by the row count. For example, 0
        // with 25 rows gives 25, while a given 40 stays 40.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
        // Fetched before the loop, so every row is checked against the same configured field list.
        List<TemplateConfigItemDTO> configItemList = this.getTemplate(excelByConfigDTO).getTemplateConfigItemList();
        for (Map<String, Object> data : dataList) {
            // Configured field names. A key missing from this list keeps its entry but loses its
            // value, so each row's key set never shrinks.
            List<String> finalEditColumn = configItemList.stream().map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
            data.forEach((key, value) -> {
                if (!finalEditColumn.contains(key)) {
                    // Putting to an existing key is not a structural change, so maps such as
                    // HashMap allow it inside forEach without ConcurrentModificationException.
                    data.put(key, null);
                }
            });
        }
        // 异常数据处理
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // These are the caller's own map instances, with unconfigured fields now null.
        return dataList;
    }
}
