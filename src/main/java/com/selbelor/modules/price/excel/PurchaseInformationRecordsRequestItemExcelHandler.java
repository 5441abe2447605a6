/*
 * Imports spreadsheet rows for price-record change requests, exports the existing items of one
 * request head, and resolves the import/export template configuration. The import runs in three
 * passes over the same row list. The first pass collects lookup keys for each operation type so
 * that materials, existing price records and tax rates can each be fetched in one batch. The
 * second pass checks each row, records failures through the inherited error handling, and removes
 * failed rows from the list. The third pass fills the surviving rows from material, supplier and
 * tax data for added rows, or from the existing price record for changed and extended rows.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestOptTypeEnum;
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
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name rather than the default one derived from the class name.
 */
@Service("purchaseInformationRecordsRequestItemImportImpl")
public class PurchaseInformationRecordsRequestItemExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
	private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    @Autowired
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;

    /**
     * Supplies both the template configuration and the tax-rate lookup used during import.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Resource
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    /**
     * Supplies supplier master data by account, and is called only after row validation has run.
     */
    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;

    /**
     * Uses the template coordinates from the DTO unless a real head id is supplied, in which case
     * the head's stored template wins; a blank template account on the head falls back to the
     * head's own account.
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber  = excelByConfigDTO.getTemplateNumber();

        // A head id equal to the literal text "undefined" is treated the same as no head id.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            PurchaseInformationRecordsRequestHead dbHead = purchaseInformationRecordsRequestHeadService.getById(excelByConfigDTO.getHeadId());
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber  = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    /**
     * Returns every item stored under the given head id, copied into a new list so it can be
     * returned as List<Object>.
     */
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseInformationRecordsRequestItem> itemList = purchaseInformationRecordsRequestItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return Lists.newArrayList(itemList);
    }

    /**
     * Builds its message as msg1 + index + msg2, so "Row ", 3 and " is empty" give "Row 3 is
     * empty"; it throws for null or zero-length values, but whitespace-only values pass.
     */
    private void throwNull(String val, int index, String msg1, String msg2) {
        if (CharSequenceUtil.isEmpty(val)) {
            throw new ELSBootException(msg1 + index + msg2);
        }
    }

    /**
     * Works on the caller's row list in place, so the list it returns is that same list with
     * rejected rows removed and the survivors enriched.
     */
    @Override
    public List<Map<String,Object>> importExcel(ExcelImportDTO excelImportDTO){

        //获取导入数据
        TenantContext.setTenant(SysUtil.getLoginUser().getElsAccount());
        List<Map<String,Object>> dataList = excelImportDTO.getDataList();
        // The count is taken before any rows are removed; when the DTO reports 0, the row count is
        // used instead, so 12 rows with a reported 0 give 12.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        //获取模板字段
        List<TemplateConfigItemDTO> configItemList = getTemplate(excelImportDTO.getExcelByConfigDTO()).getTemplateConfigItemList();
        //获取可编辑字段
        List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        // Material and record numbers can repeat in these lists, while supplier accounts and tax
        // codes are kept unique by the contains checks.
        List<String> materialNumberList = Lists.newArrayList();
        List<String> infoRecordNumberList = Lists.newArrayList();
        List<String> elsAccountList = Lists.newArrayList();
        List<String> taxCodeList = Lists.newArrayList();
        // Declared here but only assigned in the second pass, where removal during iteration is
        // needed.
        Iterator<Map<String, Object>> iterator;
        // Collects keys only and rejects nothing; rows with a missing or unknown operation type
        // add no keys.
        for (Map<String, Object> data : dataList) {
            String requestOptType = (String) data.get("requestOptType");
            String infoRecordNumber =  (String) data.get("infoRecordNumber");
            // Only added rows contribute material numbers, supplier accounts and tax codes.
            if (PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)) {
                String materialNumber = (String) data.get("materialNumber");
                if (CharSequenceUtil.isNotBlank(materialNumber)) {
                    materialNumberList.add(materialNumber);
                }
                String toElsAccount = (String) data.get("toElsAccount");
                if (CharSequenceUtil.isNotEmpty(toElsAccount) && !elsAccountList.contains(toElsAccount)) {
                    elsAccountList.add(toElsAccount);
                }
                String taxCode = (String) data.get("taxCode");
                if (CharSequenceUtil.isNotEmpty(taxCode) && !taxCodeList.contains(taxCode)) {
                    taxCodeList.add(taxCode);
                }
            } else if (PriceRequestOptTypeEnum.CHANGE.getValue().equals(requestOptType)
                    || PriceRequestOptTypeEnum.EXTENSION.getValue().equals(requestOptType)) {
                // Changed and extended rows only need their source price-record number for the
                // batch lookup.
                if (CharSequenceUtil.isNotBlank(infoRecordNumber)){
                    infoRecordNumberList.add(infoRecordNumber);
                }
                continue;
            }
        }
        // One batch query per lookup type; when two rows share a material or record number, the
        // later entry from the query result wins.
        List<PurchaseMaterialHead> masterialList = purchaseMaterialHeadService.getMaterialHeadByNumbers(materialNumberList);
        Map<String, PurchaseMaterialHead> materialHeadMap = masterialList.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v2));
        List<PurchaseInformationRecords> recordsList = purchaseInformationRecordsService.listRecordsByNumber(infoRecordNumberList);
        Map<String, PurchaseInformationRecords> recordsMap = recordsList.stream().collect(Collectors.toMap(PurchaseInformationRecords::getInfoRecordNumber, Function.identity(), (v1, v2) -> v2));
        // Left empty when no row names a tax code, so every later tax lookup yields null.
        Map<String, BigDecimal> taxMap = new HashMap<>();
        if (CollUtil.isNotEmpty(taxCodeList)) {
            List<ElsTaxDTO> headList = invokeBaseRpcService.getElsTaxByCode(taxCodeList);
            // Duplicate tax codes keep the first rate returned.
            taxMap = headList.stream().collect(Collectors.toMap(ElsTaxDTO::getTaxCode, ElsTaxDTO::getTaxRate, (v1, v2) -> v1));
        }
        // An explicit iterator is used so that rejected rows can be removed while the loop is
        // still running.
        iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // The copy is taken before any field is changed, so the error output shows the row
            // exactly as it was imported.
            Map<String, Object> errorData = Maps.newHashMap(data);
            for (String field : data.keySet()) {
                if (!editColumn.contains(field) && data.get(field) == null) {
                    data.put(field, null);
                }
            }
            // Set on every row before validation, including rows that are rejected afterwards.
            data.put("changeToPrice", "0");

            // Each branch stops at its first failed check, records one message with the untouched
            // copy, removes the row and moves on to the next one.
            String requestOptType = (String) data.get("requestOptType");
            String infoRecordNumber =  (String) data.get("infoRecordNumber");
            String msg = StrUtil.EMPTY;
            if (PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)) {
                // Added rows never carry a requested info record number.
                data.put("requestInfoRecordNumber", null);
                String materialNumber = (String) data.get("materialNumber");
                if(CharSequenceUtil.isBlank(materialNumber)){
                    msg = I18nUtil.translate("i18n_field_SLAoxOLV_f1cdd68b", "物料编码不能为空");
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                // The material must have been found by the batch query above, and the message
                // appends the number that was not found.
                if (!materialHeadMap.containsKey(materialNumber)) {
                    msg = I18nUtil.translate("i18n_alert_SLAoxMK_cdf9d7c2", "物料编码不存在") + materialNumber;
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
            } else if (PriceRequestOptTypeEnum.CHANGE.getValue().equals(requestOptType)) {

                // Changed rows need a source record number, both adjusted dates and an existing
                // record, checked in that order.
                if (CharSequenceUtil.isBlank(infoRecordNumber)) {
                    msg = I18nUtil.translate("i18n_alert_jumtHyxOLV_8549f1ad", "源价格记录号不能为空");
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                if (CharSequenceUtil.isBlank((String) data.get("requestEffectiveDate"))) {
                    msg = I18nUtil.translate("i18n_alert_TiSjXAKBAxOLV_a7dbd9a", "调整后有效起始日期不能为空");
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                if (CharSequenceUtil.isBlank((String) data.get("requestExpiryDate"))) {
                    msg = I18nUtil.translate("i18n_alert_TiSjXyRBAxOLV_76f60dde", "调整后有效截止日期不能为空");
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                // Only the changed-row version of this message appends the record number.
                if (!recordsMap.containsKey(infoRecordNumber)) {
                    msg = I18nUtil.translate("i18n_alert_jumtHyxqj_56dc08a9", "源价格记录号不可用") + infoRecordNumber;
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                // The adjusted effective and expiry dates just checked are kept, while
                // organisation, factory and requested record number are cleared.
                data.put("requestPurchaseOrg", null);
                data.put("requestPurchaseFactory", null);
                data.put("requestInfoRecordNumber", null);

            } else if (PriceRequestOptTypeEnum.EXTENSION.getValue().equals(requestOptType)) {

                // Extended rows need a source record number and an extension purchase organisation
                // before the record lookup.
                if (CharSequenceUtil.isBlank(infoRecordNumber)) {
                    msg = I18nUtil.translate("i18n_alert_jumtHyxOLV_8549f1ad", "源价格记录号不能为空");
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                if (CharSequenceUtil.isBlank((String) data.get("requestPurchaseOrg"))) {
                    msg = I18nUtil.translate("i18n_alert_VVnRVRxOLV_c390cad5", "扩充采购组织不能为空");
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                if (!recordsMap.containsKey(infoRecordNumber)) {
                    msg = I18nUtil.translate("i18n_alert_jumtHyxqj_56dc08a9", "源价格记录号不可用");
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                // Once checks pass, every request-side field is cleared, including the purchase
                // organisation that was just required.
                data.put("requestPurchaseOrg", null);
                data.put("requestPurchaseFactory", null);
                data.put("requestEffectiveDate", null);
                data.put("requestExpiryDate", null);
                data.put("requestInfoRecordNumber", null);
                data.put("requestNetPrice", null);
                data.put("requestLadderPriceJson", null);
                data.put("requestPrice", null);
            } else {
                // Any operation type other than add, change or extension, including a missing one,
                // is rejected with this message.
                msg = I18nUtil.translate("i18n_alert_AHAcxOLV_30743f9c", "变更类型不能为空");
                errorAdd(excelImportDTO, msg, errorData);
                iterator.remove();
                continue;
            }
        }

        // When every row was rejected, errors are reported and the empty list is returned without
        // calling the supplier service.
        if (dataList.isEmpty()) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        // The account list was built in the first pass, so it can still hold accounts from rows
        // that were later rejected.
        List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.listByElsAccount(elsAccountList);
        Map<String, SupplierMasterDataDTO> collect = headList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v1));
        // Every remaining row passed validation, so the else branch below handles only changed and
        // extended rows.
        for (Map<String, Object> data : dataList) {
            String requestOptType = (String) data.get("requestOptType");
            String infoRecordNumber =  (String) data.get("infoRecordNumber");
            String materialNumber = (String) data.get("materialNumber");
            if (PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)) {
                PurchaseMaterialHead head = materialHeadMap.get(materialNumber);
                if (null != head) {
                    // Converting the material to JSON gives a field-to-value map; a value is
                    // copied only into fields the row already has, only where the row's value is
                    // null, and never for ignored fields, so imported values take priority.
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(head));
                    Set<String> dataKeys = data.keySet();
                    for (String field : jsonObject.keySet()) {
                        if (!ingoredList.contains(field) && dataKeys.contains(field)) {
                            Object o = jsonObject.get(field);
                            if ( null != o && null == data.get(field)) {
                                data.put(field, o);
                            }
                        }
                    }
                    // Needed because "id" is in the ignored list and is never copied by the loop
                    // above.
                    data.put("materialId", head.getId());
                }
                String toElsAccount = (String) data.get("toElsAccount");
                // When the account is known, the supplier's account, name and code overwrite the
                // imported values.
                SupplierMasterDataDTO supplierMasterDataDTO = collect.get(toElsAccount);
                if (null != supplierMasterDataDTO) {
                    data.put("toElsAccount", supplierMasterDataDTO.getToElsAccount());
                    data.put("supplierName", supplierMasterDataDTO.getSupplierName());
                    data.put("supplierCode", supplierMasterDataDTO.getSupplierCode());
                }
                String taxCode = (String) data.get("taxCode");
                // A tax code that is unknown or missing stores a null tax rate.
                BigDecimal taxRate = taxMap.get(taxCode);
                data.put("taxRate", taxRate);
                try {
                    // Net price is price / (1 + rate/100), rounded half-up to 6 decimals; for
                    // example, price "113" with rate 13 gives 113 / 1.13 = 100.000000.
                    BigDecimal price = new BigDecimal((String) data.get("price"));
                    if (null != taxRate) {
                        BigDecimal tax = BigDecimal.valueOf(1 + taxRate.doubleValue() / 100);
                        BigDecimal netPrice = price.divide(tax, 6, RoundingMode.HALF_UP);
                        data.put("netPrice", netPrice);
                    }
                } catch (Exception e) {
                    // a missing or unparsable price leaves the net price unset
                }
            } else  {
                // Unlike the add branch, every non-null, non-ignored field of the existing record
                // overwrites the row, including fields the spreadsheet did not contain.
                PurchaseInformationRecords records = recordsMap.get(infoRecordNumber);
                if (null != records){
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(records));
                    for (String field : jsonObject.keySet()) {
                        if (!ingoredList.contains(field)) {
                            Object o = jsonObject.get(field);
                            if ( null != o) {
                                data.put(field, o);
                            }
                        }
                    }
                }
            }
        }
       
        // Reports all collected errors against the original total count, then returns the rows
        // that passed.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    /**
     * Identity and audit fields that are never copied from a material or an existing record into a
     * row.
     */
    private List<String> ingoredList = Lists.newArrayList("id","createBy","createTime","updateBy","updateTime");

     
}
