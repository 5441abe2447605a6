/*
 * Serves the configurable Excel export and import of logistics sale-enquiry items, the supplier's
 * quote lines. Template lookup prefers the template recorded on the enquiry head, and export
 * rebuilds items from initial-table entries linked to the head. Import walks the uploaded rows
 * beside untouched copies kept for error reports and nulls the cells the supplier may not edit. It
 * also resolves tax codes and fills ladder prices and cost forms from extra sheets carried in the
 * last row.
 */
package com.selbelor.modules.logisticspurchase.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service("saleEnquiryItemLpExcelServiceImpl")
public class SaleEnquiryItemLpExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private SaleEnquiryHeadLpService saleEnquiryHeadService;
    @Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Set by getTemplate, so it is shared state on this singleton bean; importExcel reads the head
     * id from its own request instead.
     */
    private String headId;

    /**
     * Starts from the account, number and version in the request. When a usable head id is given,
     * all three are replaced by the head's values, and the head's template account falls back to
     * its company account.
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        //有单据头时按单据的模板取配置
        if (StrUtil.isNotBlank( excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId =  excelByConfigDTO.getHeadId();
            SaleEnquiryHeadLp dbHead = saleEnquiryHeadService.getById(excelByConfigDTO.getHeadId());
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    /**
     * Items are not read from the item table but parsed from the business JSON of each
     * initial-table entry linked by the head's relation id, in the returned order. An unknown head
     * id raises ELSBootException.
     */
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        SaleEnquiryHeadLp dbHead = saleEnquiryHeadService.getById(excelByConfigDTO.getHeadId());
        if (dbHead == null) {
            throw new ELSBootException("id 不存在！");
        }
        List<ElsInitialTableDTO> elsInitialTableDTOS = invokeBaseRpcService.getInitTableListByRelationId(dbHead.getRelationId());
        List<SaleEnquiryItemLp> itemList = new ArrayList<>();
        for (ElsInitialTableDTO table : elsInitialTableDTOS) {
            SaleEnquiryItemLp item = JSONObject.parseObject(table.getBusinessInfoJson(), SaleEnquiryItemLp.class);
            itemList.add(item);
        }
        return new ArrayList<>(itemList);
    }

    /**
     * Returns the rows that remain after the checks, with prices, tax rates, ladder JSON and cost
     * JSON filled in. The head, its stored items and its template are loaded once, before the row
     * loop.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of zero falls back to the number of uploaded rows, and that count goes
        // to the error handler at the end.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<Map<String, Object>> oldList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The copy is taken before any blanking, so error reports show the row as it was
            // uploaded. oldList stays index-aligned with dataList.
            oldList.add(new HashMap<>(data));
            // Only a quote price whose text is exactly "0" blanks the row's other cells; a value
            // such as "0.00" does not match. Putting existing keys during iteration is allowed
            // because it does not change the map's structure.
            if (data.get("quotePrice") != null && "0".equals(data.get("quotePrice").toString())) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    String key = entry.getKey();
                    if (!("itemNumber".equals(key) || "quotePrice".equals(key))) {
                        data.put(entry.getKey(), null);
                    }
                }
            }
        }
        List<Map<String, Object>> quotePriceList = null;
        Map<String, List<Map<String, Object>>> costPriceMap = null;
        // The last row carries the other sheets and is removed from both lists to keep them
        // aligned. Inside it, a final entry holding "costPrice" maps material numbers to cost rows
        // and is removed too, leaving only ladder rows.
        if (dataList.get(dataList.size() - 1).get("otherSheetList") != null) {
            quotePriceList = (List<Map<String, Object>>) dataList.get(dataList.size() - 1).get("otherSheetList");
            dataList.remove(dataList.size() - 1);
            oldList.remove(oldList.size() - 1);
            if (quotePriceList.get(quotePriceList.size() - 1).get("costPrice") != null) {
                costPriceMap = (Map<String, List<Map<String, Object>>>) quotePriceList.get(quotePriceList.size() - 1).get("costPrice");
                quotePriceList.remove(quotePriceList.size() - 1);
            }
        }

        String headId = excelImportDTO.getExcelByConfigDTO().getHeadId();
        SaleEnquiryHeadLp dbHead = saleEnquiryHeadService.getById(headId);
        List<SaleEnquiryItemLp> dbItemList = saleEnquiryItemService.selectByMainId(headId);
        List<String> excludeColumn = Arrays.asList("price", "netPrice", "taxCode", "taxRate");

        // This call also writes the shared headId field when the request carries a usable head id.
        TemplateHeadDTO template = getTemplate(excelImportDTO.getExcelByConfigDTO());

        // Keys every template field except the four price and tax columns by field name; when a
        // name repeats, the later item wins.
        Map<String, TemplateConfigItemDTO> editColumnMap = template.getTemplateConfigItemList().stream().filter(item -> !excludeColumn.contains(item.getFieldName())).collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, Function.identity(), (v1, v2) -> v2));
        // Starts from the fields marked saleEdit "1" without the price and tax columns. The head
        // then adds taxCode only when the supplier sets the tax rate, and exactly one of netPrice
        // or price depending on the quote type.
        List<String> editColumn = template.getTemplateConfigItemList().stream().filter(item -> "1".equals(item.getSaleEdit())).map(TemplateConfigItemDTO::getFieldName).filter(s -> !(excludeColumn.contains(s))).collect(Collectors.toList());
        if ("1".equals(dbHead.getSupplierTaxRate())) {
            editColumn.add("taxCode");
        }
        if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())) {
            editColumn.add("netPrice");
        } else {
            editColumn.add("price");
        }
        // Tax codes mapped to their rates for the enquiry's target account; used below both to
        // validate a row's code and to replace its rate.
        Map<String, BigDecimal> taxMap = invokeBaseRpcService.getAllTax(dbHead.getToElsAccount());

        Iterator<Map<String, Object>> iterator = dataList.iterator();
        Iterator<Map<String, Object>> oldIterator = oldList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            Map<String, Object> errorData = oldIterator.next();

            // A false result skips all further processing of this row. The check receives the live
            // iterator and the row's original copy.
            boolean flag = this.checkDisableConfigItemData(excelImportDTO, iterator, editColumnMap, editColumn, errorData);
            if (!flag) {
                continue;
            }

            // A row whose itemNumber matches no stored item stays in the result without the steps
            // below. When several items share the number, the first is used.
            List<SaleEnquiryItemLp> list = dbItemList.stream().filter(s -> s.getItemNumber().equals(data.get("itemNumber"))).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(list)) {
                continue;
            }
            SaleEnquiryItemLp dbItem = list.get(0);
            // Without an item tax rate, the rate defaults to one, which the ladder math treats as
            // one percent.
            BigDecimal taxRate = BigDecimal.ONE;
            if (dbItem != null && !StringUtils.isEmpty(dbItem.getTaxRate())) {
                taxRate = new BigDecimal(dbItem.getTaxRate());
            }
            // A missing quantity counts as one, and a fractional one is truncated; for example,
            // 2.5 becomes 2.
            Integer requireQuantity = dbItem.getRequireQuantity() != null ? dbItem.getRequireQuantity().intValue() : 1;

            for (Map.Entry<String, Object> entry : data.entrySet()) {
                if (!editColumn.contains(entry.getKey())) {
                    data.put(entry.getKey(), null);
                    continue;
                }
                data.put(entry.getKey(), entry.getValue());
            }

            // Any quote way other than normal clears both price cells; the ladder branch below may
            // set them again.
            if (!EnquiryQuoteWayEnum.NORMAL.getValue().equals(dbItem.getQuotePriceWay())) {
                data.put("price", null);
                data.put("netPrice", null);
            }

            String taxCode = (String) data.get("taxCode");
            if (StringUtils.isNotBlank(taxCode)) {
                // An unknown tax code rejects the whole row. A known code replaces the item rate
                // in the row's taxRate, and the ladder math below uses that rate too.
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                data.put("taxRate", taxMap.get(taxCode));
                taxRate = taxMap.get(taxCode);
            }

            if (EnquiryQuoteWayEnum.LADDER.getValue().equals(dbItem.getQuotePriceWay()) && quotePriceList != null) {
                //阶梯报价
                List<Map> newQuotePriceList = quotePriceList.stream().filter(info -> dbItem.getItemNumber().equals(info.get("itemNumber"))).collect(Collectors.toList());
                BigDecimal finalTaxRate = taxRate;
                newQuotePriceList.forEach(info -> {
                    if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) && info.get("netPrice") != null) {
                        // With a tax rate of 13 the factor is 1.13, so a net price of 100 gives a
                        // price of 113.000000. Dividing by 100 always terminates, so no scale is
                        // needed there.
                        BigDecimal temp = finalTaxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
                        BigDecimal result = new BigDecimal(info.get("netPrice") + "").multiply(temp);
                        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
                        info.put("price", result);
                    } else if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType()) && info.get("price") != null) {
                        BigDecimal temp = finalTaxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
                        // In the other direction, a price of 113 divided by 1.13 gives a net price
                        // of 100.000000, rounded half up to six places.
                        BigDecimal result = new BigDecimal(info.get("price") + "").divide(temp, 6, BigDecimal.ROUND_HALF_UP);
                        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
                        info.put("netPrice", result);
                    }
                });
                data.put("ladderPriceJson", JSONArray.toJSONString(newQuotePriceList));
                // The first ladder tier supplies the row's price, and the amounts are that price
                // times the quantity. If the item has no ladder rows, no price is set.
                if (!newQuotePriceList.isEmpty()) {
                    data.put("price", newQuotePriceList.get(0).get("price"));
                    data.put("netPrice", newQuotePriceList.get(0).get("netPrice"));
                    // The amounts are computed in BigDecimal before being formatted to 6 decimals.
                    BigDecimal netAmount = new BigDecimal(newQuotePriceList.get(0).get("netPrice") + "").multiply(new BigDecimal(requireQuantity));
                    // For example, a first-tier net price of 100 and a quantity of 3 give a
                    // netAmount of "300.000000".
                    BigDecimal taxAmount = new BigDecimal(newQuotePriceList.get(0).get("price") + "").multiply(new BigDecimal(requireQuantity));
                    data.put("netAmount", String.format("%.6f", netAmount));
                    data.put("taxAmount", String.format("%.6f", taxAmount));
                }
            } else if (EnquiryQuoteWayEnum.COST.getValue().equals(dbItem.getQuotePriceWay()) && quotePriceList != null
                    && costPriceMap != null && costPriceMap.get(dbItem.getMaterialNumber()) != null) {
                // Cost rows are matched on the material number. A missing cost sheet or a material
                // with no entry is skipped.
                List<Map<String, Object>> costList = costPriceMap.get(dbItem.getMaterialNumber());
                // Rows are grouped by groupName. A group with one row becomes a single object in
                // the new data, and a group with several rows becomes an array.
                Map<Object, List<Map<String, Object>>> groupList = costList.stream().collect(Collectors.groupingBy(a -> a.get("groupName")));
                //拆解成原始的json格式
                JSONObject costJson = JSONObject.parseObject(dbItem.getCostFormJson());
                Map<Object, Object> newCostJson = new HashMap<>();
                for (Map.Entry<Object, List<Map<String, Object>>> map : groupList.entrySet()) {
                    if (map.getValue().size() == 1) {
                        newCostJson.put(map.getKey(), map.getValue().get(0));
                    } else {
                        newCostJson.put(map.getKey(), map.getValue());
                    }
                }
                String newDataJsonStr = JSONObject.toJSONString(newCostJson);
                // Only the "data" member of the item's stored cost form is replaced; its other
                // members are kept.
                costJson.put("data", JSONObject.parse(newDataJsonStr));
                data.put("costFormJson", JSONObject.toJSONString(costJson));
            }


        }
        // Runs once after all rows, with the login user's account and the total count derived
        // above.
        errorHandle(true, excelImportDTO, SysUtil.getLoginUser().getElsAccount(), totalCount);
        return dataList;
    }
}
