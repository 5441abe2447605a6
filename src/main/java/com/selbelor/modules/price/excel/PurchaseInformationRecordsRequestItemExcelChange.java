/*
 * Imports a price-adjustment request from spreadsheet rows in the background, and serves the
 * template and export data for the same request items. importExcel reads the tenant, the tax map
 * and the request head on the calling thread, then hands the rows to an executor task. That task
 * makes several passes over the same row maps: it collects lookup keys and tax rates, clears
 * fields by operation type, fills rows from material, supplier or existing information-record
 * data, and numbers rows that have no material number. The rows are then turned into item entities
 * and passed, with the head, to saveMain, updateMain and publish in that order. getTemplate and
 * getExportData resolve the template configuration and the stored items from a head id.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestOptTypeEnum;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsRequestItemExcelChange")
public class PurchaseInformationRecordsRequestItemExcelChange extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseInformationRecordsRequestItemExcelChange.class);

    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    @Autowired
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Resource
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;

    @Autowired
    private PurchaseInformationRecordsRequestItemMapper purchaseInformationRecordsRequestItemMapper;

    @Resource
    private ElsTaxRpcService elsTaxRpcService;

    /**
     * The returned list is always empty, because the import runs on the asyncExecutor bean after
     * this method returns. Nothing from the task, neither rows nor save results, reaches the
     * caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        log.info("价格申请调价导入");
        String elsAccount = TenantContext.getTenant();
        // These three key lists are filled by the first row pass inside the task and only then
        // used for batch lookups, so that pass must finish before the queries run.
        List<String> materialNumberList = Lists.newArrayList();
        List<String> infoRecordNumberList = Lists.newArrayList();
        List<String> elsAccountList = Lists.newArrayList();
        // Tax rates keyed by tax code; in the first pass each row's taxCode is looked up here, and
        // a code missing from the map gives the row a null taxRate.
        Map<String, ?> rateMap = elsTaxRpcService.getAllTax(elsAccount);
        Map<String,Object> otherRequestParam = excelImportDTO.getOtherRequestParam();
        // The head is rebuilt by serialising the raw parameter value to JSON and parsing it back
        // into the entity type.
        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = JSON.parseObject(JSON.toJSONString(otherRequestParam.get("purchaseInformationRecordsRequestHead")), PurchaseInformationRecordsRequestHead.class);
        log.info("价格申请调价导入,purchaseInformationRecordsRequestHead:{}",JSON.toJSONString(purchaseInformationRecordsRequestHead));

        Executor threadPoolTaskExecutor = (Executor) SpringContextUtils.getBean("asyncExecutor", Executor.class);
        threadPoolTaskExecutor.execute(() -> {
            try {
                List<Map<String, Object>> dataList = excelImportDTO.getDataList();
                // A zero total count falls back to the row count, e.g. 0 with 25 rows gives 25;
                // the value is passed to each errorHandle call.
                int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
                List<PurchaseInformationRecordsRequestItem> itemList = new ArrayList<>();
                dataList.forEach(var -> {
                    String requestOptType = (String) var.get("requestOptType");
                    String infoRecordNumber = (String) var.get("infoRecordNumber");
                    log.info("价格申请调价导入：{}", JSON.toJSONString(var));
                    // Rows with an empty or ADD operation type supply material numbers and
                    // supplier accounts. CHANGE and EXTENSION rows supply their record number only
                    // when it is not blank. The later passes compare only against ADD, so rows
                    // with an empty type take the non-ADD branches there.
                    if(StringUtils.isEmpty(requestOptType) || PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)){
                        String materialNumberValue = (String) var.get("materialNumber");
                        if(CharSequenceUtil.isNotBlank(materialNumberValue)) {
                            materialNumberList.add(materialNumberValue);
                        }
                        String tempElsAccount = (String) var.get("toElsAccount");
                        if (CharSequenceUtil.isNotEmpty(tempElsAccount)) {
                            elsAccountList.add(tempElsAccount);
                        }
                    }else if((PriceRequestOptTypeEnum.CHANGE.getValue().equals(requestOptType)
                            || PriceRequestOptTypeEnum.EXTENSION.getValue().equals(requestOptType)) &&
                            CharSequenceUtil.isNotBlank(infoRecordNumber)) {
                        infoRecordNumberList.add(infoRecordNumber);

                    }
                    var.put("taxRate", rateMap.get(var.get("taxCode")));
                });
                // 获取物料主数据
                List<PurchaseMaterialHead> masterialList = purchaseMaterialHeadService.getMaterialHeadByNumbers(materialNumberList);
                // Duplicate material numbers keep the later head, and the same holds for record
                // numbers below.
                Map<String, PurchaseMaterialHead> materialHeadMap = masterialList.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v2));
                // 获取原始采购信息记录数据
                List<PurchaseInformationRecords> recordsList = purchaseInformationRecordsService.listRecordsByNumber(infoRecordNumberList);
                Map<String, PurchaseInformationRecords> recordsMap = recordsList.stream().collect(Collectors.toMap(PurchaseInformationRecords::getInfoRecordNumber, Function.identity(), (v1, v2) -> v2));
                // 按操作类型清空不适用的调价字段
                dataList.forEach(var -> {
                    Maps.newHashMap(var);
                    // Every row gets changeToPrice "0" before its type is checked.
                    var.put("changeToPrice", "0");
                    String requestOptType = (String) var.get("requestOptType");
                    String infoRecordNumber = (String) var.get("infoRecordNumber");
                    if(PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)){
                        var.put("requestInfoRecordNumber", null); // 新增行采购信息记录号
                        return;
                    }
                    // Putting null leaves these keys present in the row. Later, the record merge
                    // adds only keys that are absent, so a same-named record field is not copied
                    // back and the value stays null.
                    if(PriceRequestOptTypeEnum.CHANGE.getValue().equals(requestOptType)){
                        var.put("requestPurchaseOrg", null); // 调价采购组织
                        var.put("requestPurchaseFactory", null); // 调价工厂
                        var.put("requestInfoRecordNumber", null); // 变更行采购信息记录号
                    }else if (PriceRequestOptTypeEnum.EXTENSION.getValue().equals(requestOptType)) {
                        var.put("requestPurchaseOrg", null); // 调价采购组织
                        var.put("requestPurchaseFactory", null); // 调价工厂
                        var.put("requestEffectiveDate", null); // 调价生效日期
                        var.put("requestExpiryDate", null); // 调价失效日期
                        var.put("requestInfoRecordNumber", null); // 延期行采购信息记录号
                        var.put("requestNetPrice", null);
                        var.put("requestLadderPriceJson", null);
                        var.put("requestPrice", null);
                    }

                });
                // Processing continues after this call whether or not the list is empty.
                if(dataList.isEmpty()){
                    errorHandle(true, excelImportDTO, elsAccount, totalCount);
                }

                List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService
                        .listByElsAccount(elsAccountList);
                Map<String, SupplierMasterDataDTO> collect = headList.stream()
                        .collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (k1, k2) -> k1));

                // 获取日期内临时物料编号最大流水号
                int lastNum = 0;
                String formatDate = DateUtils.formatDate(new Date(), "yyMMdd");
                // A stored number is "L", six date digits, then a counter, so substring(7) is the
                // counter. For example, a counter of 000012 parses to 12, and the next new row
                // gets 000013. With no number for today the count starts at 0.
                String lastTempMaterialNumber = purchaseInformationRecordsRequestItemMapper.selectTodayLastTempMaterialNumber(formatDate);
                if (!StringUtils.isEmpty(lastTempMaterialNumber)) {
                    lastNum = Integer.parseInt(lastTempMaterialNumber.substring(7));
                }
                // 数据行绑定级联字段
                dataList.forEach(var -> {
                    String requestOptType = (String) var.get("requestOptType");
                    String infoRecordNumber = (String) var.get("infoRecordNumber");
                    String materialNumberValue = (String) var.get("materialNumber");
                    if(PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)){
                        PurchaseMaterialHead head = materialHeadMap.get(materialNumberValue);
                        if (null != head) {
                            // The head is turned into JSON to read its properties by name. A
                            // property is copied only if the row already has that key with a null
                            // value and it is not in ingoredList. Spreadsheet values therefore
                            // win, and keys missing from the row are never added: a null
                            // materialName gets filled, but an absent unit column stays absent.
                            JSONObject object = JSONObject.parseObject(JSON.toJSONString(head));
                            Set<String> dataKeys = var.keySet();
                            for (String key : object.keySet()) {
                                if (!ingoredList.contains(key) && dataKeys.contains(key)) {
                                    Object valObj = object.get(key);
                                    if (null != valObj && null == var.get(key)) {
                                        var.put(key, valObj);
                                    }
                                }
                            }
                            var.put("materialId", head.getId());
                        }
                        String toElsAccount = (String) var.get("toElsAccount");
                        // Looked up by the row's raw account; a match overwrites the supplier name
                        // and code, and with no match the row keeps its own values.
                        SupplierMasterDataDTO supplierMasterDataDTO = collect.get(toElsAccount);
                        if (null != supplierMasterDataDTO) {
                            var.put("toElsAccount", supplierMasterDataDTO.getToElsAccount());
                            var.put("supplierName", supplierMasterDataDTO.getSupplierName());
                            var.put("supplierCode", supplierMasterDataDTO.getSupplierCode());
                        }
                        return;
                    }
                    // For non-ADD rows the rule is the reverse of the material merge: only keys
                    // the row lacks are added, and only with non-null values. ingoredList keeps
                    // the record's id and audit values out of the new item.
                    PurchaseInformationRecords records = recordsMap.get(infoRecordNumber);
                    if (null != records) {
                        JSONObject object = JSONObject.parseObject(JSON.toJSONString(records));
                        Set<String> dataKeys = var.keySet();
                        for (String key : object.keySet()) {
                            // 字段只做合并，如果excel文件列中存在对应则忽略不进行赋值
                            if (!ingoredList.contains(key) && !dataKeys.contains(key)) {
                                Object valObj = object.get(key);
                                if (null != valObj) {
                                    var.put(key, valObj);
                                }
                            }
                        }
                    }
                });

                for (Map<String, Object> stringObjectMap : dataList) {
                    String materialNumber = (String) stringObjectMap.get("materialNumber");
                    // 新品时给临时物料编号赋值
                    if (StringUtils.isEmpty(materialNumber)) {
                        // The counter is raised before use, so new numbers continue after the
                        // stored last one in list order; a counter above 999999 prints with more
                        // than six digits.
                        lastNum++;
                        stringObjectMap.put("materialNumber", "L" + DateUtils.date2Str(new Date(), new SimpleDateFormat("yyMMdd")) + String.format("%06d", lastNum));
                    }
                    // transferEntity from the base class builds the item from the row map and also
                    // receives excelImportDTO.
                    PurchaseInformationRecordsRequestItem informationRecordsRequestItem = transferEntity(stringObjectMap, PurchaseInformationRecordsRequestItem.class, excelImportDTO);
                    itemList.add(informationRecordsRequestItem);
                }
                // 若出现异常，直接返回异常信息不保存
                errorHandle(true, excelImportDTO, elsAccount, totalCount);
                // 反写主表，直接新增，不判断存在
                purchaseInformationRecordsRequestHeadService.saveMain(purchaseInformationRecordsRequestHead, itemList, null);

                purchaseInformationRecordsRequestHeadService.updateMain(purchaseInformationRecordsRequestHead, itemList, null);

                purchaseInformationRecordsRequestHeadService.publish(purchaseInformationRecordsRequestHead, itemList, null);
                log.info("价格申请调价导入结束");
            } catch (Exception e) {
                // Failures are only logged, since the caller already has its empty result.
                log.error("价格申请调价导入异常:" + e.getMessage(), e);
            }
        });
        List<Map<String, Object>> list = new ArrayList<>();
        return list;
    }
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // The literal string "undefined" counts as no head id.
        if(StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())){
            PurchaseInformationRecordsRequestHead dbHead = purchaseInformationRecordsRequestHeadService.getById(excelByConfigDTO.getHeadId());
            // A blank template account on the head falls back to the head's own account.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Copies the head's items into a List<Object> to match the export interface.
        return new ArrayList<>(purchaseInformationRecordsRequestItemService.selectByMainId(excelByConfigDTO.getHeadId()));
    }

    /**
     * Property names never copied from material heads or information records into a row, so the id
     * and audit fields of those entities do not leak into new items.
     */
    private List<String> ingoredList = Lists.newArrayList("id", "createBy", "createTime", "updateBy", "updateTime");
}
