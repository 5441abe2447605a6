/*
 * Validates and enriches BOM item rows imported from a spreadsheet against a template, and also
 * supplies the template and the export rows for one BOM. getTemplate resolves the template,
 * reading it from the stored BOM head when a real head id is given. importExcel calls getTemplate
 * to learn which columns may be edited. It then blanks every other column, looks up materials and
 * parent materials in two batch queries, and drops any row whose code does not resolve after
 * recording an error. It fills the descriptive material fields of the rows that remain, reports
 * errors through errorHandle and returns those rows without saving them.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.service.PurchaseBomItemService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
* @Description: bom子表
*/
@Slf4j
@RpcService(value = "purchaseBomItemRpcImportImpl")
public class PurchaseBomItemImportImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {


    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;

    @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * Set by getTemplate whenever a usable head id arrives; being an instance field, it keeps the
     * last value across calls.
     */
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A blank head id or the literal text "undefined" keeps the template coordinates sent in
        // the request. Otherwise the coordinates come from the stored head, and the account falls
        // back to the head's elsAccount when its template account is blank.
        if(StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())){
            headId = excelByConfigDTO.getHeadId();
            PurchaseBomHead dbHead = purchaseBomHeadService.getById(excelByConfigDTO.getHeadId());
            templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount,templateNumber,templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Export returns every stored item of the given head, widened to List<Object> for the
        // generic exporter.
        List<PurchaseBomItem> itemList = purchaseBomItemService.selectByMainId(excelByConfigDTO.getHeadId());

        return Lists.newArrayList(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {


        List<Map<String, Object>> dataList = excelImportDTO.getDataList();


        //excel中总行数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();


        // Only fields the template marks with purchaseEdit "1" may be imported. materialNumber and
        // bomLevel are always allowed because the lookups and level handling below need them even
        // when the template omits them.
        List<TemplateConfigItemDTO> configItemList = this.getTemplate(excelImportDTO.getExcelByConfigDTO()).getTemplateConfigItemList();
        //对物料编码和层级进行特殊处理 因为可能 不在导入模板配置中
        String[] excludeColumn = new String[]{"materialNumber", "bomLevel"};
        List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));

        List<String> mastrialNumbers = Lists.newArrayList();
        List<String> parentMastrialNumbers = Lists.newArrayList();
        // First pass: every cell outside the allowed columns is set to null, keeping its key, so
        // the keySet iteration is not disturbed. Material and parent codes are collected for the
        // batch lookups. A row without a parent becomes top level: its parent fields become empty
        // strings and bomLevel is forced to "1".
        for (Map<String, Object> data : dataList) {
            for(String field : data.keySet()) {
                if(!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            String materialNumber = (String) data.get("materialNumber");
            if(CharSequenceUtil.isNotEmpty(materialNumber)) {
                mastrialNumbers.add(materialNumber);
            }

            String parentMaterialNumber = (String) data.get("parentMaterialNumber");
            if(CharSequenceUtil.isNotEmpty(parentMaterialNumber)) {
                parentMastrialNumbers.add(parentMaterialNumber);
            }
            if(CharSequenceUtil.isEmpty(parentMaterialNumber)) {
                data.put("parentMaterialNumber", "");
                data.put("parentMaterialDesc", "");
                data.put("bomLevel", "1");
            }


        }

        //物料表单字段
        List<PurchaseMaterialHead> masterialList = purchaseMaterialHeadService.getMaterialHeadByNumbers(mastrialNumbers);
        // Keyed by material number. The merge function keeps the later entry when the query
        // returns the same number twice, instead of letting toMap throw IllegalStateException.
        Map<String, PurchaseMaterialHead> materialHeadMap = masterialList.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v2));

        List<PurchaseMaterialHead> parentMasterialList = purchaseMaterialHeadService.getMaterialHeadByNumbers(parentMastrialNumbers);
        Map<String, PurchaseMaterialHead> parentMaterialHeadMap = parentMasterialList.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v2));
        // Reflected once and reused for every row in the second pass.
        Field[] fields = ConvertUtils.getAllFields(PurchaseMaterialHead.class);

        // Second pass: failed rows are removed through the iterator, so they leave dataList while
        // their error stays recorded. A bad parent code ends the row before the material check, so
        // each row records at most one error.
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext();) {
            Map<String, Object> data = iterator.next();

            //处理父项编码
            String parentMaterialNumber = (String) data.get("parentMaterialNumber");
            if(CharSequenceUtil.isNotEmpty(parentMaterialNumber)) {
                PurchaseMaterialHead parentHead = parentMaterialHeadMap.get(parentMaterialNumber);
                if(null == parentHead) {
                    String msg = I18nUtil.translate("i18n_alert_BdSLAoxMK_59ea515f", "父项物料编码不存在");
                    errorAdd(excelImportDTO, msg, data);
                    iterator.remove();
                    continue;
                } else {
                    data.put("parentMaterialDesc", parentHead.getMaterialDesc());
                }
            }

            String materialNumber = (String) data.get("materialNumber");
            if(CharSequenceUtil.isNotEmpty(materialNumber)) {
                PurchaseMaterialHead head = materialHeadMap.get(materialNumber);
                if(null == head) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoxMK_cdf9d7c2", "物料编码不存在");
                    errorAdd(excelImportDTO, msg, data);
                    iterator.remove();
                } else {
                    data.put("materialId", head.getId());
                    data.put("materialDesc", head.getMaterialDesc());

                    // Copies only the MATER_STRING properties, and only into keys the row already
                    // has, so columns absent from the sheet are never added. For example, a row
                    // with materialSpec but no cateCode receives the material's spec and still has
                    // no cateCode key. materialDesc always qualifies because it was just put.
                    for(Field field : fields) {
                        if(data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
                            try {
                                field.setAccessible(true);
                                data.put(field.getName(), field.get(head));
                            } catch (IllegalAccessException e) {
                                log.error("反射获取值异常", e);
                            }
                        }
                    }
                }
            }

        }


        // Runs after both passes, so every collected error is reported against the original total;
        // the returned list holds only the rows that passed.
        errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);

        return dataList;
    }

    /**
     * The material properties the reflection loop may copy from the matched material head into a
     * row.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc",
            "materialSpec", "materialGroup", "materialGroupName", "cateCode", "cateName");
}
