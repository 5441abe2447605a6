/*
 * Imports inspection plan item rows from a spreadsheet and enriches them for display. Rows with a
 * blank supplier account are reported and removed first; each distinct account is then looked up
 * once. Every remaining row gets supplier fields, dictionary texts and inspection standard details
 * before it is returned. Errors recorded with errorAdd along the way are settled by a single
 * errorHandle call at the end. getTemplate picks the template config, preferring the stored plan
 * head's template when a head id is given, and getExportData returns the stored items of a head.
 */
package com.selbelor.modules.siteInspection.excel;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanItem;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanHeadService;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanItemService;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardHeadService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("inspectionPlanItemImportImpl")
public class InspectionPlanItemImportImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private final static Logger log = LoggerFactory.getLogger(InspectionPlanItemImportImpl.class);

    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Resource
    private DictRpcService dictRpcService;
    @Resource
    private ElsInspectionStandardHeadService inspectionStandardHeadService;
    @Resource
    private ElsInspectionPlanHeadService inspectionPlanHeadService;
    @Resource
    private ElsInspectionPlanItemService inspectionPlanItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Set by getTemplate whenever a usable head id arrives. Because this is a singleton service
     * bean, the value is shared by every caller.
     */
    private String headId;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        List<Map<String, Object>> returnList = new ArrayList<>();
        // A reported total of 0 falls back to the row count, so 0 with 25 rows gives 25. It is
        // taken before blank-account rows are removed, so those rows are still counted.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        Set<String> toElsAccountSet = new HashSet<>();
        // An explicit iterator lets rows be removed while looping. Removed rows are never enriched
        // or returned; they survive only as errors recorded through errorAdd.
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String toElsAccount = (String) data.get("toElsAccount");
            if (StringUtils.isBlank(toElsAccount)) {
                String msg = I18nUtil.translate("i18n_alert_BOMBttyxOLV_5f15d21f", "BOM表单单号不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // The set collapses duplicate accounts, so the lookup loop below makes one RPC call
            // per supplier. For example, 10 rows sharing 2 accounts cost 2 calls.
            toElsAccountSet.add(toElsAccount);
        }

        Map<String, SupplierMasterDataDTO> supplierDataMap = new HashMap<>();
        for (String toElsAccount : toElsAccountSet) {
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataRpcService.getToELsAccount(toElsAccount);
            // A null result is stored as well. The later map lookup then yields null and the row
            // is reported as an unknown supplier.
            supplierDataMap.put(toElsAccount, supplierMasterDataDTO);
        }
        for (Map<String, Object> data : dataList) {
            //供应商数据补充
            String toElsAccount = (String) data.get("toElsAccount");
            SupplierMasterDataDTO supplierMasterDataDTO = supplierDataMap.get(toElsAccount);
            if (Objects.isNull(supplierMasterDataDTO)) {
                String msg = I18nUtil.translate("i18n_field_RdXeyxMK_f0d0267f", "供应商账号不存在");
                errorAdd(excelImportDTO, msg, data);
                // The row is left out of returnList but stays in dataList, so its error is the
                // only trace of it.
                continue;
            }
            data.put("supplierCode", supplierMasterDataDTO.getSupplierCode());
            data.put("supplierName", supplierMasterDataDTO.getSupplierName());
            // Each optional supplier field is copied only when it is non-blank. Its dictionary
            // text goes under the same key with a "_dictText" suffix, using the same third
            // argument as every other lookup here.
            if (StringUtils.isNotBlank(supplierMasterDataDTO.getSupplierStatus())) {
                data.put("supplierStatus", supplierMasterDataDTO.getSupplierStatus());
                String supplierStatusDictText = dictRpcService.queryDictTextByKey("srmSupplierStatus", supplierMasterDataDTO.getSupplierStatus(), "100000");
                data.put("supplierStatus_dictText", supplierStatusDictText);
            }
            if (StringUtils.isNotBlank(supplierMasterDataDTO.getPerformanceLevel())) {
                data.put("performanceLevel", supplierMasterDataDTO.getPerformanceLevel());
                String performanceLevelDictText = dictRpcService.queryDictTextByKey("performance_level", supplierMasterDataDTO.getPerformanceLevel(), "100000");
                data.put("performanceLevel_dictText", performanceLevelDictText);
            }
            if (StringUtils.isNotBlank(supplierMasterDataDTO.getSupplierClassify())) {
                data.put("supplierClassify", supplierMasterDataDTO.getSupplierClassify());
                String supplierClassifyDictText = dictRpcService.queryDictTextByKey("Supplier_class2", supplierMasterDataDTO.getSupplierClassify(), "100000");
                data.put("supplierClassify_dictText", supplierClassifyDictText);
            }

            //计划月份
            String planMonth = (String) data.get("planMonth");
            if (StringUtils.isNotBlank(planMonth)) {
                String monthListDictText = dictRpcService.queryDictTextByKey("monthList", planMonth, "100000");
                data.put("planMonth_dictText", monthListDictText);
            }

            //考察标准
            String inspectionStandardNumber = (String) data.get("inspectionStandardNumber");
            // With a blank standard number the lookup is skipped, and the row is returned without
            // any standard fields.
            if (StringUtils.isNotBlank(inspectionStandardNumber)) {
                QueryWrapper<ElsInspectionStandardHead> inspectionStandardHeadQueryWrapper = new QueryWrapper<>();
                inspectionStandardHeadQueryWrapper.eq("inspection_standard_number", inspectionStandardNumber);
                // Matches on the standard number alone, so at most one standard head is expected
                // per number.
                ElsInspectionStandardHead inspectionStandardHead = inspectionStandardHeadService.getOne(inspectionStandardHeadQueryWrapper);
                if (Objects.isNull(inspectionStandardHead)) {
                    String msg = I18nUtil.translate("i18n_alert_BmBrAyxMK_27698761", "考察标准编号不存在");
                    // Unlike an unknown supplier, there is no continue here. The row is reported
                    // and still added to returnList, only without the standard fields.
                    errorAdd(excelImportDTO, msg, data);
                } else {
                    data.put("inspectionStandardName", inspectionStandardHead.getInspectionStandardName());
                    data.put("inspectionStandardId", inspectionStandardHead.getId());
                    data.put("inspectionStandardClassify", inspectionStandardHead.getClassify());
                    data.put("inspectionStandardClassify_dictText", dictRpcService.queryDictTextByKey("inspection_standard_classify", inspectionStandardHead.getClassify(), "100000"));
                }
            }

            returnList.add(data);
        }
        // Runs once after every row is processed, with the total taken at the start, so reported
        // errors are settled before the rows go back to the caller.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return returnList;
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // The head id counts as absent when it is blank or the literal text "undefined". In that
        // case the template values from the request are used unchanged.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            this.headId = excelByConfigDTO.getHeadId();
            ElsInspectionPlanHead dbHead = inspectionPlanHeadService.getById(excelByConfigDTO.getHeadId());
            // A blank template account on the stored head falls back to that head's own account.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Reads the head id straight from the request rather than from the headId field.
        List<ElsInspectionPlanItem> itemList = inspectionPlanItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<Object>(itemList);
    }

}
