/*
 * Imports supplier mineral declaration rows against a template configuration fetched over RPC. For
 * each row, importExcel first nulls every value whose key is not a template field. When the row
 * carries a toElsAccount, it then switches the tenant to the purchase account and looks up the
 * supplier by that account to fill in supplierCode and supplierName. The first account with no
 * supplier aborts the whole import with an exception; otherwise errorHandle runs once, after all
 * rows.
 */
package com.selbelor.modules.minerals.excel;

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

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @desc 供应商矿产申报导入
 */
@Service("mineralsSupplierExcelServiceImpl")
public class MineralsSupplierExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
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
        // A total count of 0 means unset, so the number of rows is used instead.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 过滤一下字段
        ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
        List<TemplateConfigItemDTO> configItemList = this.getTemplate(excelByConfigDTO).getTemplateConfigItemList();
        for (Map<String, Object> data : dataList) {
            List<String> finalEditColumn = configItemList.stream().map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
            data.forEach((key, value) -> {
                // Filtering runs before toElsAccount is read, so if toElsAccount is not a template
                // field it is nulled here and that row gets no supplier lookup.
                if (!finalEditColumn.contains(key)) {
                    data.put(key, null);
                }
            });
            String toElsAccount = (String) data.get("toElsAccount");
            if (StringUtils.isNotBlank(toElsAccount)) {
                // The tenant is set here and not set back, so after any row with an account, the
                // tenant passed to errorHandle below is the purchase account.
                TenantContext.setTenant(SysUtil.getPurchaseAccount());
                List<SupplierMasterDataDTO> supplierList = supplierMasterDataRpcService.listByElsAccount(Collections.singletonList(toElsAccount));
                if (null != supplierList && !supplierList.isEmpty()) {
                    // Only the first match is used, and both supplier fields are added after
                    // filtering, so they stay even when they are not template fields.
                    data.put("supplierCode", supplierList.get(0).getSupplierCode());
                    data.put("supplierName", supplierList.get(0).getSupplierName());
                } else {
                    // Thrown from inside the loop, so rows already processed keep their in-memory
                    // changes but errorHandle is never reached.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXWWWWWWWxMK_378a90d2", "供应商：[${0}]不存在;", new String[]{toElsAccount}));
                }
            }

        }
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
