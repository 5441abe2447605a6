/*
 * Builds the purchase-request item template, exports a request's items and validates imported item
 * rows. getTemplate picks the template either from the identifiers sent in the request or from a
 * saved purchase request head, and keeps that template's field configuration in an instance field.
 * importExcel reads that field to decide which columns to keep, so getTemplate must have run on
 * the same instance first. Imported rows are checked in two passes, tax codes first and then
 * material numbers. Material master data is fetched in one batch and copied into matching columns,
 * and rejected rows are passed to errorAdd.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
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

import javax.annotation.Resource;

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

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@RpcService("purchaseRequestItemImportRpcServiceImpl")
@Slf4j
public class PurchaseRequestItemExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Lazy
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Lazy
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Lazy
    @Resource
    private TemplateLocalRpcService templateHeadService;
    @Lazy
    @Resource
    private ElsTaxLocalRpcService elsTaxService;
    @Lazy
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    /**
     * Field configuration of the template most recently loaded by getTemplate. It is shared
     * between calls on this instance and is null until getTemplate has run.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A head id that is blank or the literal text undefined is ignored, and the template
        // identifiers from the request are used as sent.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            PurchaseRequestHead dbHead = purchaseRequestHeadService.getById(excelByConfigDTO.getHeadId());
            // The saved head overrides the request's identifiers, and its template account falls
            // back to the head's own elsAccount when blank.
            templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        TemplateHeadDTO config = templateHeadService.getConfig(templateAccount, templateNumber, templateVersion);
        // The config items go through a JSON round trip so importExcel gets TemplateConfigItemDTO
        // instances.
        templateConfigItemDTOList = JSON.parseArray(JSON.toJSONString(config.getTemplateConfigItemList()), TemplateConfigItemDTO.class);
        return config;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseRequestItem> itemList = purchaseRequestItemService.selectByMainId(excelByConfigDTO.getHeadId());
        // The items are copied into a new list to fit the List<Object> return type.
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count taken here, before the first pass
        // removes any rows. For example, 10 rows with 2 unknown tax codes still report 10.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
        // The columns kept from the file are the template fields whose purchaseEdit is 1, plus
        // materialNumber and taxCode, which are always kept because the two lookups below read
        // them.
        List<String> editColumn = templateConfigItemDTOList.stream().filter(item -> "1".equals(item.getPurchaseEdit()))
                .map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        Map<String, BigDecimal> taxMap = elsTaxService.getAllTax(TenantContext.getTenant());
        List<Map<String, Object>> returnDataList = new ArrayList<>();
        // Runs before any errorAdd call in this method.
        getErrorTitle();
        List<String> materialNumberList = new ArrayList<>();
        // An explicit iterator lets rows with an unknown tax code be removed from the request's
        // own data list while looping, so the second pass and the returned list never see them.
        Iterator<Map<String, Object>> iteratorMap = dataList.iterator();
        while (iteratorMap.hasNext()) {
            Map<String, Object> data = iteratorMap.next();
            // Snapshot of the row as imported, which errorAdd receives.
            Map<String, Object> errorData = new HashMap<>(data);
            String taxCode = (String) data.get("taxCode");
            if (StrUtil.isNotBlank(taxCode) && !taxMap.containsKey(taxCode)) {
                String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
                errorAdd(excelImportDTO, msg, errorData);
                //税码不存在的行直接从导入数据中剔除
                iteratorMap.remove();
                continue;
            }
            String materialNumber = (String) data.get("materialNumber");
            // Each distinct non-blank material number is collected once, so all materials are
            // fetched in a single query.
            if (StrUtil.isNotBlank(materialNumber) && !materialNumberList.contains(materialNumber)) {
                materialNumberList.add(materialNumber);
            }
        }
        List<PurchaseMaterialHeadDTO> materialList;
        if (CollectionUtil.isNotEmpty(materialNumberList)) {
            materialList = purchaseMaterialHeadService.listByMaterialNumbers(materialNumberList);
        } else {
            materialList = Lists.newArrayList();
        }
        // If two returned materials share a material number, the later one is kept.
        Map<String, PurchaseMaterialHeadDTO> materialMap = materialList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (v1, v2) -> v2));
        Field[] fields = ConvertUtils.getAllFields(PurchaseMaterialHeadDTO.class);
        for (Map<String, Object> data : dataList) {
            // Copied before blanking so that a reported row still shows the values as imported.
            Map<String, Object> errorData = new HashMap<>(data);
            // Non-editable columns are set to null rather than removed, so the loop only replaces
            // values and never changes the key set. For example, with only quantity editable,
            // {quantity:5, price:9} becomes {quantity:5, price:null}.
            for (String field : data.keySet()) {
                if (!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            String taxCode = (String) data.get("taxCode");
            if (StrUtil.isNotBlank(taxCode)) {
                // The tax code was already checked against taxMap in the first pass. This also
                // overwrites a taxRate column that was nulled above.
                data.put("taxRate", taxMap.get(taxCode));
            }
            String materialNumber = (String) data.get("materialNumber");
            if (StrUtil.isNotBlank(materialNumber)) {
                PurchaseMaterialHeadDTO materialHead = materialMap.get(materialNumber);
                if (null == materialHead) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940", "物料编码：[${0}]不存在", new String[]{materialNumber});
                    errorAdd(excelImportDTO, msg, errorData);
                    // A row with an unknown material number is reported and left out of the
                    // returned list, but unlike a tax-code failure it stays in the request's data
                    // list.
                    continue;
                }
                for (Field field : fields) {
                    // Only columns that exist in the row and are named in MATER_STRING are
                    // overwritten, so material master values replace whatever the file held,
                    // editable or not.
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
        //错误信息处理
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // errorHandle above gets the original totalCount. The returned list holds only rows that
        // passed both checks.
        return returnDataList;
    }

    /**
     * Names of the columns that may be filled from material master data. The list is static, so it
     * is initialized before any instance method reads it even though it is declared last.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc", "materialSpec",
            "materialGroup", "materialGroupName", "cateCode", "cateName");
}
