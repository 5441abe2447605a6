/*
 * Imports mineral detail rows from a spreadsheet, checked against a template configuration fetched
 * over RPC. importExcel loads the template's config items through getTemplate. For every row it
 * sets to null each value whose key is not a template field name, keeping the key itself. Once all
 * rows are done, it passes the import, the current tenant and the total count to the inherited
 * errorHandle.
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

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("mineralsDetailExcelServiceImpl")
public class MineralsDetailExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {


    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // getTemplateConfig takes the number before the version, so the three values are passed in
        // a different order from the one they are read in.
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return null;
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 is treated as unset and replaced by the row count, so with
        // getTotalCount() at 0 and 5 rows, errorHandle receives 5.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
        List<TemplateConfigItemDTO> configItemList = this.getTemplate(excelByConfigDTO).getTemplateConfigItemList();
        for (Map<String, Object> data : dataList) {
            List<String> finalEditColumn = configItemList.stream().map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
            data.forEach((key, value) -> {
                // Columns outside the template are blanked, not removed: with template fields
                // [metal, weight], the row {metal=Sn, weight=2, note=x} becomes {metal=Sn,
                // weight=2, note=null}.
                if (!finalEditColumn.contains(key)) {
                    data.put(key, null);
                }
            });
        }
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
