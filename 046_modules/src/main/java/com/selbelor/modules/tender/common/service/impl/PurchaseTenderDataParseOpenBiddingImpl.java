/*
 * Fills a document data source with open-bidding figures for one subpackage: the subpackage name
 * and number, the project name, and then three groups of entries for the pre, one-step and result
 * stages. Each stage method first writes its check type, process type and step into
 * TenderFlagInjectionContext. It then reads its opening time from the dictionary-translated
 * subpackage, counts the suppliers whose decrypt or responseStatus equals "1", and queries the
 * price openings again. The openings become a header list, built from the first record's field
 * model, and a TreeMap of rows per supplier account. The stages differ only in their flags, their
 * time key and their output key prefixes.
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

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 投标源数据解析；
 * 解析开标商务数据。
 * <p>
 */
@Slf4j
@Service
public class PurchaseTenderDataParseOpenBiddingImpl implements PurchaseTenderDataParse {


    /**
     * Source of the price-opening records that each stage queries by subpackage id.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    /**
     * Loads the suppliers of the subpackage; parse passes the one resulting list to all three
     * stages.
     */
    @Autowired
    private TenderProjectSupplierService projectSupplierService;

    /**
     * Used only when the data source has no subpackage name yet, to look up the project name from
     * the head.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Only businessId and dataSource are used; variableList, libraryList and object are ignored
     * here. Each stage writes its own keys, so the three calls add separate entries to the same
     * map.
     */
    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList, List<PurchaseTenderVariableLibrary> libraryList, Map<String, Object> object) {

        // 查询 获取投标单位 ，decrypt、responseStatus 是否解密，是否提交！
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();

        // businessId is treated as the subpackage id for both the supplier query and the
        // price-opening query.
        querySupplier.setSubpackageId(businessId);

        // Loaded once and passed to every stage, so the decrypt and submit counts come out equal
        // in all three stages.
        List<TenderProjectSupplier> tenderProjectSuppliers = projectSupplierService.selectBySubpackageId(querySupplier);

        // The subpackage comes from a static thread-local on PurchaseTenderTemplateParsetImpl, so
        // parse must run on the thread that set it, and it must be non-null because its fields are
        // read directly.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = PurchaseTenderTemplateParsetImpl.subpackageInfoThreadLocal.get();

        // Dictionary-translated JSON view of the subpackage; the stages read their opening times
        // from it.
        JSONObject jsonObject = translateDictText(subpackageInfo);

        // These fields are filled only when no earlier step has put subpackageName, so existing
        // values are kept and the head lookup is skipped.
        if (dataSource.get("subpackageName") == null) {
            PurchaseTenderProjectHead purchaseTenderProjectHead = purchaseTenderProjectHeadService.getById(subpackageInfo.getHeadId());
            dataSource.put("subpackageName", subpackageInfo.getSubpackageName());
            dataSource.put("subpackageNumber", subpackageInfo.getSubpackageNumber());
            dataSource.put("tenderProjectName", purchaseTenderProjectHead.getTenderProjectName());
        }


        // The stages run in this order, and each one overwrites all three context flags, so after
        // parse returns the context holds the result stage's values: post trial, with null process
        // type and null step.
        setDataByPre(businessId, dataSource, tenderProjectSuppliers, jsonObject);

        setDataByOneStep(businessId, dataSource, tenderProjectSuppliers, jsonObject);

        setDataByResult(businessId, dataSource, tenderProjectSuppliers, jsonObject);


    }

    /**
     * One-step stage: the keys carry the oneStep prefix, and the opening time is read from
     * openBiddingTime rather than from a oneStep-named key.
     */
    private void setDataByOneStep(String businessId, Map<String, Object> dataSource, List<TenderProjectSupplier> tenderProjectSuppliers, JSONObject jsonObject) {
        // The flags are written before getPurchasePriceOpeningsById, so the context holds these
        // values while that query runs.
        setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.TWO_STEP.getValue(), SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
        // A missing time is stored as an empty string, so the template never sees null for this
        // key.
        dataSource.put("oneStepOpenBiddingTime", jsonObject.get("openBiddingTime") == null ? "" : jsonObject.get("openBiddingTime"));
        //一阶段解密总数
        long oneStepDecryptTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils
                .getFieldStringValue(tenderProjectSupplier, "decrypt"))).count();
        //一阶段提交总数
        long oneStepSubmitFileTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils
                .getFieldStringValue(tenderProjectSupplier, "responseStatus"))).count();
        // The counts are longs from Stream.count. For 3 suppliers whose decrypt values are "1",
        // "0" and null, the decrypt total is 1, because only the exact string "1" matches.
        dataSource.put("oneStepSubmitFileTotal", oneStepSubmitFileTotal);
        dataSource.put("oneStepDecryptTotal", oneStepDecryptTotal);

        List<SaleTenderPriceOpeningsVO> purchasePriceOpeningsList = null;
        // Any failure of the query is treated as having no records, which leaves both the header
        // list and the row map empty.
        try {
            purchasePriceOpeningsList = subpackageInfoService.getPurchasePriceOpeningsById(businessId);
        } catch (Exception e) {
            purchasePriceOpeningsList = Collections.EMPTY_LIST;
        }
        // Header cells in column order; the list stays empty when there are no records.
        List<Object> oneStepPriceOpeningsThList = new ArrayList<>();
        // Rows grouped by elsAccount; the TreeMap orders the groups by account string, not by
        // supplier name or query order.
        TreeMap<String, List<List<Object>>> oneStepPriceOpeningsTrMap = new TreeMap();
        if (CollectionUtil.isNotEmpty(purchasePriceOpeningsList)) {
            oneStepPriceOpeningsThList.add("投标单位名称");
            List<Object> fieldName = new ArrayList<>();
            fieldName.add("supplierName");
            // Columns come only from the first record's customizeFieldModel, so every record is
            // read with that one layout.
            String customizeFieldModel = purchasePriceOpeningsList.get(0).getCustomizeFieldModel();
            JSONArray modelJsonArray = JSONArray.parseArray(customizeFieldModel);
            for (int i = 0; i < modelJsonArray.size(); i++) {
                JSONObject modelJsonObject = modelJsonArray.getJSONObject(i);
                Object title = modelJsonObject.get("title");
                // A model column with the same title as the fixed first header is skipped, because
                // the supplier name is already the first column; fieldName stays parallel to the
                // header list.
                if (!"投标单位名称".equals(title.toString())) {
                    oneStepPriceOpeningsThList.add(title);
                    fieldName.add(modelJsonObject.get("field"));
                }
            }

            for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : purchasePriceOpeningsList) {
                // Records that share an account add their rows to one shared list.
                List<List<Object>> prePriceOpeningsTrList = oneStepPriceOpeningsTrMap.get(saleTenderPriceOpeningsVO.getElsAccount());
                if (CollectionUtil.isEmpty(prePriceOpeningsTrList)) {
                    prePriceOpeningsTrList = new ArrayList<>();
                    oneStepPriceOpeningsTrMap.put(saleTenderPriceOpeningsVO.getElsAccount(), prePriceOpeningsTrList);
                }
                // 获取 CustomizeFieldData 的数据
                String customizeDataModel = saleTenderPriceOpeningsVO.getCustomizeFieldData();
                // Each element of customizeFieldData yields one row: the supplier name, then the
                // value of each model field in header order.
                JSONArray dataJsonArray = JSONArray.parseArray(customizeDataModel);
                for (int j = 0; j < dataJsonArray.size(); j++) {
                    List<Object> dataList = new ArrayList<>();
                    dataList.add(saleTenderPriceOpeningsVO.getSupplierName());
                    JSONObject dataJsonArrayObject = dataJsonArray.getJSONObject(j);
                    for (Object field : fieldName) {
                        // Example: fields [supplierName, price, qty] and element {"price":100}
                        // give the row [name, 100, ""]; absent fields become empty strings, so
                        // every row keeps the header's length.
                        if (!"supplierName".equals(field.toString())) {
                            Object fieldVal = dataJsonArrayObject.get(field);
                            dataList.add(fieldVal == null ? "" : fieldVal);
                        }
                    }
                    prePriceOpeningsTrList.add(dataList);
                }
            }
        }
        // Both keys are always put, even when they hold empty collections, so the template can
        // rely on them existing.
        dataSource.put("oneStepPriceOpeningsThList", oneStepPriceOpeningsThList);
        dataSource.put("oneStepPriceOpeningsTrMap", oneStepPriceOpeningsTrMap);
    }

    /**
     * Result stage: it builds the table the same way as the one-step stage, but with unprefixed
     * keys, the resultOpenBiddingTime value, and a logged error when the query fails.
     */
    private void setDataByResult(String businessId, Map<String, Object> dataSource, List<TenderProjectSupplier> tenderProjectSuppliers, JSONObject jsonObject) {
        // Only the check type is set here; process type and current step are reset to null for
        // this query.
        setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), null, null);
        dataSource.put("resultOpenBiddingTime", jsonObject.get("resultOpenBiddingTime") == null ? "" : jsonObject.get("resultOpenBiddingTime"));
        long decryptTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils
                .getFieldStringValue(tenderProjectSupplier, "decrypt"))).count();
        long submitFileTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils
                .getFieldStringValue(tenderProjectSupplier, "responseStatus"))).count();
        dataSource.put("submitFileTotal", submitFileTotal);
        dataSource.put("decryptTotal", decryptTotal);

        List<SaleTenderPriceOpeningsVO> purchasePriceOpeningsList = null;
        try {
            purchasePriceOpeningsList = subpackageInfoService.getPurchasePriceOpeningsById(businessId);
        } catch (Exception e) {
            // The failure is printed and logged, then handled as having no records, as in the
            // other stages.
            e.printStackTrace();
            log.error("开标一览表异常:{}", e.getMessage());
            purchasePriceOpeningsList = Collections.EMPTY_LIST;
        }
        List<Object> priceOpeningsThList = new ArrayList<>();
        TreeMap<String, List<List<Object>>> priceOpeningsTrMap = new TreeMap();
        // Header and row building match the other two stages step for step, so a change to the
        // table layout must be repeated in all three.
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
                // Rows are keyed by supplier account; a supplier with two records gets both sets
                // of rows in one list.
                List<List<Object>> prePriceOpeningsTrList = priceOpeningsTrMap.get(saleTenderPriceOpeningsVO.getElsAccount());
                if (CollectionUtil.isEmpty(prePriceOpeningsTrList)) {
                    prePriceOpeningsTrList = new ArrayList<>();
                    priceOpeningsTrMap.put(saleTenderPriceOpeningsVO.getElsAccount(), prePriceOpeningsTrList);
                }
                // 获取 CustomizeFieldData 的数据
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
        // Written under the unprefixed keys, which sets this stage apart from the pre and one-step
        // tables.
        dataSource.put("priceOpeningsThList", priceOpeningsThList);
        dataSource.put("priceOpeningsTrMap", priceOpeningsTrMap);
    }

    /**
     * Pre stage, run first: the keys carry the pre prefix, and the opening time comes from
     * preOpenBiddingTime.
     */
    private void setDataByPre(String businessId, Map<String, Object> dataSource, List<TenderProjectSupplier> tenderProjectSuppliers, JSONObject jsonObject) {
        // The flags are post trial and one-step with no current step, and they are in place before
        // this stage's query runs.
        setFlagInjectionContext(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue(), SubpackageInfoProcessTypeEnum.ONE_STEP.getValue(), null);
        dataSource.put("preOpenBiddingTime", jsonObject.get("preOpenBiddingTime") == null ? "" : jsonObject.get("preOpenBiddingTime"));

        //解密总数
        long preDecryptTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils
                .getFieldStringValue(tenderProjectSupplier, "decrypt"))).count();
        //提交总数
        long preSubmitFileTotal = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils
                .getFieldStringValue(tenderProjectSupplier, "responseStatus"))).count();
        // These counts equal those of the other stages, since all three share the supplier list.
        dataSource.put("preSubmitFileTotal", preSubmitFileTotal);
        dataSource.put("preDecryptTotal", preDecryptTotal);

        List<SaleTenderPriceOpeningsVO> purchasePriceOpeningsList = null;
        try {
            purchasePriceOpeningsList = subpackageInfoService.getPurchasePriceOpeningsById(businessId);
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage());
            // Even after a failure, the stage still writes empty header and row entries below.
            purchasePriceOpeningsList = Collections.EMPTY_LIST;
        }
        List<Object> prePriceOpeningsThList = new ArrayList<>();
        TreeMap<String, List<List<Object>>> prePriceOpeningsTrMap = new TreeMap();
        if (CollectionUtil.isNotEmpty(purchasePriceOpeningsList)) {
            prePriceOpeningsThList.add("投标单位名称");
            List<Object> fieldName = new ArrayList<>();
            fieldName.add("supplierName");
            // The header layout is again taken from the first record alone.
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

            for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : purchasePriceOpeningsList) {
                List<List<Object>> prePriceOpeningsTrList = prePriceOpeningsTrMap.get(saleTenderPriceOpeningsVO.getElsAccount());
                if (CollectionUtil.isEmpty(prePriceOpeningsTrList)) {
                    prePriceOpeningsTrList = new ArrayList<>();
                    prePriceOpeningsTrMap.put(saleTenderPriceOpeningsVO.getElsAccount(), prePriceOpeningsTrList);
                }
                // 获取 CustomizeFieldData 的数据
                String customizeDataModel = saleTenderPriceOpeningsVO.getCustomizeFieldData();
                // A record whose customizeFieldData is an empty JSON array adds no rows, but it
                // still leaves an empty list under its account.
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
        // The pre-stage table goes under prePriceOpeningsThList and prePriceOpeningsTrMap.
        dataSource.put("prePriceOpeningsThList", prePriceOpeningsThList);
        dataSource.put("prePriceOpeningsTrMap", prePriceOpeningsTrMap);
    }


}
