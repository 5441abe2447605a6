/*
 * Imports shipment records from a spreadsheet. Each row map from the import request becomes a
 * PurchaseShipment stamped with the current tenant and the default shipment template. The rows are
 * then checked for repeated supplier names and saved in one batch. Because the checks run before
 * the save, a failed check stops the import before anything is written.
 */
package com.selbelor.modules.supplier.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.PurchaseShipment;
import com.selbelor.modules.supplier.service.PurchaseShipmentService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaseShipmentExcelHandler")
public class PurchaseShipmentExcelHandler implements ExcelImportRpcService {

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseShipmentService purchaseShipmentService;

    public static final String BUSINESS_TYPE = "shipment";

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        org.springframework.util.Assert.notEmpty(dataList, I18nUtil.translate("", "导入数据不能为空"));
        //找默认模板
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType(BUSINESS_TYPE);
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置供应商发货地业务模板"));

        List<PurchaseShipment> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Round-trips the row map through JSON, so keys matching PurchaseShipment property
            // names fill those fields and other keys are ignored.
            PurchaseShipment entity = JSON.parseObject(JSON.toJSONString(data), PurchaseShipment.class);
            entity.setElsAccount(TenantContext.getTenant());
            // Only the first template returned is used; its name, number, account and version are
            // copied onto every row.
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // The version is turned into text and then parsed, so a null version becomes the text
            // null and fails with NumberFormatException.
            entity.setTemplateVersion(Integer.valueOf(templateList.get(0).getTemplateVersion() + ""));
            entityList.add(entity);
        }
        List<String> stringList = entityList.stream().map(PurchaseShipment::getSupplierName).collect(Collectors.toList());
        // Compares the number of distinct names with the row count. For example, names A, B, A
        // give 2 against 3 and the assertion throws; two rows with no name also count as a repeat.
        long count = stringList.stream().distinct().count();
        Assert.isTrue(count == stringList.size(), I18nUtil.translate("", "导入数据中有重复的供应商名称"));

        purchaseShipmentService.saveBatch(entityList);
        // Returns the incoming row maps as received, not the saved entities.
        return dataList;
    }
}
