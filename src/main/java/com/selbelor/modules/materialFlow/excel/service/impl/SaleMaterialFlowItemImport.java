/*
 * Serves the configurable Excel import and export of material rows for a sales material-flow
 * snapshot. The template and export data are read through the purchase material-flow head and item
 * services. getTemplate first resolves which template applies, either from the request or from a
 * stored head. getExportData lists the items under a head id. importExcel checks each uploaded row
 * against material master data through an RPC lookup and returns rows built from that master data.
 * Rows that fail are recorded with errorAdd, then reported once by errorHandle after the loop.
 */
package com.selbelor.modules.materialFlow.excel.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialAccessHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialAccessHeadRpcService;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowItem;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowItemService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 销售记录快照-物料信息导入
 */
@Service
@Slf4j
public class SaleMaterialFlowItemImport extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseMaterialFlowHeadService purchaseMaterialFlowHeadService;

    @Autowired
    private PurchaseMaterialFlowItemService purchaseMaterialFlowItemService;

    @Autowired
    private PurchaseMaterialAccessHeadRpcService purchaseMaterialAccessHeadRpcService;

    /**
     * Written by getTemplate whenever the request carries a usable head id.
     */
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // The literal text "undefined" is treated the same as a missing head id, so the template
        // stays as given in the request.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId = excelByConfigDTO.getHeadId();
            // getById returns null when no head matches, so the next line would then throw a
            // NullPointerException.
            PurchaseMaterialFlowHead dbHead = purchaseMaterialFlowHeadService.getById(excelByConfigDTO.getHeadId());
            // Falls back to the head's elsAccount when the head has no template account of its
            // own.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            // String.valueOf turns a null version or number into the text "null" rather than
            // failing.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // The result list is copied into a List<Object> because the interface's return type
        // requires it.
        List<PurchaseMaterialFlowItem> itemList = purchaseMaterialFlowItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        List<Map<String, Object>> resultList = new ArrayList<>();
        // A total of 0 means the caller gave none, so the row count is used: 0 with 5 rows gives
        // 5, while 12 stays 12.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        for (Map<String, Object> stringObjectMap : dataList) {
            // A row without materialNumber is logged as an error row and skipped.
            Object materialNumberValue = stringObjectMap.get("materialNumber");
            if (materialNumberValue == null) {
                errorAdd(excelImportDTO, "物料编码不能为空", stringObjectMap);
                continue;
            }
            String materialNumber = materialNumberValue.toString();
            // Looks up the material master record by its number. A number with no match is
            // reported as a non-existent material.
            List<PurchaseMaterialAccessHeadDTO> purchaseMaterialAccessHeadDTOS = purchaseMaterialAccessHeadRpcService.selectByNumber(materialNumber);
            if(CollectionUtil.isEmpty(purchaseMaterialAccessHeadDTOS)){
                String msg = "物料不存在";
                errorAdd(excelImportDTO, msg, stringObjectMap);
                continue;
            }
            Map<String,Object> map = new HashMap<>();
            // When several master records share the number, only the first one is used.
            PurchaseMaterialAccessHeadDTO purchaseMaterialAccessHeadDTO = purchaseMaterialAccessHeadDTOS.get(0);
            // Only these four keys reach the result, and their values come from master data, so
            // any other columns in the uploaded row are dropped.
            map.put("materialNumber",purchaseMaterialAccessHeadDTO.getMaterialNumber());
            map.put("commonName",purchaseMaterialAccessHeadDTO.getCommonName());
            map.put("specifications",purchaseMaterialAccessHeadDTO.getSpecifications());
            map.put("productionUnit",purchaseMaterialAccessHeadDTO.getProductionUnit());
            resultList.add(map);
        }
        // 处理导入错误记录
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Contains only the rows that passed both checks, in upload order; failed rows appear only
        // in the error report.
        return resultList;
    }
}
