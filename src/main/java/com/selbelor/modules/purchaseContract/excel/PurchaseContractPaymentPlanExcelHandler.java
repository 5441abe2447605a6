/*
 * Serves the payment-plan sheet of a purchase contract for template-driven Excel export and
 * import. getTemplate settles the template account, number and version, taking them from the
 * stored contract head when a usable head id is given, then fetches the template over RPC and
 * caches its items. getExportData loads the payment plans that belong to a head id. importExcel
 * relies on the cached items to blank every column the template does not mark as editable for
 * purchase, then records import errors, so it needs getTemplate to have run first on the same
 * instance.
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
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractBaseInfoService;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPaymentPlanService;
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
 * @Description: 采购合同付款计划Sheet
 */
@Slf4j
@Scope("prototype")
@Service("purchaseContractPaymentPlanExcelHandler")
public class PurchaseContractPaymentPlanExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private ElsBpPurchaseContractBaseInfoService elsBpPurchaseContractBaseInfoService;

    @Autowired
    private ElsBpPurchaseContractPaymentPlanService elsBpPurchaseContractPaymentPlanService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Stays null until getTemplate runs, so calling importExcel first fails with a
     * NullPointerException when it streams this list.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // The literal "undefined" counts as no head id, so the request's own template keys are
        // used.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            ElsBpPurchaseContractBaseInfo dbHead = elsBpPurchaseContractBaseInfoService.getById(excelByConfigDTO.getHeadId());
            // An empty template account on the head falls back to its own account; a missing head
            // makes dbHead null and this line throws.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            // String.valueOf turns a null version or number into the text "null", which is then
            // passed on as a real key.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        // Arguments go in the order account, number, version, which differs from the order of the
        // local variables above.
        TemplateHeadDTO config = invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
        // Filled here and read by importExcel, so getTemplate must run first on this
        // prototype-scoped instance.
        templateConfigItemDTOList = JSON.parseArray(JSON.toJSONString(config.getTemplateConfigItemList()), TemplateConfigItemDTO.class);
        return config;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // The head id from the request is the main id that the plans are looked up by.
        List<ElsBpPurchaseContractPaymentPlan> itemList = elsBpPurchaseContractPaymentPlanService.selectByMainId(excelByConfigDTO.getHeadId());
        // Copying into a new list turns the typed result into the List<Object> that the interface
        // returns.
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 falls back to the row count, e.g. 0 with 5 rows gives 5.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 获取配置校验之后可编辑的列
        List<String> editColumn = templateConfigItemDTOList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName)
                .collect(Collectors.toList());
        List<Map<String, Object>> returnDataList = new ArrayList<>();
        String errorTitle = this.getErrorTitle();
        // Columns not marked editable ("1") become null in the same map, which is then returned;
        // the keys stay in place.
        for (Map<String, Object> data : dataList) {
            Map<String, Object> returnData = new HashMap<>(data);
            // Every key written below already exists in the map, so the loop only replaces values
            // and never adds keys while it walks the key set.
            for (String field : data.keySet()) {
                // For example, with template fields amount (edit "1") and rate (edit "0"), the row
                // {amount: 100, rate: 3} becomes {amount: 100, rate: null}, and a column that is
                // not in the template at all is also nulled.
                if (!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            returnDataList.add(data);
        }
        // 记录导入错误信息
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // The returned maps are the same objects as those in the import DTO's data list, so the
        // caller sees its input rows changed too.
        return returnDataList;
    }

}
