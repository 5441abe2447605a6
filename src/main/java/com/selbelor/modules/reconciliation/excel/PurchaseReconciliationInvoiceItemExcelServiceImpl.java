/*
 * Supplies the template configuration used to handle reconciliation invoice items in Excel, and
 * passes imported rows through unchanged. getTemplate reads the template account, number and
 * version from the request and loads the template head with them. It then rebuilds the head's item
 * list as TemplateConfigItemDTO objects and stores that list, together with the request's head id,
 * in instance fields. Because a Spring service bean is a singleton by default, those fields hold
 * whatever the most recent getTemplate call set, across all callers.
 */
package com.selbelor.modules.reconciliation.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.alibaba.fastjson.JSON;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.order.rpc.service.TemplateLocalRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseReconciliationInvoiceItemExcelServiceImpl")
public class PurchaseReconciliationInvoiceItemExcelServiceImpl implements ExcelItemByConfigRpcService {


    private static final Logger log = LoggerFactory.getLogger(PurchaseReconciliationInvoiceItemExcelServiceImpl.class);

    @Resource
    private TemplateLocalRpcService templateHeadService;
    /**
     * Set by getTemplate from the request and overwritten on each call.
     */
    private String headId;

    @Autowired
    InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Holds the same converted item list that getTemplate places on the returned head.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        //获取解析配置信息
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        this.headId = excelByConfigDTO.getHeadId();
        TemplateHeadDTO config = templateHeadService.getConfig(templateAccount, templateNumber, templateVersion);
        // Serializing the list and parsing it back as TemplateConfigItemDTO makes every element an
        // instance of that class, whatever element type the head held. An empty list stays empty.
        List<TemplateConfigItemDTO> itemList = JSON.parseArray(JSON.toJSONString(config.getTemplateConfigItemList()), TemplateConfigItemDTO.class);
        this.templateConfigItemDTOList = itemList;
        config.setTemplateConfigItemList(itemList);
        return config;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        return null;
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // Returns the parsed rows exactly as given, with no mapping or validation here.
        return excelImportDTO.getDataList();
    }


}
