/*
 * Imports and exports the rows of one cost-calculation group of an enquiry item through a
 * configurable template. getTemplate reads the template number, version and account from an
 * underscore-joined head id. getExportData reads one group's rows from the item's stored cost
 * JSON. importExcel loads the template, evaluates its formulas on every uploaded row, and then
 * hands over to the inherited errorHandle.
 */
package com.selbelor.modules.enquiry.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 成本核算，表体Excel导入的实现类
 */
@RpcService("saleCostExcelRpcServiceImpl")
public class SaleCostExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Resource
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    private String headId;


    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // 模板编号_模板版本_账号
        headId = excelByConfigDTO.getHeadId();
        // The head id must have at least three underscore-separated parts in the order number,
        // version, account; "T1_2_100" gives number T1, version 2 and account 100, and nothing
        // else is checked.
        String[] businessId = excelByConfigDTO.getHeadId().split("_");
        String templateNumber = businessId[0];
        String templateVersion = businessId[1];
        String account = businessId[2];
        TemplateHeadDTO templateHeadDTO = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class)
                .getConfig(account, templateNumber, templateVersion);
        return templateHeadDTO;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        String data = excelByConfigDTO.getData();
        // data has the form "itemId_groupCode". Only the second part is taken as the group code,
        // so a code containing an underscore is cut at it.
        String itemId = data.split("_")[0];
        String groupCode = data.split("_")[1];
        SaleEnquiryItem item = saleEnquiryItemService.getById(itemId);
        String costFormJson = item.getCostFormJson();
        JSONObject costJSON = JSONObject.parseObject(costFormJson);
        JSONObject costData = costJSON.getJSONObject("data") == null ? new JSONObject() : costJSON.getJSONObject("data");
        // A missing data object or a missing group yields an empty array rather than null.
        return costData.getJSONArray(groupCode) == null ? new JSONArray() : costData.getJSONArray(groupCode);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<String> computeField = new ArrayList<>();
        TemplateHeadDTO template = getTemplate(excelImportDTO.getExcelByConfigDTO());
        List<TemplateConfigItemDTO> configItemList = template.getTemplateConfigItemList();

        List<TemplateConfigItemDTO> formulaList = configItemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toList());
        for (TemplateConfigItemDTO item : formulaList) {
            // Collects every field name referenced in a formula from the pattern's first capture
            // group. A name used in several formulas is listed once per use and is therefore
            // computed that many times.
            Matcher matcher = FormulaUtil.getPattern().matcher(item.getFormula());
            while (matcher.find()) {
                computeField.add(matcher.group(1)); // 从1开始，0是完整匹配的字符串
            }
        }
        // Field names that carry a formula must be unique, because toMap has no merge function and
        // throws IllegalStateException on a duplicate.
        Map<String, String> formulaMap = configItemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFormula));

        for (Map<String, Object> data : dataList) {
            // Each referenced field is passed to FormulaUtil.compute with the row, in the order
            // the names were found.
            for (String field : computeField) {
                FormulaUtil.compute(field, formulaMap, data);
            }
        }
        // No row is rejected or removed here, and the account passed on is the tenant from
        // TenantContext rather than the login user's account.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
