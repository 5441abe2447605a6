/*
 * Handles Excel import, template lookup and export for the item lines of a purchase company head.
 * getTemplate asks the base RPC service for a template configuration. When a real head id is
 * given, the account, number and version are taken from the stored head instead of the request.
 * getExportData loads the item rows under one head id as plain objects. importExcel requires at
 * least one row and passes the rows, the current tenant and a total count to the inherited
 * errorHandle. It returns the rows without saving them here.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyHead;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;
import com.selbelor.modules.supplier.service.PurchaseCompanyHeadService;
import com.selbelor.modules.supplier.service.PurchaseCompanyItemService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc 公司与采购组织关联汇总
 */
@Service("purchaseCompanyItemExcelHandler")
public class PurchaseCompanyItemExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseCompanyItemExcelHandler.class);


    @Resource
    private PurchaseCompanyHeadService purchaseCompanyHeadService;

    @Resource
    private PurchaseCompanyItemService purchaseCompanyItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    // 模板配置
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // Blank head ids and the literal "undefined" both skip the lookup. The template values
        // already in the request are then used.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            PurchaseCompanyHead dbHead = purchaseCompanyHeadService.getById(excelByConfigDTO.getHeadId());
            templateAccount =
                    StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            // Version and number from the stored head overwrite the request's values.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        // The parameter order is account, number, version.
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }


    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Item rows are selected by the head id, which is their main id.
        List<PurchaseCompanyItem> itemList = purchaseCompanyItemService.selectByMainId(excelByConfigDTO.getHeadId());
        // Copies the item list into a List<Object> to match the interface's return type.
        return new ArrayList<Object>(itemList);
    }


    //正式导入
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // When the request's total count is 0, the row count is used. For example, 0 with 5 rows
        // gives 5, and 20 with 5 rows keeps 20.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Spring's Assert throws IllegalArgumentException with the translated message if the row
        // list is null or empty.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));

        // The rows go to the inherited error handler together with the tenant from the current
        // context.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
