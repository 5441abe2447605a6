/*
 * Imports and exports the line items of a tender project through a configurable Excel template.
 * getTemplate picks the template, preferring the one recorded on the project head when a usable
 * head id arrives, and cuts its field configuration down to the projectItemList group.
 * getExportData returns the stored items of one head. importExcel reuses getTemplate and clears
 * every cell whose column the purchaser may not edit. It then checks tax codes against the
 * tenant's tax table and fills material data from the material master or from generated material
 * numbers, passing rejected rows to the inherited error handling before returning the cleaned
 * rows.
 */
package com.selbelor.modules.tender.project.excel;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectItemService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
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
import java.util.Queue;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 招标项目行信息 Excel 导入导出
 *
 */
@Slf4j
@RpcService(value = "purchaseProjectItemExcelRpcServiceImpl")
public class PurchaseProjectItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;

    @Autowired
    private PurchaseTenderProjectItemService projectItemService;

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    /**
     * Overwritten by each getTemplate call that carries a usable head id; the project head lookup
     * in getTemplate reads it back.
     */
    private String headId;
    private String groupCode;


    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        this.groupCode = excelByConfigDTO.getGroupCode();
        // The literal "undefined" is treated like a missing id, so such requests keep the account,
        // number and version sent in the DTO.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            this.headId = excelByConfigDTO.getHeadId();
            PurchaseTenderProjectHead projectHead = projectHeadService.getById(headId);
            if (projectHead != null) {
                // Template values stored on the project head override the request's; when the head
                // has no template account, its els account is used instead.
                templateAccount = StrUtil.isNotBlank(projectHead.getTemplateAccount()) ?
                        projectHead.getTemplateAccount() : projectHead.getElsAccount();
                templateVersion = String.valueOf(projectHead.getTemplateVersion());
                templateNumber = String.valueOf(projectHead.getTemplateNumber());
            }
        }

        TemplateHeadDTO templateHeadDTO = SrmRpcUtil.
                getExecuteServiceImpl(TemplateRpcService.class).
                getConfig(templateAccount, templateNumber, templateVersion);

        // Removes, in place, every config item outside the projectItemList group, so importExcel's
        // editable-column check only ever sees item-row fields.
        List<TemplateConfigItemDTO> templateConfigItemList = templateHeadDTO.getTemplateConfigItemList();
        Iterator<TemplateConfigItemDTO> iterator = templateConfigItemList.iterator();
        while (iterator.hasNext()) {
            TemplateConfigItemDTO next = iterator.next();
            if (!"projectItemList".equals(next.getGroupCode())) {
                iterator.remove();
            }
        }

        return templateHeadDTO;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseTenderProjectItem> itemList = projectItemService.selectByMainId(
                excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 falls back to this batch's row count; the total sizes the pool of
        // generated material numbers and is handed to error handling.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
        TemplateHeadDTO template = getTemplate(excelByConfigDTO);
        String groupCode = excelByConfigDTO.getGroupCode();
        List<TemplateConfigItemDTO> configItemList = template.getTemplateConfigItemList();

        // Always kept even when the template marks them read-only, because the tax and material
        // lookups below read them.
        String[] excludeColumn = {"materialNumber", "taxCode"};
        List<String> editColumn = configItemList.stream()
                .filter(item -> "1".equals(item.getPurchaseEdit()))
                .map(TemplateConfigItemDTO::getFieldName)
                .collect(Collectors.toList());
        // With a group code in the request, only editable fields of that group count; since
        // getTemplate already kept only projectItemList items, any other group code leaves just
        // the two columns above.
        if (StrUtil.isNotBlank(groupCode)) {
            editColumn = configItemList.stream()
                    .filter(item -> "1".equals(item.getPurchaseEdit()) && groupCode.equals(item.getGroupCode()))
                    .map(TemplateConfigItemDTO::getFieldName)
                    .collect(Collectors.toList());
        }

        editColumn.addAll(Arrays.asList(excludeColumn));

        // Tax code to rate for the current tenant, fetched once and reused for every row.
        Map<String, BigDecimal> taxMap =  SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(TenantContext.getTenant());
        // One generated number per expected row, taken in order by rows without a material number;
        // poll yields null once the queue is used up.
        Queue<String> materialNumbers = TenderProjectMemberUtils.generatorMaterialNumber(totalCount);

        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // Copied before any clearing, so a rejected row is reported with the values the user
            // actually entered.
            Map<String, Object> errorData = new HashMap<>(data);

            List<String> finalEditColumn = editColumn;
            // Columns the purchaser may not edit keep their key but lose their value: with
            // editable fields [price], a row {price: 5, remark: "x"} becomes {price: 5, remark:
            // null}, while taxCode and materialNumber always keep theirs.
            data.forEach((key, value) -> {
                if (!finalEditColumn.contains(key)) {
                    data.put(key, null);
                }
            });

            // 处理税码
            String taxCode = (String) data.get("taxCode");
            if (StrUtil.isNotBlank(taxCode)) {
                // An unknown tax code removes the row from the returned list and records it as an
                // error; a blank tax code is accepted and leaves taxRate as imported.
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
                    errorAdd(excelImportDTO,msg,errorData);
                    iterator.remove();
                    continue;
                }
                data.put("taxRate", taxMap.get(taxCode));
            }

            // 处理物料信息
            String materialNumber = (String) data.get("materialNumber");
            // Three outcomes: a known number copies the master's id and fields; an unknown number
            // keeps the user's number but gets a new id and noMaterial DEL_FLAG_1; a blank number
            // gets a new id plus the next generated number.
            if (StrUtil.isNotBlank(materialNumber)) {
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
                if (null == materialHead) {
                    data.put("materialId", IdWorker.getIdStr());
                    data.put("noMaterial", CommonConstant.DEL_FLAG_1);
                } else {
                    data.put("materialId", materialHead.getId());
                    data.put("noMaterial", CommonConstant.DEL_FLAG_0);
                    Field[] fields = ConvertUtils.getAllFields(materialHead);
                    for (Field field : fields) {
                        // Only fields that are already columns of the row and listed in
                        // MATER_STRING are overwritten, so for those columns the master data
                        // replaces what the user typed.
                        if (data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
                            try {
                                field.setAccessible(true);
                                Object o = field.get(materialHead);
                                data.put(field.getName(), o);
                            } catch (IllegalAccessException e) {
                                // A failed read is logged and the column keeps its imported value.
                                log.error("反射获取值异常", e);
                            }
                        }
                    }
                }
            }else {
                data.put("materialId", IdWorker.getIdStr());
                data.put("materialNumber", materialNumbers.poll());
                data.put("noMaterial", CommonConstant.DEL_FLAG_1);
            }
        }

        // Runs once after every row has been checked, so all errors gathered by errorAdd are
        // handed over together.
        errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);

        return dataList;
    }

    /**
     * Material master fields that may be copied onto an import row when its material number is
     * found.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber",
            "materialName", "materialDesc", "materialSpec", "materialGroup",
            "materialGroupName", "cateCode", "cateName");

}
