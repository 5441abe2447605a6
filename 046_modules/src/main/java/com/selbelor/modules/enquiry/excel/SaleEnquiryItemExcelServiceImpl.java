/*
 * Imports and exports sale enquiry item rows through a configurable Excel template, and turns
 * uploaded supplier quote rows into priced item data. getTemplate finds the template in one of two
 * ways: from the DTO's own account, number and version, or, when a head id is given, from the
 * stored enquiry head. importExcel calls getTemplate to learn which fields the supplier may edit.
 * It then strips non-editable fields and checks the tax code against the account's tax table. For
 * ladder and cost quotes it derives unit prices, amounts and JSON from the extra sheets carried by
 * the last uploaded row. Rejected rows are recorded with errorAdd, removed from the list, and
 * passed to the inherited errorHandle at the end.
 */
package com.selbelor.modules.enquiry.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateGroupVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * @Description: 销售询价单通过配置获取明细导入导出
 */
@RpcService("saleEnquiryItemExcelRpcServiceImpl")
@Slf4j
public class SaleEnquiryItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private SaleEnquiryHeadService saleEnquiryHeadService;
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    /**
     * Set only by getTemplate when a head id is given.
     */
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // The DTO's template coordinates are the default; a head id that is neither blank nor the
        // literal "undefined" replaces them with the coordinates saved on the enquiry head.
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId = excelByConfigDTO.getHeadId();
            SaleEnquiryHead dbHead = saleEnquiryHeadService.getById(excelByConfigDTO.getHeadId());
            // A head without its own template account falls back to its elsAccount.
            templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        TemplateHeadDTO templateHeadDTO = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class)
                .getConfig(templateAccount, templateNumber, templateVersion);

        return templateHeadDTO;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Exports the head's stored items unchanged, widened to List<Object> as the interface
        // requires.
        List<SaleEnquiryItem> itemList = saleEnquiryItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 falls back to the size of this batch; the value is only passed on to
        // errorHandle at the end.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        //保存原始的上传数据，用于处理报错信息
        List<Map<String, Object>> oldList = new ArrayList<>();


        //1.如果单价为0无需导入校验
        //2.处理sheet页的阶梯报价和成本核算数据
        for (Map<String, Object> data : dataList) {
            // The copy is taken before any field is cleared, so error rows show what was uploaded;
            // oldList gets one entry per row so that oldIterator below can advance in step with
            // iterator.
            oldList.add(new HashMap<>(data));
            // A quotePrice of "0" marks a line the supplier does not quote, and every field except
            // itemNumber and quotePrice is nulled. Replacing values of existing keys while
            // iterating entrySet does not change the map's structure, so the iteration stays
            // valid.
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
        // The last row may be a carrier for the other sheets under otherSheetList rather than a
        // data row. It is taken off both lists so that neither the checks nor the returned list
        // see it, and both lists keep the same length.
        if (dataList.get(dataList.size() - 1).get("otherSheetList") != null) {
            quotePriceList = (List<Map<String, Object>>) dataList.get(dataList.size() - 1).get("otherSheetList");
            dataList.remove(dataList.size() - 1);
            oldList.remove(oldList.size() - 1);

            //成本核算sheet页的数据
            if (quotePriceList.get(quotePriceList.size() - 1).get("costPrice") != null) {
                costPriceMap = (Map<String, List<Map<String, Object>>>) quotePriceList.get(quotePriceList.size() - 1).get("costPrice");
                quotePriceList.remove(quotePriceList.size() - 1);
            }
        }
        //3.获取询价信息
        SaleEnquiryHead dbHead = saleEnquiryHeadService.getById(excelImportDTO.getExcelByConfigDTO().getHeadId());
        List<SaleEnquiryItem> dbItemList = saleEnquiryItemService.selectByMainId(excelImportDTO.getExcelByConfigDTO().getHeadId());


        //4.过滤不支持导入的字段，获取可编辑的字段名
        List<String> excludeColumn = Arrays.asList("price", "netPrice", "taxCode", "taxRate", "taxAmount", "netAmount");
        //获取模板配置
        TemplateHeadDTO template = this.getTemplate(excelImportDTO.getExcelByConfigDTO());
        //字段名对应的配置map
        Map<String, TemplateConfigItemDTO> editColumnMap = template.getTemplateConfigItemList().stream().filter(item -> !excludeColumn.contains(item.getFieldName())).collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, Function.identity(), (v1, v2) -> v2));
        //可以编辑的字段List
        List<String> editColumn = template.getTemplateConfigItemList().stream().filter(item -> "1".equals(item.getSaleEdit())).map(TemplateConfigItemDTO::getFieldName).
                filter(s -> !excludeColumn.contains(s)).collect(Collectors.toList());
        //判断是否可以编辑税率字段
        if ("1".equals(dbHead.getSupplierTaxRate())) {
            editColumn.add("taxCode");
        }
        //判断需要的单价字段
        if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())) {
            editColumn.add("netPrice");
        } else {
            editColumn.add("price");
        }

        //查询税率
        Map<String, BigDecimal> taxMap = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(dbHead.getToElsAccount());

        //5.校验数据
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        // errorData is the untouched copy of the current row and is what errorAdd receives.
        Iterator<Map<String, Object>> oldIterator = oldList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            Map<String, Object> errorData = oldIterator.next();
            //先校验字段是否可以编辑
            boolean flag = this.checkDisableConfigItemData(excelImportDTO, iterator, editColumnMap, editColumn, errorData);
            if (!flag) {
                continue;
            }
            //拿到对应明细对象
            List<SaleEnquiryItem> list = dbItemList.stream().filter(s -> s.getItemNumber().equals(data.get("itemNumber"))).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(list)) {
                continue;
            }
            SaleEnquiryItem dbItem = list.get(0);
            //询价数量
            BigDecimal requireQuantity = dbItem.getRequireQuantity() != null ? dbItem.getRequireQuantity() : BigDecimal.ONE;
            //去除不可编辑字段
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // Fields outside editColumn are nulled, while itemNumber and quotePrice are always
                // kept; the else branch puts the same value back and leaves the entry unchanged.
                if (!editColumn.contains(entry.getKey()) && !"itemNumber".equals(entry.getKey()) && !"quotePrice".equals(entry.getKey())) {
                    data.put(entry.getKey(), null); //处理不可导入字段
                } else {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            //判断报价方式，不是普通报价的报价方式需要置空单价和净价
            if (!EnquiryQuoteWayEnum.NORMAL.getValue().equals(dbItem.getQuotePriceWay())) {
                data.put("price", null);
                data.put("netPrice", null);
            }
            //4.进行数据校验
            //上行不报价的跳过	quotePrice为0为上行不报价
            if (data.get("quotePrice") != null && "0".equals(data.get("quotePrice").toString())) {
                continue;
            }
            //首先获取要使用的taxCode
            String taxCode = "1".equals(dbHead.getSupplierTaxRate()) ? (String) data.get("taxCode") : dbItem.getTaxCode();
            //判断空数据
            if ("1".equals(dbHead.getSupplierTaxRate()) && StrUtil.isBlank(taxCode)) {
                String msg = I18nUtil.translate("i18n_alert_foxOLV_79b3243", "税码不能为空");
                this.errorAdd(excelImportDTO, msg, errorData);
                iterator.remove();
                continue;
            }
            //判断税码在系统中存在
            if (!taxMap.containsKey(taxCode)) {
                String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
                this.errorAdd(excelImportDTO, msg, errorData);
                iterator.remove();
                continue;
            }

            //单价计算
            BigDecimal taxRate = taxMap.get(taxCode);
            // The resolved rate is written into the row, since taxRate itself is excluded from
            // import.
            data.put("taxRate", taxRate);
            //ladderPriceJson
            if (EnquiryQuoteWayEnum.LADDER.getValue().equals(dbItem.getQuotePriceWay()) && quotePriceList != null) {
                //阶梯报价，sheet页按行号关联询价明细处理阶梯价格json，单价、净价取不大于询价数量的阶梯
                //处理阶梯报价
                List<Map<String, Object>> newQuotePriceList = quotePriceList.stream().filter(info -> dbItem.getItemNumber().equals(info.get("itemNumber"))).collect(Collectors.toList());
                //是否小于阶梯数量
                boolean ltLadderQuantity = true;
                BigDecimal price = null;
                BigDecimal netPrice = null;
                for (Map<String, Object> ladder : newQuotePriceList) {
                    BigDecimal ladderQuantity = new BigDecimal((String) ladder.get("ladderQuantity"));
                    // The missing side of each ladder price is derived with the factor 1 +
                    // rate/100, and sheet values are read as strings. For example, rate 13 and
                    // netPrice "100" give price 113.000000, and in a tax-including quote price
                    // "113" gives netPrice 100.000000.
                    if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) && ladder.get("netPrice") != null) {
                        //税率+1
                        BigDecimal temp = taxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
                        BigDecimal result = (new BigDecimal((String) ladder.get("netPrice"))).multiply(temp);
                        //保留6位
                        result = result.setScale(6, RoundingMode.HALF_UP);
                        //更新含税单价到阶梯报价
                        ladder.put("price", result);
                    } else if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType()) && ladder.get("price") != null) {
                        //税率+1
                        BigDecimal temp = taxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
                        BigDecimal result = (new BigDecimal((String) ladder.get("price"))).divide(temp, 6, RoundingMode.HALF_UP);
                        //保留6位
                        result = result.setScale(6, RoundingMode.HALF_UP);
                        //更新未税单价到阶梯报价
                        ladder.put("netPrice", result);
                    }
                    // Every ladder whose quantity is at most the enquiry quantity overwrites price
                    // and netPrice, so the last such ladder in sheet order wins; with ladders 1,
                    // 100 and 500 and quantity 200, the ladder at 100 is used.
                    if (requireQuantity.compareTo(ladderQuantity) >= 0){//询价数量大于等于阶梯数量
                        price = ladder.get("price") instanceof BigDecimal ? (BigDecimal) ladder.get("price") : new BigDecimal((String) ladder.get("price"));
                        netPrice = ladder.get("netPrice") instanceof BigDecimal ? (BigDecimal) ladder.get("netPrice") : new BigDecimal((String) ladder.get("netPrice"));
                        ltLadderQuantity = false;
                    }
                }
                // If the enquiry quantity is below every ladder quantity, the first ladder row's
                // prices are used.
                if (ltLadderQuantity && !newQuotePriceList.isEmpty()){//取第一个阶梯的价格
                    Object priceObject = newQuotePriceList.get(0).get("price");
                    price = priceObject instanceof BigDecimal ? (BigDecimal) priceObject : new BigDecimal((String) priceObject);
                    Object netPriceObject = newQuotePriceList.get(0).get("netPrice");
                    netPrice = netPriceObject instanceof BigDecimal ? (BigDecimal) netPriceObject : new BigDecimal((String) netPriceObject);
                }
                data.put("price", price);
                data.put("netPrice", netPrice);
                data.put("ladderPriceJson", JSONArray.toJSONString(newQuotePriceList));
                // Amounts are unit price times enquiry quantity, rounded to six decimals, and
                // taxAmount holds the tax-inclusive total; price 101.700000 and quantity 200 give
                // 20340.000000.
                data.put("netAmount", netPrice == null ? null : netPrice.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
                data.put("taxAmount", price == null ? null : price.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
            } else if (EnquiryQuoteWayEnum.COST.getValue().equals(dbItem.getQuotePriceWay()) && quotePriceList != null
                    && costPriceMap != null && costPriceMap.get(dbItem.getMaterialNumber()) != null) {
                //成本核算报价
                List<Map<String, Object>> costList = costPriceMap.get(dbItem.getMaterialNumber());
                log.info("cost-data:{}", costList);
                // Cost rows are grouped by their groupName value but looked up below by the
                // template group's code, so a group's rows are summed only when that column holds
                // the group code.
                Map<Object, List<Map<String, Object>>> groupList = costList.stream().collect(Collectors.groupingBy(a -> a.get("groupName")));
                // The item's stored costFormJson supplies the cost template's account, number and
                // version, and at the end it receives the recalculated data and groups.
                JSONObject costJson = JSONObject.parseObject(dbItem.getCostFormJson());
                //存放分组信息
                List<Object> newCostGroupJsonList = new ArrayList<>();
                //获取成本核算的模板头信息
                String templateNumber = costJson.getString("templateNumber");
                String templateAccount = costJson.getString("templateAccount");
                String templateVersion = costJson.getString("templateVersion");
                //获取模板配置
                TemplateHeadDTO templateConfig = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
                //基于groupCode将模板明细分组后的集合
                Map<String, List<TemplateConfigItemDTO>> configItemMap = templateConfig.getTemplateConfigItemList().stream().collect(Collectors.groupingBy(TemplateConfigItemDTO::getGroupCode));
                // The list of groups comes from the template view object, while the field configs
                // come from getConfig grouped by groupCode.
                ExcelTemplateHeadVO excelTemplateHeadVO = Convert.convert(ExcelTemplateHeadVO.class, SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).selectVoById(templateConfig.getId()));
                BigDecimal totalPrice = BigDecimal.ZERO;
                BigDecimal totalNetPrice = BigDecimal.ZERO;
                //总的含税系数
                BigDecimal totalTaxRate = BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100")));
                for (ExcelTemplateGroupVO templateGroupDTO : excelTemplateHeadVO.getTemplateGroupList()) {
                    //分组合计值
                    BigDecimal groupTotalValue = BigDecimal.ZERO;
                    JSONObject group = new JSONObject();
                    group.put("groupType", "item");
                    group.put("groupName", templateGroupDTO.getGroupName());
                    group.put("groupCode", templateGroupDTO.getGroupCode());
                    List<TemplateConfigItemDTO> templateConfigItemDTOS = configItemMap.get(templateGroupDTO.getGroupCode());
                    // Groups without config items are left out of the rebuilt group list and add
                    // nothing to the totals.
                    if (CollectionUtil.isEmpty(templateConfigItemDTOS)) {
                        continue;
                    }
                    //取出导入的明细数据
                    List<Map<String, Object>> itemListMaps = groupList.get(templateGroupDTO.getGroupCode());

                    //处理明细项的总计合计，需要先计算每个明细项的sum之后再计算合计金额
                    List<TemplateConfigItemDTO> formulaTemplateConfigItemDTOS = templateConfigItemDTOS.stream().filter(templateConfigItemDTO -> StrUtil.isNotBlank(templateConfigItemDTO.getFormula())).collect(Collectors.toList());
                    //公式字段
                    Map<String, String> formulaMap = formulaTemplateConfigItemDTOS.stream().collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName,
                            TemplateConfigItemDTO::getFormula, (o, o2) -> o));

                    // Only the first config item flagged with sum "1" supplies the group value.
                    // Without such an item, or without imported rows, the group total stays zero,
                    // but the group is still listed.
                    TemplateConfigItemDTO sumTemplateConfigItemDTO = templateConfigItemDTOS.stream().filter(templateConfigItemDTO -> "1".equals(templateConfigItemDTO.getSum())).findFirst().orElse(null);
                    //明细计算
                    if (CollectionUtil.isNotEmpty(itemListMaps) && sumTemplateConfigItemDTO != null) {
                        for (Map<String, Object> itemListMap : itemListMaps) {
                            // The sum field is seeded with zero so that it exists as a key. Each
                            // field of the row is then passed to FormulaUtil.compute with the
                            // group's formulas, and only after that is the sum field read and
                            // added to the group total.
                            itemListMap.putIfAbsent(sumTemplateConfigItemDTO.getFieldName(), BigDecimal.ZERO);
                            for (String fieldName : itemListMap.keySet()) {
                                FormulaUtil.compute(fieldName, formulaMap, itemListMap);
                            }
                            BigDecimal itemTotalValue = itemListMap.get(sumTemplateConfigItemDTO.getFieldName()) == null ? BigDecimal.ZERO :
                                    new BigDecimal(itemListMap.get(sumTemplateConfigItemDTO.getFieldName()).toString());
                            groupTotalValue = groupTotalValue.add(itemTotalValue);
                        }
                    }
                    BigDecimal groupNetPrice;
                    BigDecimal groupPrice;
                    // The group total counts as net for tax-excluding quotes and as gross
                    // otherwise; a gross total of 200 at 13% gives a net of 200 / 1.13 =
                    // 176.991150.
                    if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())) {
                        groupNetPrice = groupTotalValue;
                        groupPrice = groupNetPrice.multiply(totalTaxRate).setScale(6, RoundingMode.HALF_UP);
                    } else {
                        groupPrice = groupTotalValue;
                        groupNetPrice = groupPrice.divide(totalTaxRate, 6, RoundingMode.HALF_UP);
                    }

                    // The item's unit prices are the sums of the group prices over all groups.
                    totalPrice = totalPrice.add(groupPrice);
                    totalNetPrice = totalNetPrice.add(groupNetPrice);
                    group.put("price", groupPrice);
                    group.put("netPrice", groupNetPrice);
                    group.put("totalValue", groupTotalValue);
                    newCostGroupJsonList.add(group);
                }
                // Unlike in the ladder branch, prices and amounts are stored here as strings.
                data.put("price", totalPrice.toString());
                data.put("netPrice", totalNetPrice.toString());
                data.put("taxAmount", requireQuantity.multiply(totalPrice).setScale(6, RoundingMode.HALF_UP).toString());
                data.put("netAmount", requireQuantity.multiply(totalNetPrice).setScale(6, RoundingMode.HALF_UP).toString());
                // The recomputed rows, grouped as above, replace the data of costJson, and the
                // newly built group summaries replace its groups.
                String newDataJsonStr = JSONObject.toJSONString(groupList);
                costJson.put("data", JSONObject.parse(newDataJsonStr));
                costJson.put("groups", newCostGroupJsonList);
                data.put("costFormJson", JSONObject.toJSONString(costJson));
            }
        }
        // After all rows, the errors collected by errorAdd are handled with the login user's
        // account and the total count; the returned list holds every row not removed above.
        errorHandle(true, excelImportDTO, SysUtil.getLoginUser().getElsAccount(), totalCount);

        return dataList;
    }
}
