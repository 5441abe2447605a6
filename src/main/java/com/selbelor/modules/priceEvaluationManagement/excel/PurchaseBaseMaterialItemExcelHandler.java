/*
 * Supports a configuration-driven Excel export and import of price evaluation lines. getTemplate
 * finds the business template, taking it from the request or from the stored evaluation head, and
 * keeps the field configuration of the requested group in an instance field. importExcel later
 * reads that field to decide which column values survive, so getTemplate must run first on the
 * same instance. getExportData loads the lines of one head for export. The import clears values of
 * non-editable columns in place, runs the inherited error handling and returns the rows without
 * saving them.
 */
package com.selbelor.modules.priceEvaluationManagement.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.rpc.ElsTaxLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.TemplateLocalRpcService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;

/**
 * @description: 对价格评估行的Excel相关操作的类
 */
@Slf4j
@Scope("prototype")
@RpcService("purchaseBaseMaterialImportRpcServiceImpl")
public class PurchaseBaseMaterialItemExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private PurchasePriceEvaluationStandardHeadService purchasePriceEvaluationStandardHeadService;
    @Autowired
    private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;
    @Resource
    private TemplateLocalRpcService templateHeadService;
    @Resource
    private ElsTaxLocalRpcService elsTaxService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    /**
     * Written by getTemplate and read by importExcel. The prototype scope gives each instance
     * obtained from the container its own list.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;


    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        //默认取请求中的模板信息，有单据头时以单据头为准
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        String groupCode = excelByConfigDTO.getGroupCode();
        // A blank head id or the literal "undefined" keeps the template values sent in the
        // request; only a real id switches to the values stored on the head.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            PurchasePriceEvaluationStandardHead dbHead = purchasePriceEvaluationStandardHeadService.getById(excelByConfigDTO.getHeadId());
            // Falls back to the head's own account when no template account is stored.
            templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        //根据模板信息获取业务模板配置
        TemplateHeadDTO config = this.templateHeadService.getConfig(templateAccount, templateNumber, templateVersion);
        // 从业务配置信息中获取当前group的配置信息
        List<TemplateConfigItemDTO> templateConfigItemList = config.getTemplateConfigItemList().stream().filter(item -> item.getGroupCode().equals(groupCode)).collect(Collectors.toList());
        // Only the items whose group code equals the request's group code are kept. They are
        // copied through a JSON round trip, so the stored list holds new objects rather than the
        // ones inside the returned config.
        templateConfigItemDTOList = JSON.parseArray(JSON.toJSONString(templateConfigItemList), TemplateConfigItemDTO.class);

        return config;
    }

    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {

        // Copying into a new ArrayList widens the type to List<Object>; the line objects
        // themselves are not copied.
        List<PurchasePriceEvaluationItem> itemList = purchasePriceEvaluationItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // 如果已解析数据没有总数，那么总数就是数据的条数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        //查询到默认业务模板下的可编辑列
        List<String> editColumn = templateConfigItemDTOList.stream().map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        List<Map<String, Object>> returnDataList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            for (String field : data.keySet()) {
                // A column that is missing from the group configuration keeps its key but gets a
                // null value. Replacing the value of a key that is already present leaves the key
                // set unchanged, so the loop over keySet is not disturbed. For example, with
                // editable fields price and taxRate, the row {price=5, remark=x} becomes {price=5,
                // remark=null}.
                if(!editColumn.contains(field)){
                    data.put(field,null);
                }
            }
            // The returned list holds the same map objects as the input, already changed in place.
            returnDataList.add(data);
        }

        // Error handling runs with the current tenant and the total count (or the row count when
        // the total is 0); this method persists nothing.
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        return returnDataList;
    }
}
