/*
 * Fills a template data map with the variables for three opening-bid summary tables of one
 * subpackage: a pre-opening table, a first-step table and a result table. parse loads the
 * subpackage's suppliers once and takes the subpackage record from a thread-local held by
 * PurchaseTenderTemplateParsetImpl. It then runs the three section builders in a fixed order, each
 * getting the same supplier list and the same translated subpackage JSON. Each builder writes its
 * own keys into dataSource: an opening time, two supplier counts, a header list and a TreeMap of
 * rows per supplier account. The builders share no state beyond dataSource and the injected
 * services.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.vo.SaleTenderPriceOpeningsVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 开标一览表的变量解析
 */
@Service
public class PurchaseTenderDataParseOpenBiddingImpl implements PurchaseTenderDataParse {

    /**
     * Used only by the result and pre sections, to record failures of the price-openings query.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderDataParseOpenBiddingImpl.class);
    /**
     * Supplies the price-opening records that each table section reads by businessId.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Loads the subpackage's suppliers; parse fetches them once and all three sections count over
     * that same list.
     */
    @Autowired
    private TenderProjectSupplierService projectSupplierService;

    /**
     * Read only to fetch the project name when dataSource has no subpackageName yet.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Expects the thread-local subpackage record to be present on the calling thread. businessId
     * serves as the subpackage id for the supplier query and for every price-openings query;
     * variableList, lists and paramMap are not read here.
     */
    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList, List<PurchaseTenderVariableLibrary> lists, Map<String, Object> paramMap) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(businessId);
        List<TenderProjectSupplier> tenderProjectSuppliers = projectSupplierService.selectBySubpackageId(querySupplier);
        // If nothing is stored for this thread, subpackageInfo is null, and the getHeadId
        // dereference below throws NullPointerException whenever subpackageName still has to be
        // filled.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = PurchaseTenderTemplateParsetImpl.subpackageInfoThreadLocal.get();
        JSONObject jsonObject = translateDictText(subpackageInfo);

        // The three name entries are filled together only when subpackageName is absent or null,
        // so values the caller already placed are kept. The head record is loaded by the
        // subpackage's headId just for the project name.
        if (dataSource.get("subpackageName") == null) {
            PurchaseTenderProjectHead purchaseTenderProjectHead = purchaseTenderProjectHeadService.getById(subpackageInfo.getHeadId());
            dataSource.put("subpackageName", subpackageInfo.getSubpackageName());
            dataSource.put("subpackageNumber", subpackageInfo.getSubpackageNumber());
            dataSource.put("tenderProjectName", purchaseTenderProjectHead.getTenderProjectName());
        }
        // Sections run pre, first step, result. Each writes keys the others do not touch, and each
        // begins with its own setFlagInjectionContext call with different flag values, so keep
        // that call at the head of its section.
        setDataByPre(businessId, dataSource, tenderProjectSuppliers, jsonObject);
        setDataByOneStep(businessId, dataSource, tenderProjectSuppliers, jsonObject);
        setDataByResult(businessId, dataSource, tenderProjectSuppliers, jsonObject);


    }

    /**
     * Builds the first-step table under the oneStep prefix. Its flags are POST_TRIAL, TWO_STEP and
     * FIRST_STEP, while the pre section passes ONE_STEP with no step and the result section passes
     * only POST_TRIAL.
     */
    private void setDataByOneStep(String businessId, Map<String, Object> dataSource, List<TenderProjectSupplier> tenderProjectSuppliers, JSONObject jsonObject) {
        // 一阶段报价一览表
        setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(),
                SubpackageInfoProcessTypeEnum.TWO_STEP.getValue(),
                SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
        // A missing openBiddingTime in the translated JSON becomes an empty string, so the
        // template always receives a value for this key.
        dataSource.put("oneStepOpenBiddingTime", jsonObject.get("openBiddingTime") == null ? "" : jsonObject.get("openBiddingTime"));

        // Counts suppliers whose decrypt field reads exactly "1"; null or any other value is not
        // counted, and an empty supplier list gives 0.
        long oneStepDecryptTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier ->
                "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt"))).count();

        // Same counting rule applied to responseStatus: only suppliers whose value is exactly "1"
        // are counted.
        long oneStepSubmitFileTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier ->
                "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus"))).count();

        dataSource.put("oneStepSubmitFileTotal", oneStepSubmitFileTotal);
        dataSource.put("oneStepDecryptTotal", oneStepDecryptTotal);

        List<SaleTenderPriceOpeningsVO> purchasePriceOpeningsList;
        // Unlike the other two sections, a failure here is dropped without logging. The empty
        // fallback list leaves the header list and row map empty, but both are still written.
        try {
            purchasePriceOpeningsList = subpackageInfoService.getPurchasePriceOpeningsById(businessId);
        } catch (Exception e) {
            purchasePriceOpeningsList = Collections.EMPTY_LIST;
        }

        List<Object> oneStepPriceOpeningsThList = new ArrayList<>();//定制字段名
        TreeMap<String, List<List<Object>>> oneStepPriceOpeningsTrMap = new TreeMap<>();//每个表格项的数据

        // With no price-opening records both outputs stay empty and the first-element read below
        // is skipped, so that read never runs on an empty list.
        if (CollectionUtil.isNotEmpty(purchasePriceOpeningsList)) {
            oneStepPriceOpeningsThList.add("投标单位名称");
            List<Object> fieldName = new ArrayList<>();
            fieldName.add("supplierName");
            // The column model comes from the first record only, so every record's data is laid
            // out by that one model. Example: model
            // [{title:"投标单位名称",field:"supplierName"},{title:"报价",field:"price"}] gives header
            // ["投标单位名称","报价"] and fieldName ["supplierName","price"].
            String customizeFieldModel = purchasePriceOpeningsList.get(0).getCustomizeFieldModel();
            JSONArray modelJsonArray = JSONArray.parseArray(customizeFieldModel);
            for (int i = 0; i < modelJsonArray.size(); i++) {
                JSONObject modelJsonObject = modelJsonArray.getJSONObject(i);
                Object title = modelJsonObject.get("title");
                // An entry titled like the fixed first column is skipped so the supplier-name
                // column appears once. Header and fieldName grow in step, so the same index in
                // each refers to the same column.
                if (!"投标单位名称".equals(title.toString())) {
                    oneStepPriceOpeningsThList.add(title);
                    fieldName.add(modelJsonObject.get("field"));
                }
            }

            // Rows are grouped per elsAccount in a TreeMap, so the template sees suppliers in
            // ascending account order. Several records with the same account append to one list.
            for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : purchasePriceOpeningsList) {
                List<List<Object>> prePriceOpeningsTrList = oneStepPriceOpeningsTrMap.get(saleTenderPriceOpeningsVO.getElsAccount());
                if (CollectionUtil.isEmpty(prePriceOpeningsTrList)) {
                    prePriceOpeningsTrList = new ArrayList<>();
                    oneStepPriceOpeningsTrMap.put(saleTenderPriceOpeningsVO.getElsAccount(), prePriceOpeningsTrList);
                }

                String customizeDataModel = saleTenderPriceOpeningsVO.getCustomizeFieldData();
                JSONArray dataJsonArray = JSONArray.parseArray(customizeDataModel);
                // Each element of the data array becomes one row: the supplier name first, then
                // one cell per model field, with a missing value written as an empty string.
                // Example: data [{"price":100},{"price":120}] for supplier A gives rows ["A",100]
                // and ["A",120].
                for (int j = 0; j < dataJsonArray.size(); j++) {
                    List<Object> dataList = new ArrayList<>();
                    dataList.add(saleTenderPriceOpeningsVO.getSupplierName());
                    JSONObject dataJsonArrayObject = dataJsonArray.getJSONObject(j);
                    for (Object field : fieldName) {
                        if (!"supplierName".equals(field.toString())) {
                            Object fieldVal = dataJsonArrayObject.get(field);
                            dataList.add(fieldVal == null ? "" : fieldVal);
                        }
                    }
                    prePriceOpeningsTrList.add(dataList);
                }
            }
        }
        // Both outputs are written even when empty, so the template can rely on the keys existing.
        dataSource.put("oneStepPriceOpeningsThList", oneStepPriceOpeningsThList);
        dataSource.put("oneStepPriceOpeningsTrMap", oneStepPriceOpeningsTrMap);
    }

    /**
     * Builds the result table with unprefixed keys plus resultOpenBiddingTime. Apart from the
     * flags, the time key and the logging on failure, it follows the same steps as the first-step
     * section.
     */
    private void setDataByResult(String businessId, Map<String, Object> dataSource, List<TenderProjectSupplier> tenderProjectSuppliers, JSONObject jsonObject) {
        //结果开标一览表
        setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), null, null);
        // A missing resultOpenBiddingTime becomes an empty string.
        dataSource.put("resultOpenBiddingTime", jsonObject.get("resultOpenBiddingTime") == null ? "" : jsonObject.get("resultOpenBiddingTime"));

        long decryptTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier ->
                "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt"))).count();

        long submitFileTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier ->
                "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus"))).count();

        dataSource.put("submitFileTotal", submitFileTotal);
        dataSource.put("decryptTotal", decryptTotal);

        List<SaleTenderPriceOpeningsVO> purchasePriceOpeningsList;
        // A failed query is printed and logged with its message, then replaced by an empty list so
        // the table keys are still written, empty.
        try {
            purchasePriceOpeningsList = subpackageInfoService.getPurchasePriceOpeningsById(businessId);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("开标一览表异常:{}", e.getMessage());
            purchasePriceOpeningsList = Collections.EMPTY_LIST;
        }

        List<Object> priceOpeningsThList = new ArrayList<>();//定制字段名
        TreeMap<String, List<List<Object>>> priceOpeningsTrMap = new TreeMap<>();//每个表格项的数据

        // Same header and row construction as the first-step section: model from the first record,
        // the duplicate name column skipped, rows grouped by account in a TreeMap, one row per
        // data element.
        if (CollectionUtil.isNotEmpty(purchasePriceOpeningsList)) {
            priceOpeningsThList.add("投标单位名称");
            List<Object> fieldName = new ArrayList<>();
            fieldName.add("supplierName");
            String customizeFieldModel = purchasePriceOpeningsList.get(0).getCustomizeFieldModel();
            JSONArray modelJsonArray = JSONArray.parseArray(customizeFieldModel);
            for (int i = 0; i < modelJsonArray.size(); i++) {
                JSONObject modelJsonObject = modelJsonArray.getJSONObject(i);
                Object title = modelJsonObject.get("title");
                if (!"投标单位名称".equals(title.toString())) {
                    priceOpeningsThList.add(title);
                    fieldName.add(modelJsonObject.get("field"));
                }
            }

            for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : purchasePriceOpeningsList) {
                List<List<Object>> prePriceOpeningsTrList = priceOpeningsTrMap.get(saleTenderPriceOpeningsVO.getElsAccount());
                if (CollectionUtil.isEmpty(prePriceOpeningsTrList)) {
                    prePriceOpeningsTrList = new ArrayList<>();
                    priceOpeningsTrMap.put(saleTenderPriceOpeningsVO.getElsAccount(), prePriceOpeningsTrList);
                }

                String customizeDataModel = saleTenderPriceOpeningsVO.getCustomizeFieldData();
                JSONArray dataJsonArray = JSONArray.parseArray(customizeDataModel);
                for (int j = 0; j < dataJsonArray.size(); j++) {
                    List<Object> dataList = new ArrayList<>();
                    dataList.add(saleTenderPriceOpeningsVO.getSupplierName());
                    JSONObject dataJsonArrayObject = dataJsonArray.getJSONObject(j);
                    for (Object field : fieldName) {
                        if (!"supplierName".equals(field.toString())) {
                            Object fieldVal = dataJsonArrayObject.get(field);
                            dataList.add(fieldVal == null ? "" : fieldVal);
                        }
                    }
                    prePriceOpeningsTrList.add(dataList);
                }
            }
        }
        // These unprefixed keys are the result table's header and rows, separate from the pre and
        // oneStep keys.
        dataSource.put("priceOpeningsThList", priceOpeningsThList);
        dataSource.put("priceOpeningsTrMap", priceOpeningsTrMap);
    }

    /**
     * Builds the pre-opening table under the pre prefix, passing ONE_STEP as the process type and
     * no step to setFlagInjectionContext.
     */
    private void setDataByPre(String businessId, Map<String, Object> dataSource, List<TenderProjectSupplier> tenderProjectSuppliers, JSONObject jsonObject) {
        //预开标一览表
        setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(),
                SubpackageInfoProcessTypeEnum.ONE_STEP.getValue(),
                null);

        // A missing preOpenBiddingTime becomes an empty string.
        dataSource.put("preOpenBiddingTime", jsonObject.get("preOpenBiddingTime") == null ? "" : jsonObject.get("preOpenBiddingTime"));

        // Both counts follow the same rule as the other sections: only a field value of exactly
        // "1" counts.
        long preDecryptTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier ->
                "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt"))).count();
        long preSubmitFileTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier ->
                "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus"))).count();

        dataSource.put("preSubmitFileTotal", preSubmitFileTotal);
        dataSource.put("preDecryptTotal", preDecryptTotal);

        List<SaleTenderPriceOpeningsVO> purchasePriceOpeningsList;
        // On failure only the exception message is logged, without the prefix text used in the
        // result section, and the table falls back to empty.
        try {
            purchasePriceOpeningsList = subpackageInfoService.getPurchasePriceOpeningsById(businessId);
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage());
            purchasePriceOpeningsList = Collections.EMPTY_LIST;
        }

        List<Object> prePriceOpeningsThList = new ArrayList<>();//定制字段名
        TreeMap<String, List<List<Object>>> prePriceOpeningsTrMap = new TreeMap<>();//每个表格项的数据

        if (CollectionUtil.isNotEmpty(purchasePriceOpeningsList)) {
            prePriceOpeningsThList.add("投标单位名称");
            List<Object> fieldName = new ArrayList<>();
            fieldName.add("supplierName");
            String customizeFieldModel = purchasePriceOpeningsList.get(0).getCustomizeFieldModel();
            JSONArray modelJsonArray = JSONArray.parseArray(customizeFieldModel);
            for (int i = 0; i < modelJsonArray.size(); i++) {
                JSONObject modelJsonObject = modelJsonArray.getJSONObject(i);
                Object title = modelJsonObject.get("title");
                if (!"投标单位名称".equals(title.toString())) {
                    prePriceOpeningsThList.add(title);
                    fieldName.add(modelJsonObject.get("field"));
                }
            }

            // Rows here are grouped by elsAccount in ascending order, just as in the other two
            // sections.
            for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : purchasePriceOpeningsList) {
                List<List<Object>> prePriceOpeningsTrList = prePriceOpeningsTrMap.get(saleTenderPriceOpeningsVO.getElsAccount());
                if (CollectionUtil.isEmpty(prePriceOpeningsTrList)) {
                    prePriceOpeningsTrList = new ArrayList<>();
                    prePriceOpeningsTrMap.put(saleTenderPriceOpeningsVO.getElsAccount(), prePriceOpeningsTrList);
                }

                String customizeDataModel = saleTenderPriceOpeningsVO.getCustomizeFieldData();
                JSONArray dataJsonArray = JSONArray.parseArray(customizeDataModel);
                for (int j = 0; j < dataJsonArray.size(); j++) {
                    List<Object> dataList = new ArrayList<>();
                    dataList.add(saleTenderPriceOpeningsVO.getSupplierName());
                    JSONObject dataJsonArrayObject = dataJsonArray.getJSONObject(j);
                    for (Object field : fieldName) {
                        if (!"supplierName".equals(field.toString())) {
                            Object fieldVal = dataJsonArrayObject.get(field);
                            dataList.add(fieldVal == null ? "" : fieldVal);
                        }
                    }
                    prePriceOpeningsTrList.add(dataList);
                }
            }
        }
        // The pre-prefixed header and row map go into dataSource even when no price-opening
        // records were found.
        dataSource.put("prePriceOpeningsThList", prePriceOpeningsThList);
        dataSource.put("prePriceOpeningsTrMap", prePriceOpeningsTrMap);
    }
}
