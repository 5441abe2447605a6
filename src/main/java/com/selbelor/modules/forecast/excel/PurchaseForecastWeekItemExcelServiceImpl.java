/*
 * Serves config-driven Excel templates and export rows for the weekly items of a purchase
 * forecast. getTemplate works out the template account, number and version and fetches the
 * template config through TemplateRpcService. When a head id is given, it prefers the values
 * stored on that forecast head. getExportData loads the weekly items that belong to that head.
 */
package com.selbelor.modules.forecast.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.PurchaseForecastWeekItemService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("purchaseForecastWeekItemExcelRpcBeanServiceImpl")
public class PurchaseForecastWeekItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private PurchaseForecastHeadService purchaseForecastHeadService;
    @Autowired
    private PurchaseForecastWeekItemService purchaseForecastWeekItemService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        return null;
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // 默认取请求中的模板信息
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // 优先取数据库配置模板信息
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            PurchaseForecastHead dbHead = purchaseForecastHeadService.getById(excelByConfigDTO.getHeadId());
            // Falls back to the head's elsAccount when the head has no template account.
            templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            // String.valueOf turns a null version or number into the text "null" rather than
            // leaving it null.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        // The arguments go in the order account, number, version, which differs from the order in
        // which the locals are declared.
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseForecastWeekItem> itemList = purchaseForecastWeekItemService.selectByMainId(excelByConfigDTO.getHeadId());
        // Copied into a List<Object> to match the interface's return type.
        return new ArrayList<>(itemList);
    }
}
