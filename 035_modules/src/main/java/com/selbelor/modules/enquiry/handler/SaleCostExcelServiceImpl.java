/*
 * Serves the configurable Excel export and import of one group of a sale enquiry item's cost form.
 * getTemplate takes a composite key rather than a database id and fetches the template
 * configuration from its parts. getExportData reads one group from the cost form JSON stored on an
 * item. importExcel fetches the template again through the thread-bound key and recomputes the
 * formula fields in each row map.
 */
package com.selbelor.modules.enquiry.handler;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 配置化Excel导出获取数据接口
 */
@Service("saleCostExcelServiceImpl")
public class SaleCostExcelServiceImpl implements ExcelItemByConfigRpcService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;
    /**
     * Holds the composite key last passed to getTemplate.
     */
    private String headId;
    /**
     * Holds the composite key last passed to getTemplate on the current thread; importExcel depends on it.
     */
    private final ThreadLocal<String> currentHeadId = new ThreadLocal<>();

    @Override
    public TemplateHeadDTO getTemplate(String headId) {
        this.headId = headId;
        currentHeadId.set(headId);
        // The key needs at least three underscore-separated parts, or the indexing below throws.
        // For example, "T01_2_8000" gives template number T01, version 2 and account 8000.
        String[] businessId = headId.split("_");
        String templateNumber = businessId[0];
        String templateVersion = businessId[1];
        String account = businessId[2];
        return invokeBaseRpcService.getTemplateConfig(account, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(String headId) {
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        String data = request.getParameter("data");
        // The request parameter data must have the form itemId_groupCode; fewer than two parts
        // make the indexing throw.
        String itemId = data.split("_")[0];
        String groupCode = data.split("_")[1];
        SaleEnquiryItem item = saleEnquiryItemService.getById(itemId);
        String costFormJson = item.getCostFormJson();
        JSONObject costJSON = JSONObject.parseObject(costFormJson);
        // A missing data object or a missing group yields an empty list instead of null, so an
        // item with no saved costs exports no rows.
        JSONObject costData = costJSON.getJSONObject("data") == null ? new JSONObject() : costJSON.getJSONObject("data");
        return costData.getJSONArray(groupCode) == null ? (List) new JSONArray() : (List) costData.getJSONArray(groupCode);
    }

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        List<String> computeField = new ArrayList<>();
        // currentHeadId is filled only by getTemplate, so that call must come first on the same
        // thread.
        List<TemplateConfigItemDTO> configItemList = getTemplate(currentHeadId.get()).getTemplateConfigItemList();

        List<TemplateConfigItemDTO> formulaList = configItemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toList());
        for (TemplateConfigItemDTO item : formulaList) {
            // Collects every field name captured by group 1 of FormulaUtil.pattern across all
            // formulas. A name used in two formulas is added twice and so is computed twice per
            // row.
            Matcher matcher = FormulaUtil.pattern.matcher(item.getFormula());
            while (matcher.find()) {
                computeField.add(matcher.group(1));
            }
        }
        // Maps each formula field to its formula. Two template items with the same field name make
        // toMap throw IllegalStateException.
        Map<String, String> formulaMap = configItemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFormula));
        // 公式计算
        for (Map<String, Object> data : dataList) {
            for (String field : computeField) {
                // For every row, each referenced field is passed to FormulaUtil.compute together
                // with the formula map and the row itself.
                FormulaUtil.compute(field, formulaMap, data);
            }
        }
    }
}
