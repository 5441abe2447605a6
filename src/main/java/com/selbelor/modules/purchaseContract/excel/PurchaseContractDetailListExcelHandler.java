/*
 * Handles Excel import and export of a purchase contract's detail rows against a configured
 * template. getTemplate picks the template, fetches it over RPC and stores its items in an
 * instance field. importExcel reads that field to clear non-editable columns, so getTemplate must
 * run first on the same instance; prototype scope gives each injection point its own instance.
 * getExportData just loads the stored detail rows by head id.
 */
package com.selbelor.modules.purchaseContract.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractBaseInfo;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractBaseInfoService;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPurchaseDetailService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购合同Sheet
 */
@Slf4j
@Scope("prototype")
@Service("purchaseContractDetailListExcelHandler")
public class PurchaseContractDetailListExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private ElsBpPurchaseContractBaseInfoService elsBpPurchaseContractBaseInfoService;

    @Autowired
    private ElsBpPurchaseContractPurchaseDetailService elsBpPurchaseContractPurchaseDetailService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Set by getTemplate and read by importExcel; it stays null until getTemplate has run, so
     * importExcel called before it fails with a NullPointerException.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A saved head overrides the template fields sent in the request, and the literal
        // "undefined" is treated like a missing id.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            ElsBpPurchaseContractBaseInfo dbHead = elsBpPurchaseContractBaseInfoService.getById(excelByConfigDTO.getHeadId());
            // Falls back to the head's elsAccount when no template account is stored on it.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        TemplateHeadDTO config = invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
        // Serialising to JSON and parsing back turns the config's item list into typed
        // TemplateConfigItemDTO objects.
        templateConfigItemDTOList = JSON.parseArray(JSON.toJSONString(config.getTemplateConfigItemList()), TemplateConfigItemDTO.class);
        return config;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<ElsBpPurchaseContractPurchaseDetail> itemList = elsBpPurchaseContractPurchaseDetailService.selectByMainId(excelByConfigDTO.getHeadId());
        // Copied into a List<Object> to match the interface's return type.
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means none was supplied, so the row count is used; for example 0 with
        // 3 rows gives 3.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 获取配置校验之后可编辑的列
        List<String> editColumn = templateConfigItemDTOList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName)
                .collect(Collectors.toList());
        List<Map<String, Object>> returnDataList = new ArrayList<>();
        String errorTitle = this.getErrorTitle();
        // Each row keeps values only for fields whose purchaseEdit flag is "1", and other keys
        // stay but are set to null. For example, with editColumn [price], {price=10, qty=5}
        // becomes {price=10, qty=null}. The input map itself is changed and returned.
        for (Map<String, Object> data : dataList) {
            Map<String, Object> returnData = new HashMap<>(data);
            // Only existing keys are overwritten, so calling put while iterating keySet makes no
            // structural change to the map.
            for (String field : data.keySet()) {
                if (!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            returnDataList.add(data);
        }
        // 记录导入错误信息
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return returnDataList;
    }

}
