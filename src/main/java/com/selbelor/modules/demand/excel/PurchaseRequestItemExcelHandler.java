/*
 * Handles Excel work for purchase request lines: it resolves the template, exports a head's lines
 * and imports edited rows. getTemplate caches the template's field configuration on the instance,
 * and importExcel reads that cache, so getTemplate must run first on the same instance. The import
 * makes two passes. The first pass drops rows with unknown tax codes and collects the material
 * numbers. After one batch lookup of materials, the second pass blanks columns that are not
 * editable, fills in the tax rate, copies the material master fields and reports unknown
 * materials.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.rpc.ElsTaxLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.TemplateLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each lookup of the bean a new instance, so the cached template
 * configuration is not shared between lookups.
 */
@Scope("prototype")
@Service("purchaseRequestItemExcelHandler")
public class PurchaseRequestItemExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestItemExcelHandler.class);

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private TemplateLocalRpcService templateHeadService;

    @Resource
    private ElsTaxLocalRpcService elsTaxService;

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    /**
     * Written by getTemplate and read by importExcel; it stays null until getTemplate has run on
     * this instance.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;

    /**
     * 采购申请单配置
     * @param excelByConfigDTO
     * @return
     */
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // The values from the request are only defaults; they are used when no stored head is
        // named.
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();

        // A blank head id, or the literal text "undefined", means there is no stored head, and the
        // request values are used instead.
        if(StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())){
            PurchaseRequestHead dbHead = purchaseRequestHeadService.getById(excelByConfigDTO.getHeadId());
            // A stored head overrides the request; if its template account is blank, the head's
            // own elsAccount is used.
            templateAccount =  StringUtils.isNotBlank(dbHead.getTemplateAccount())
                    ? dbHead.getTemplateAccount()
                    : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }

        TemplateHeadDTO config = templateHeadService.getConfig(templateAccount, templateNumber, templateVersion);
        // 缓存模板行配置，导入时用于判断可编辑字段
        templateConfigItemDTOList = JSON.parseArray(JSON.toJSONString(config.getTemplateConfigItemList()), TemplateConfigItemDTO.class);
        return config;
    }

    /**
     * 采购申请单导出明细
     *
     * @param excelByConfigDTO
     * @return
     */
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // The lines are copied into a List<Object> because the export interface returns untyped
        // rows.
        List<PurchaseRequestItem> itemList = purchaseRequestItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    /**
     * 采购申请单导入
     *
     * @param excelImportDTO
     * @return
     */
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of zero falls back to the number of rows received.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // These two columns are always kept, because both lookups below need them even when the
        // template marks them read-only.
        String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
        // For example, config items A with purchaseEdit "1" and B with "0" give the columns [A,
        // materialNumber, taxCode].
        List<String> editColumn = templateConfigItemDTOList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        // Maps each tax code of the current tenant to its rate. It serves both to check the codes
        // and to supply taxRate.
        Map<String, BigDecimal> taxMap = elsTaxService.getAllTax(TenantContext.getTenant());
        List<Map<String, Object>> returnDataList = new ArrayList<>();
        // Called before any errorAdd in this method.
        getErrorTitle();
        List<String> materialNumberList = new ArrayList<>();

        // An explicit iterator lets rows with unknown tax codes be removed from dataList, so the
        // second pass never sees them; a blank tax code is accepted.
        Iterator<Map<String, Object>> iteratorMap = dataList.iterator();
        while (iteratorMap.hasNext()){
            Map<String, Object> data = iteratorMap.next();
            Map<String, Object> errorData = new HashMap<>(data);
            String taxCode = (String)data.get("taxCode");
            if(StringUtils.isNotBlank(taxCode) && !taxMap.containsKey(taxCode)){
                String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
                errorAdd(excelImportDTO, msg, errorData);
                iteratorMap.remove();
                continue;
            }
            String materialNumber = (String)data.get("materialNumber");
            // Removes duplicate material numbers, so each one is requested only once in the batch
            // lookup.
            if(StringUtils.isNotBlank(materialNumber) && !materialNumberList.contains(materialNumber)){
                materialNumberList.add(materialNumber);
            }
        }
        List<PurchaseMaterialHeadDTO> materialList;
        // Skips the remote lookup when no row names a material.
        if (CollectionUtil.isNotEmpty(materialNumberList)) {
            materialList = purchaseMaterialHeadService.listByMaterialNumbers(materialNumberList);
        } else {
            materialList = Lists.newArrayList();
        }
        // 通过物料编号直接去匹配
        Map<String, PurchaseMaterialHeadDTO> materialMap = materialList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (v1, v2) -> v2));

        // The material fields are read once by reflection and reused for every row.
        Field[] fields = ConvertUtils.getAllFields(PurchaseMaterialHeadDTO.class);
        for (Map<String, Object> data : dataList) {
            // The copy is taken before any column is blanked, so an error report shows the row as
            // it was uploaded.
            Map<String, Object> errorData = new HashMap<>(data);
            for (String field: data.keySet()){
                // Keys that are not editable stay in the row with a null value, so any value
                // supplied for such a column is dropped.
                if(!editColumn.contains(field)){
                    data.put(field, null);
                }
            }

            String taxCode = (String)data.get("taxCode");
            if(StringUtils.isNotBlank(taxCode)){
                // Tax codes that are present here already passed the first-pass check, so a rate
                // is found.
                data.put("taxRate", taxMap.get(taxCode));
            }

            String materialNumber = (String)data.get("materialNumber");
            if(StringUtils.isNotBlank(materialNumber)) {
                PurchaseMaterialHeadDTO materialHead = materialMap.get(materialNumber);
                // A row with an unknown material is reported and left out of the returned list,
                // though it stays in dataList.
                if(null == materialHead){
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940", "物料编码：[${0}]不存在", new String[]{materialNumber});
                    errorAdd(excelImportDTO, msg, errorData);
                    continue;
                }
                for (Field field : fields) {
                    // A master value is copied only if the row already has that key and the field
                    // is in MATER_STRING; for example, a materialName key is overwritten, while a
                    // missing cateCode key is not added.
                    if (data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }
            returnDataList.add(data);
        }
        // Runs once all rows are processed, passing the tenant and the total row count.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return returnDataList;
    }

    /**
     * The material master fields that may overwrite values in an imported row.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList(
            "materialNumber",
            "materialName",
            "materialDesc",
            "materialSpec",
            "materialGroup",
            "materialGroupName",
            "cateCode",
            "cateName"
    );
}
