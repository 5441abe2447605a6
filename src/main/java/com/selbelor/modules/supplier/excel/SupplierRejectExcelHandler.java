/*
 * Imports rejected-supplier rows from Excel through the ExcelImportRpcService contract.
 * importExcel first requires a non-empty row list and a default template of type rejectSupplier.
 * It then turns each row map into a SupplierRejectData stamped with that template's number, name,
 * version and account, and saves all rows in one batch. If the save fails on a unique index, the
 * error is rethrown as a message naming the duplicated field and value.
 */
package com.selbelor.modules.supplier.excel;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.SupplierRejectData;
import com.selbelor.modules.supplier.service.SupplierRejectDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("supplierRejectExcelHandler")
public class SupplierRejectExcelHandler implements ExcelImportRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierRejectExcelHandler.class);
    @Resource
    private InvokeBaseRpcService templateHeadService;
    @Resource
    private SupplierRejectDataService supplierRejectDataService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> list = excelImportDTO.getDataList();
        Assert.notEmpty(list,
                I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        // Several default templates may come back; only the first one is applied to every row.
        List<TemplateHeadDTO> templateList = templateHeadService.getDefaultTemplateByType("rejectSupplier");
        Assert.notEmpty(templateList,
                I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1",
                        "请先配置【SUPPLIER_REJECT_DATA】业务【默认】模板。"));
        TemplateHeadDTO templateHeadDTO = templateList.get(0);
        List<SupplierRejectData> rejectList = new ArrayList<>();
        for (Map<String, Object> stringObjectMap : list) {
            // fastjson wraps the row map in a JSONObject so that toJavaObject can bind the row's
            // keys onto entity properties by name.
            JSONObject infoJson = (JSONObject) JSONObject.toJSON(stringObjectMap);
            SupplierRejectData supplierRejectData = infoJson.toJavaObject(SupplierRejectData.class);
            supplierRejectData.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            supplierRejectData.setTemplateName(templateHeadDTO.getTemplateName());
            supplierRejectData.setTemplateVersion(templateHeadDTO.getTemplateVersion().toString());
            supplierRejectData.setTemplateAccount(templateHeadDTO.getTemplateAccount());
            rejectList.add(supplierRejectData);
        }
        try {
            // The rows are saved as one batch, and any failure leaves this method as a
            // RuntimeException instead of a return value.
            supplierRejectDataService.saveBatch(rejectList);
        } catch (Exception e) {
            // 根据唯一索引冲突信息提示重复的字段及取值
            String message = e.getMessage();
            if (message == null) {
                throw new RuntimeException(e);
            }
            String field = null;
            if (message.contains("index_1")) {
                field = "企业名";
            }
            // Checked second, so if both index names appear the credit code label wins; if neither
            // appears the original error is rethrown.
            if (message.contains("index_2")) {
                field = "社会统一信用编码";
            }
            if (field == null || message.lastIndexOf(":") < 0) {
                throw new RuntimeException(message, e);
            }
            // Example: a message ending "Cause: Duplicate entry 'ACME' for key 'index_1'" is cut
            // at its last colon and split on quotes into ": Duplicate entry ", "ACME", " for key
            // ", "index_1". quoted[1] is then ACME, and the error reads 企业名{ACME}已存在.
            String value = message.substring(message.lastIndexOf(":"));
            String[] quoted = value.split("'");
            // With no quote after the last colon there is no value to pick, so the raw message is
            // rethrown.
            if (quoted.length < 2) {
                throw new RuntimeException(message, e);
            }
            value = quoted[1];
            throw new RuntimeException(field + "{" + value + "}已存在", e);
        }
        // Returns the received row maps, not the saved entities.
        return list;
    }
}
