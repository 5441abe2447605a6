/*
 * Template-driven Excel import and export for bidding line items. getTemplate resolves which
 * template governs a head, getExportData returns the head's items, and importExcel cleans uploaded
 * rows against that template. During import, rows keep only columns the template lets the
 * purchaser edit, tax codes become tax rates, and material numbers pull material master fields
 * into the row. Rows failing a lookup are reported through the inherited error handling and
 * removed, and the surviving rows are returned.
 */
package com.selbelor.modules.ebidding.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 竞价明细导入导出
 */
@Service("purchaseEbiddingItemExcelServiceImpl")
public class PurchaseEbiddingItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingItemExcelServiceImpl.class);

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    private String headId;

    /**
     * Starts from the template coordinates in the request; a non-blank head id other than the
     * literal "undefined" makes the stored head's template take precedence.
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO dto) {
        String templateAccount = dto.getTemplateAccount();
        String templateVersion = dto.getTemplateVersion();
        String templateNumber = dto.getTemplateNumber();
        if (StrUtil.isNotBlank(dto.getHeadId()) && !"undefined".equals(dto.getHeadId())) {
            headId = dto.getHeadId();
            PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(dto.getHeadId());
            // Falls back to the head's elsAccount when no template account is stored; version and
            // number go through String.valueOf, so a null field becomes the text "null".
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO dto) {
        // Items are copied into a new List<Object> to fit the interface's element type.
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(dto.getHeadId());
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excel) {
        List<Map<String, Object>> dataList = excel.getDataList();
        // A reported total of 0 means unknown, so the row count is used instead; e.g. total 0 with
        // 25 rows gives 25.
        int totalCount = 0 == excel.getTotalCount() ? dataList.size() : excel.getTotalCount();
        TemplateHeadDTO config = getTemplate(excel.getExcelByConfigDTO());
        List<TemplateConfigItemDTO> configItemList = config.getTemplateConfigItemList();
        // materialNumber and taxCode are kept even when not editable because the lookups below
        // read them.
        String[] excludeColumn = {"materialNumber", "taxCode"};
        // Only template fields whose purchaseEdit flag is "1" survive; all other uploaded values
        // are cleared.
        List<String> editColumn = configItemList.stream().filter(e -> "1".equals(e.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        // Tax codes are resolved against the current tenant's tax table once, before the loop,
        // instead of per row.
        Map<String, BigDecimal> taxMap = invokeBaseRpcService.getAllTax(TenantContext.getTenant());
        getErrorTitle();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // Taken before clearing, so an error report shows the values as uploaded.
            Map<String, Object> errorData = new HashMap<>(data);
            // Non-editable columns are set to null rather than removed, so their keys stay present
            // and the material copy below can refill them.
            data.forEach((key, value) -> {
                if (!editColumn.contains(key)) {
                    data.put(key, null);
                }
            });
            String taxCode = (String) data.get("taxCode");
            if (StringUtils.isNotBlank(taxCode)) {
                // An unknown tax code records an error, drops the row and skips the material check
                // for it.
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", taxCode);
                    errorAdd(excel, msg, errorData);
                    iterator.remove();
                    continue;
                }
                // The rate replaces whatever taxRate the row held.
                data.put("taxRate", taxMap.get(taxCode));
            }

            String materialNumber = (String) data.get("materialNumber");
            if (StringUtils.isNotBlank(materialNumber)) {
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
                // An unknown material number drops the row the same way an unknown tax code does.
                if (null == materialHead) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940", "物料编码：[${0}]不存在", materialNumber);
                    errorAdd(excel, msg, errorData);
                    iterator.remove();
                    continue;
                }
                data.put("materialId", materialHead.getId());
                // Copies material master values by reflection, but only into keys the row already
                // has and that are listed in MATER_STRING, so no new columns are added.
                Field[] fields = ConvertUtils.getAllFields(materialHead);
                for (Field field : fields) {
                    if (data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(),field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            // A failed read is only logged; the row keeps its current value for
                            // that field and is still imported.
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }
        }
        // Runs once after all rows, using the total computed above.
        errorHandle(true, excel, TenantContext.getTenant(), totalCount);
        // The same list passed in, now without failed rows and with cleaned and enriched values.
        return dataList;
    }

    /**
     * Material fields an import may take from the material master; others on the material are
     * ignored.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc",
            "materialSpec", "materialGroup", "materialGroupName", "cateCode", "cateName");
}
