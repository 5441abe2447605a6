/*
 * Imports the rows of an Excel sheet as PurchaseHighRisk records for the current tenant. Each row
 * map becomes an entity through a JSON round trip. A row is rejected if its material number and
 * supplier code pair appeared earlier in the same import, or already exists in the tenant's table.
 * Other rows get fixed template fields and the tenant account. Accepted entities are saved in one
 * batch, and errorHandle then runs on the rows passed to errorAdd, using the total count.
 */
package com.selbelor.modules.mcd.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.mcd.entity.PurchaseHighRisk;
import com.selbelor.modules.mcd.service.PurchaseHighRiskService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaseHighRiskExcelServiceImpl")
public class PurchaseHighRiskExcelServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Fixed template identity written into every accepted row; none of these values is read from
     * the sheet.
     */
    private final String TEMPLATENUMBER = "TC2023120101";
    private final String TEMPLATENAME = "高风险辅耗材清单";
    private final Integer TEMPLATEVERSION = 1;
    private final String TEMPLATEACCOUNT = "2104583";
    @Autowired
    private PurchaseHighRiskService purchaseHighRiskService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total of 0 from the DTO falls back to the list size; for example, 0 with 25 rows gives
        // 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 数据是否为空
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        List<PurchaseHighRisk> entityList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The JSON round trip maps the row's keys onto PurchaseHighRisk properties by name.
            PurchaseHighRisk entity = JSON.parseObject(JSON.toJSONString(data), PurchaseHighRisk.class);
            if (null != entity) {
                // 校验导入数据是否有重复
                if (stringList.contains(entity.getMaterialNumber() + "_" + entity.getSupplierCode())) {
                    String msg = I18nUtil.translate("i18n_alert_uNWFsjVBjTo_852dffe1", "导入数据中有重复的条码");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
                stringList.add(entity.getMaterialNumber() + "_" + entity.getSupplierCode());
            }
            // 校验导入数据是否已经存在
            QueryWrapper<PurchaseHighRisk> queryWrapper = new QueryWrapper<>();
            // This per-row check only sees records already saved for the tenant, because rows
            // accepted earlier in this loop are not stored until the batch save. The in-memory key
            // list covers those rows.
            queryWrapper.lambda().eq(PurchaseHighRisk::getMaterialNumber,entity.getMaterialNumber());
            queryWrapper.lambda().eq(PurchaseHighRisk::getSupplierCode,entity.getSupplierCode());
            queryWrapper.lambda().eq(PurchaseHighRisk::getElsAccount, TenantContext.getTenant());
            List<PurchaseHighRisk> head = purchaseHighRiskService.list(queryWrapper);
            if (null != head && head.size() > 0) {
                String msg = I18nUtil.translate("i18n_alert_uNWFsjIOMKjTo_bb06f3b4", "导入数据中有已经存在的条码");
                errorAdd(excelImportDTO, msg, data);
            } else {
                entity.setTemplateAccount(TEMPLATEACCOUNT);
                entity.setTemplateName(TEMPLATENAME);
                entity.setTemplateNumber(TEMPLATENUMBER);
                entity.setTemplateVersion(TEMPLATEVERSION);
                entity.setElsAccount(TenantContext.getTenant());
                entityList.add(entity);
            }
        }
        if (!entityList.isEmpty()) {
            // Only rows that passed both checks are saved, and no save call is made when every row
            // was rejected.
            purchaseHighRiskService.saveBatch(entityList);
        }
        // Called after saving whether or not any row was rejected, with the total count computed
        // above.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // The input row maps are returned, not the saved entities.
        return dataList;
    }
}
