/*
 * Spreadsheet import handler for mineral supplier rows. The template configuration is fetched over
 * RPC and used to null every cell outside the configured fields. Rows with a non-blank
 * toElsAccount are then filled with the supplier code and name found for that account. Supplier
 * lookup runs under the purchase account's tenant, which is still set when errorHandle reads
 * TenantContext at the end. An unknown account aborts the whole import with an exception, before
 * errorHandle runs.
 */
package com.selbelor.modules.minerals.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("mineralsSupplierExcelServiceImpl")
public class MineralsSupplierExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    /**
     * Passes account, number, version to getTemplateConfig in that order, not the order the
     * getters are read.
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
     * 导入excel数据，清空模板未配置的字段并补充供应商编码和名称
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // Zero means unset. For example, 0 with 12 rows gives 12, while 30 stays 30.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
        // Fetched once, so all rows share one field list.
        List<TemplateConfigItemDTO> configItemList = this.getTemplate(excelByConfigDTO).getTemplateConfigItemList();
        for (Map<String, Object> data : dataList) {
            // Nulling happens before the supplier fields are added. That way supplierCode and
            // supplierName survive even when the template does not list them.
            List<String> finalEditColumn = configItemList.stream().map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
            data.forEach((key, value) -> {
                if (!finalEditColumn.contains(key)) {
                    data.put(key, null);
                }
            });
            // Read after nulling, so a toElsAccount column absent from the template is already
            // null and skipped. A non-String value here throws ClassCastException.
            String toElsAccount = (String) data.get("toElsAccount");
            if (StrUtil.isNotBlank(toElsAccount)) {
                // The tenant is switched for the lookup and never restored. After any such row,
                // the errorHandle call below receives the purchase account rather than the tenant
                // present on entry.
                TenantContext.setTenant(SysUtil.getPurchaseAccount());
                // Queried one account at a time, once per qualifying row.
                List<SupplierMasterDataDTO> supplierList = supplierMasterDataRpcService.listByElsAccount(Collections.singletonList(toElsAccount));
                // A null or empty result stops the import for every row, not just this one. The
                // message carries the unmatched account.
                if (null == supplierList || supplierList.isEmpty()) {
                    throw new ELSBootException(I18nUtil.translate(
                            "i18n_alert_RdXWWWWWWWxMK_378a90d2", "供应商：[${0}]不存在;", new String[]{toElsAccount}));
                } else {
                    // Only the first match is used. If two suppliers come back for an account, the
                    // second is ignored.
                    data.put("supplierCode", supplierList.get(0).getSupplierCode());
                    data.put("supplierName", supplierList.get(0).getSupplierName());
                }
            }

        }
        // 异常数据处理
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Returns the caller's maps, modified in place.
        return dataList;
    }
}
