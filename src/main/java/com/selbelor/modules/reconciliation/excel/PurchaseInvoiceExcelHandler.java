/*
 * Serves the purchase invoice spreadsheet: it resolves which template to use, loads the invoice
 * rows to export and accepts imported rows. getTemplate reads the template account, number and
 * version from the request, or from the stored reconciliation head when a head id is given, and
 * asks the base service for that configuration. getExportData loads the invoices under a head id.
 * importExcel checks only that rows arrived and then hands over to the inherited error handling.
 */
package com.selbelor.modules.reconciliation.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 发票导入及导出
 */
@Service("purchaseInvoiceExcelHandler")
public class PurchaseInvoiceExcelHandler extends ErrorExcelHandlerService  implements ExcelItemByConfigRpcService {

    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseInvoiceService purchaseInvoiceService;

    /**
     * Set by getTemplate whenever it receives a usable head id; as a field of a singleton Spring
     * bean, it is shared by every call on this handler.
     */
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();

        // 取头参数
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            this.headId = excelByConfigDTO.getHeadId();
            // A head id counts only if it is not blank and not the literal text "undefined"; then
            // the stored head's version and number replace the request's, and the account comes
            // from SysUtil instead.
            PurchaseReconciliation dbHead = purchaseReconciliationService.getById(excelByConfigDTO.getHeadId());
            templateAccount = SysUtil.getPurchaseAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }

        // The arguments go in the order account, number, version, which differs from the order the
        // locals are read.
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        String headId = excelByConfigDTO.getHeadId();
        // Rows are matched by main id equal to the request's head id and copied into a
        // List<Object> to fit the interface's return type.
        List<PurchaseInvoice> itemList = purchaseInvoiceService.selectByMainId(headId);
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A caller total of zero falls back to the received row count, so 0 with 35 rows gives 35.
        int totalCount = 0 == excelImportDTO.getTotalCount()? dataList.size():excelImportDTO.getTotalCount();

        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337" /* 导入数据不能为空 */, "导入数据不能为空"));

        // No rows are checked or dropped here, so the returned list is exactly what was received.
        super.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
