/*
 * Reads and writes the supplier-side logistics enquiry item sheet in template-driven Excel import
 * and export. getTemplate resolves the column template, from the stored enquiry head when a usable
 * head id is given. getExportData rebuilds rows from the initial-table snapshots linked to the
 * head. importExcel calls getTemplate to learn which columns the supplier may edit, then clears
 * every other cell and fills in tax rate, price pairs, ladder tiers and cost-form data from the
 * stored items. Rows it rejects go to the inherited error handling, and errorHandle runs once
 * after all rows.
 */
package com.selbelor.modules.logisticspurchase.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Exposed as an RPC service under the given name, so other modules reach the Excel service through
 * that bean id rather than by type.
 */
@Slf4j
@RpcService("saleEnquiryItemLpExcelServiceImpl")
public class SaleEnquiryItemLpExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {
    @Autowired
    private SaleEnquiryHeadLpService saleEnquiryHeadService;
    @Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;

    /**
     * Instance state that getTemplate writes whenever it resolves a real head; importExcel works
     * from its own local headId and never reads this field.
     */
    private String headId;

    /**
     * 获取导入模板
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // These request values are used as they are unless a stored head overrides them below.
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // The literal "undefined" is treated like a blank id, so such requests also keep the
        // template coordinates from the request.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            this.headId = excelByConfigDTO.getHeadId();
            SaleEnquiryHeadLp dbHead = saleEnquiryHeadService.getById(excelByConfigDTO.getHeadId());
            //按当前询价单上的模板ID查询模板
            templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
    }

    /**
     * 返回导出数据
     */
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Export rows are not read from the item table; they come from the initial-table records
        // that share the head's relationId.
        SaleEnquiryHeadLp dbHead = saleEnquiryHeadService.getById(excelByConfigDTO.getHeadId());
        if (dbHead == null) {
            throw new ELSBootException("id 不存在！");
        }
        List<ElsInitialTableDTO> elsInitialTableDTOS = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).getInitTableListByRelationId(dbHead.getRelationId());
        List<SaleEnquiryItemLp> itemList = new ArrayList<>();
        for (ElsInitialTableDTO table : elsInitialTableDTOS) {
            // Each snapshot's businessInfoJson is deserialised as one item, so the export has one
            // row per snapshot and keeps their order.
            SaleEnquiryItemLp item = JSONObject.parseObject(table.getBusinessInfoJson(), SaleEnquiryItemLp.class);
            itemList.add(item);
        }
        List<Object> exportData = new ArrayList<>(itemList);
        return exportData;
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A zero total means the row count is taken here, before the trailer row is removed, so 10
        // data rows plus a trailer give 11.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        List<Map<String, Object>> oldList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The copy is made before any clearing, so error reports show the row as the supplier
            // typed it.
            oldList.add(new HashMap<>(data));
            // A row whose quotePrice is "0" keeps only itemNumber and quotePrice; every other
            // value becomes null. Replacing values of existing keys does not change the map's
            // structure, so the loop over entrySet can keep going.
            if (data.get("quotePrice") != null && "0".equals(data.get("quotePrice").toString())) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    String key = entry.getKey();
                    if (!"itemNumber".equals(key) && !"quotePrice".equals(key)) {
                        data.put(entry.getKey(), null);
                    }
                }
            }
        }
        List<Map<String, Object>> quotePriceList = null;
        Map<String, List<Map<String, Object>>> costPriceMap = null;
        // The list must hold at least one row here, because the last index is read. A last row
        // that carries otherSheetList is a trailer holding the extra sheets, not an item.
        if (dataList.get(dataList.size() - 1).get("otherSheetList") != null) {
            quotePriceList = (List<Map<String, Object>>) dataList.get(dataList.size() - 1).get("otherSheetList");
            dataList.remove(dataList.size() - 1);
            // The trailer is dropped from both lists so that the two iterators below stay in step.
            oldList.remove(oldList.size() - 1);
            // In the same way, the last entry of the extra sheet may carry costPrice, a map from
            // material number to cost rows.
            if (quotePriceList.get(quotePriceList.size() - 1).get("costPrice") != null) {
                costPriceMap = (Map<String, List<Map<String, Object>>>) quotePriceList.get(quotePriceList.size() - 1).get("costPrice");
                quotePriceList.remove(quotePriceList.size() - 1);
            }
        }

        //查询数据库行项目
        String headId = excelImportDTO.getExcelByConfigDTO().getHeadId();
        SaleEnquiryHeadLp dbHead = saleEnquiryHeadService.getById(headId);
        List<SaleEnquiryItemLp> dbItemList = saleEnquiryItemService.selectByMainId(headId);
        // These columns are kept out of both editable sets; taxCode and one of price or netPrice
        // are added back below, depending on the head.
        List<String> excludeColumn = Arrays.asList("price", "netPrice", "taxCode", "taxRate");
        TemplateHeadDTO template = getTemplate(excelImportDTO.getExcelByConfigDTO());

        // 可编辑字段配置信息
        Map<String, TemplateConfigItemDTO> editColumnMap = template.getTemplateConfigItemList().stream()
                .filter(item -> !excludeColumn.contains(item.getFieldName()))
                .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, Function.identity(), (v1, v2) -> v2));
        // editColumn decides which cells survive. editColumnMap holds every template field except
        // the excluded ones, and a later duplicate field name replaces an earlier one.
        List<String> editColumn = template.getTemplateConfigItemList().stream()
                .filter(item -> "1".equals(item.getSaleEdit()))
                .map(TemplateConfigItemDTO::getFieldName)
                .filter(s -> !excludeColumn.contains(s))
                .collect(Collectors.toList());
        if ("1".equals(dbHead.getSupplierTaxRate())) {
            // 可编辑税率时，可编辑税码字段
            editColumn.add("taxCode");
        }
        // 根据报价形式，添加含税价/不含税价字段
        if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())) {
            editColumn.add("netPrice");
        } else {
            editColumn.add("price");
        }

        // Tax codes of the head's toElsAccount, each mapped to its rate; used to check and convert
        // every row's taxCode.
        Map<String, BigDecimal> taxMap = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(dbHead.getToElsAccount());
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        Iterator<Map<String, Object>> oldIterator = oldList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // The old iterator always advances with the data iterator, even on skipped rows, so
            // errorData always belongs to the current row.
            Map<String, Object> errorData = oldIterator.next();
            // The data iterator is passed along, so the inherited check works on the current row;
            // a false result skips the rest of the work for it.
            boolean flag = checkDisableConfigItemData(excelImportDTO, iterator, editColumnMap, editColumn, errorData);
            if (!flag) {
                continue;
            }
            // A row whose itemNumber matches no stored item stays in the result unchanged.
            List<SaleEnquiryItemLp> list = dbItemList.stream().filter(s -> s.getItemNumber().equals(data.get("itemNumber"))).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(list)) {
                continue;
            }
            // 取第一条物料信息
            SaleEnquiryItemLp dbItem = list.get(0);
            // 行项目税率
            BigDecimal taxRate = BigDecimal.ONE;
            // Without a stored rate taxRate stays 1, so in the formulas below the factor becomes
            // 1.01.
            if (dbItem != null && !StrUtil.isBlank(dbItem.getTaxRate())) {
                taxRate = new BigDecimal(dbItem.getTaxRate());
            }
            // Fractional quantities are cut to whole numbers by intValue, and a missing quantity
            // counts as 1.
            Integer requireQuantity = dbItem.getRequireQuantity() != null ? dbItem.getRequireQuantity().intValue() : 1;
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // 不可编辑的字段置空
                if (!editColumn.contains(entry.getKey())) {
                    // Non-editable keys keep their place in the map with a null value.
                    data.put(entry.getKey(), null);
                    continue;
                }
                data.put(entry.getKey(), entry.getValue());
            }
            // 报价方式不是普通方式时，清空单价字段
            if (!EnquiryQuoteWayEnum.NORMAL.getValue().equals(dbItem.getQuotePriceWay())) {
                // Only normal quoting takes the unit price from the main row; ladder quoting
                // refills both prices from its first tier.
                data.put("price", null);
                data.put("netPrice", null);
            }
            String taxCode = (String) data.get("taxCode");
            if (StrUtil.isNotBlank(taxCode)) {
                // An unknown tax code rejects the whole row: the error is recorded against the
                // original values and the row leaves the result.
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                // 根据税码设置税率
                data.put("taxRate", taxMap.get(taxCode));
                // The rate from the tax code replaces the item's stored rate for the ladder
                // conversion below.
                taxRate = taxMap.get(taxCode);
            }
            // 阶梯报价
            if (EnquiryQuoteWayEnum.LADDER.getValue().equals(dbItem.getQuotePriceWay()) && quotePriceList != null) {
                // Only the tiers whose itemNumber matches this item are used.
                List<Map<String, Object>> newQuotePriceList = quotePriceList.stream().filter(info -> dbItem.getItemNumber().equals(info.get("itemNumber"))).collect(Collectors.toList());
                // 顺价的税率
                BigDecimal finalTaxRate = taxRate;
                newQuotePriceList.forEach(info -> {
                    if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) && info.get("netPrice") != null) {
                        // 如果是不含税报价 根据公式 含税价=不含税价*（1+税率*0.01）
                        BigDecimal temp = finalTaxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
                        BigDecimal result = new BigDecimal(info.get("netPrice") + "").multiply(temp);
                        // 保留小数位
                        result = result.setScale(6, 4);
                        info.put("price", result);
                    } else if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType()) && info.get("price") != null) {
                        // 含税报价 不含税价=含税价/（1+税率*0.01）
                        BigDecimal temp = finalTaxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
                        // With rate 13, a price of 113 gives 113 / 1.13 = 100.000000, rounded half
                        // up to six places.
                        BigDecimal result = new BigDecimal(info.get("price") + "").divide(temp, 6, 4);
                        result = result.setScale(6, 4);
                        info.put("netPrice", result);
                    }
                });
                // All matching tiers, each now holding both prices, are stored on the row as JSON.
                data.put("ladderPriceJson", JSONArray.toJSONString(newQuotePriceList));
                if (!newQuotePriceList.isEmpty()) {
                    // The first tier sets the row's unit prices and subtotals; for example,
                    // netPrice 100 and quantity 5 give netAmount 500.000000.
                    data.put("price", newQuotePriceList.get(0).get("price"));
                    data.put("netPrice", newQuotePriceList.get(0).get("netPrice"));
                    // 计算小计，保留前6位小数
                    BigDecimal netAmount = new BigDecimal(newQuotePriceList.get(0).get("netPrice") + "").multiply(new BigDecimal(requireQuantity));
                    BigDecimal taxAmount = new BigDecimal(newQuotePriceList.get(0).get("price") + "").multiply(new BigDecimal(requireQuantity));
                    data.put("netAmount", String.format("%.6f", netAmount));
                    data.put("taxAmount", String.format("%.6f", taxAmount));
                }
            } else if (EnquiryQuoteWayEnum.COST.getValue().equals(dbItem.getQuotePriceWay()) && quotePriceList != null
                    && costPriceMap != null && costPriceMap.get(dbItem.getMaterialNumber()) != null) {
                // 成本法报价，将同一物料将不一样的值，转换为List值 >>>>分组
                List<Map<String, Object>> costList = costPriceMap.get(dbItem.getMaterialNumber());
                // Cost rows of this material are grouped by groupName.
                Map<Object, List<Map<String, Object>>> groupList = costList.stream().collect(Collectors.groupingBy(a -> a.get("groupName")));
                JSONObject costJson = JSONObject.parseObject(dbItem.getCostFormJson());
                Map<Object, Object> newCostJson = new HashMap<>();
                for (Map.Entry<Object, List<Map<String, Object>>> map : groupList.entrySet()) {
                    // A group with a single row is stored as one object, a group with several rows
                    // as an array.
                    if (map.getValue().size() == 1) {
                        newCostJson.put(map.getKey(), map.getValue().get(0));
                        continue;
                    }
                    newCostJson.put(map.getKey(), map.getValue());
                }
                // 用Excel中的分组数据替换成本表单的data
                String newDataJsonStr = JSONObject.toJSONString(newCostJson);
                // Only the data node of the stored cost form is replaced; the other keys of
                // costFormJson are kept.
                costJson.put("data", JSONObject.parse(newDataJsonStr));
                data.put("costFormJson", JSONObject.toJSONString(costJson));
            }
        }
        // Called once after the loop with the current login account and the total computed at the
        // start, so rows rejected above are counted against that total.
        errorHandle(true, excelImportDTO, SysUtil.getLoginUser().getElsAccount(), totalCount);
        return dataList;
    }

}
