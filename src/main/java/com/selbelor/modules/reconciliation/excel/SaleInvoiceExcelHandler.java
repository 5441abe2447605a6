/*
 * Serves the sale invoice spreadsheet: it resolves the template, exports invoices under a
 * reconciliation head and checks imported rows. getTemplate and getExportData follow the same
 * route as the purchase handler, with the template taken from the request or from the stored sale
 * reconciliation head. importExcel works on the received row list in place. It drops rows with a
 * missing invoice type, a wrongly sized invoice number or a missing tax-included amount, and
 * records each dropped row through errorAdd. It writes the computed net and tax amounts back into
 * the rows that remain, then runs the inherited error handling.
 */
package com.selbelor.modules.reconciliation.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * 发票导入及导出
 */
@Service("saleInvoiceExcelHandler")
public class SaleInvoiceExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Resource
    private SaleReconciliationService saleReconciliationService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private SaleInvoiceService saleInvoiceService;

    /**
     * Set by getTemplate whenever it receives a usable head id; it is a field of a singleton
     * Spring bean, so all calls share it.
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
            // The stored head replaces the request's version and number only when the head id is
            // not blank and not the text "undefined".
            SaleReconciliation dbHead = saleReconciliationService.getById(excelByConfigDTO.getHeadId());
            // The account is taken from SysUtil.getPurchaseAccount here, not from the request.
            templateAccount = SysUtil.getPurchaseAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }

        // The arguments go in the order account, number, version.
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        String headId = excelByConfigDTO.getHeadId();
        // Every invoice whose main id equals the head id is copied into a List<Object> to match
        // the interface.
        List<SaleInvoice> itemList = saleInvoiceService.selectByMainId(headId);
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // The count is taken before any rows are removed, so a caller total of 0 with 35 rows
        // gives 35 even if some rows are rejected later.
        int totalCount = 0 == excelImportDTO.getTotalCount()? dataList.size():excelImportDTO.getTotalCount();

        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337" /* 导入数据不能为空 */, "导入数据不能为空"));

        // An explicit iterator lets rejected rows be removed from the list while it is being
        // walked.
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // The entity is a typed copy made by a JSON round trip, so its setters do not change
            // the row map; computed amounts must be put back into the map by hand.
            SaleInvoice entity = JSON.parseObject(JSON.toJSONString(data), SaleInvoice.class);

            if (ObjectUtils.isEmpty(entity.getInvoiceType())) {
                String msg = I18nUtil.translate("i18n_alert_hPAcLVVIm_76e79977" /* 发票类型为空，请检查 */, "发票类型为空，请检查");
                super.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }

            // 电子发票类型的发票号必须为20位，非电子发票类型的发票号必须为8位
            if ("1".equals(entity.getInvoiceType())) {
                // Type "1" needs an invoice number of exactly 20 characters. Any other type value
                // needs exactly 8. A null number fails in either branch.
                if (entity.getInvoiceNo() == null || entity.getInvoiceNo().length() != 20) {
                    String msg = I18nUtil.translate("i18n_alert_CJhPAcjhPylTL20LVIm_82526f39" /* 电子发票类型的发票号必须为20位，请检查 */, "电子发票类型的发票号必须为20位，请检查");
                    super.errorAdd(excelImportDTO, msg, data);
                    iterator.remove();
                    continue;
                }
            } else {
                if (entity.getInvoiceNo() == null || entity.getInvoiceNo().length() != 8) {
                    String msg = I18nUtil.translate("i18n_alert_uCJhPAcjhPylTL8LVIm_8a87ed" /* 非电子发票类型的发票号必须为8位，请检查 */, "非电子发票类型的发票号必须为8位，请检查");
                    super.errorAdd(excelImportDTO, msg, data);
                    iterator.remove();
                    continue;
                }
            }

            // 有税码和税率时重新计算未税金额、税额，否则置为0
            if (ObjectUtils.isEmpty(entity.getTaxCode()) || ObjectUtils.isEmpty(entity.getTaxRate())) {
                // A row with no tax code or no rate is kept, not rejected: it gets zero net and
                // zero tax, and its tax-included amount is never checked.
                data.put("notIncludeTaxAmount", 0);
                data.put("taxAmount", 0);
                continue;
            }

            // Only rows that have both a tax code and a rate reach this check, since the division
            // below needs a gross amount.
            if (entity.getIncludeTaxAmount() == null) {
                String msg = "含税金额为空，请检查";
                super.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }

            // The rate is a percentage converted exactly to a fraction. Example: 113.00 with rate 13
            // gives 113.00 / 1.13 = 100.00 net. A row with no tax-included amount is rejected above.
            entity.setNotIncludeTaxAmount(entity.getIncludeTaxAmount()
                    .divide(BigDecimal.ONE.add(entity.getTaxRate().divide(new BigDecimal("100"))), 2, BigDecimal.ROUND_HALF_UP));
            // The tax is the remainder, so net plus tax always equals the gross amount. For
            // example, 100.00 at rate 6 gives 100.00 / 1.06 = 94.34 net and 5.66 tax.
            entity.setTaxAmount(entity.getIncludeTaxAmount().subtract(entity.getNotIncludeTaxAmount()));
            data.put("notIncludeTaxAmount", entity.getNotIncludeTaxAmount());
            data.put("taxAmount", entity.getTaxAmount());
        }

        // Runs once, after every row has been checked, so that all rejections recorded through
        // errorAdd are included.
        super.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // The returned list is the caller's own list, without the removed rows and with amounts
        // written into the rows that remain.
        return dataList;
    }

}
