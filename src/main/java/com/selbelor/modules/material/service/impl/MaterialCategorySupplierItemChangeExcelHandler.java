/*
 * Handles template-driven Excel import and export for the items of a supplier-category change.
 * getTemplate loads the head's template configuration and stores it, with the head id, in instance
 * fields; importExcel then relies on both, so getTemplate must run first. As a Spring singleton,
 * the handler shares those fields across all callers. importExcel clears columns the template does
 * not let the purchaser edit or see, converts rows to items, rejects duplicates by supplier and
 * company, and saves them.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHeadChange;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;
import com.selbelor.modules.material.service.MaterialCategorySupplierHeadChangeService;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemChangeService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialCategorySupplierItemChangeExcelHandler")
public class MaterialCategorySupplierItemChangeExcelHandler implements ExcelItemByConfigRpcService {

    @Autowired
    private MaterialCategorySupplierHeadChangeService materialCategorySupplierHeadChangeService;
    @Autowired
    private MaterialCategorySupplierItemChangeService materialCategorySupplierItemChangeService;

    @Resource
    private TemplateRpcService templateHeadService;

    /**
     * Set by getTemplate and read by importExcel; null until getTemplate has run.
     */
    private List<TemplateConfigItemDTO> templateConfigItemDTOList;
    /**
     * Head id from the last getTemplate call; every imported item is linked to it.
     */
    private String headId;

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        List<MaterialCategorySupplierItemChange> entityList = new ArrayList<>();
        // Columns kept on import are those whose template entry has purchaseEdit or purchaseShow
        // equal to "1".
        List<String> editColumn = templateConfigItemDTOList.stream().filter(item -> "1".equals(item.getPurchaseEdit()) || "1".equals(item.getPurchaseShow())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());

        for (Map<String, Object> data : dataList) {
            for (String field : data.keySet()) {
                if (!editColumn.contains(field)) {
                    // Only values are replaced here, not keys, so the row keeps every field but
                    // loses the values of columns not in editColumn.
                    data.put(field, null);
                }
            }

            // The row map is turned into JSON and bound to the entity, so only keys matching
            // entity properties carry over.
            MaterialCategorySupplierItemChange materialCategorySupplierItemChange = JSONObject.toJavaObject((JSON) JSONObject.toJSON(data), MaterialCategorySupplierItemChange.class);
            materialCategorySupplierItemChange.setHeadId(headId);
            entityList.add(materialCategorySupplierItemChange);
        }

        // An empty sheet skips both the check and the save.
        if (CollUtil.isNotEmpty(entityList)) {
            check(entityList);
            materialCategorySupplierItemChangeService.saveBatch(entityList);
        }
        // Returns the same row maps, including the values nulled above.
        return dataList;
    }

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        // This local headId shadows the field until it is stored below.
        String headId = excelByConfigDTO.getHeadId();
        MaterialCategorySupplierHeadChange dbHead = materialCategorySupplierHeadChangeService.getById(headId);
        // The template owner account falls back to the head's elsAccount when templateAccount is
        // blank.
        String account = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
        String templateVersion = String.valueOf(dbHead.getTemplateVersion());
        TemplateHeadDTO config = templateHeadService.getConfig(account, dbHead.getTemplateNumber(), templateVersion);

        templateConfigItemDTOList = config.getTemplateConfigItemList();

        this.headId = headId;
        return config;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Export ignores the template and returns every item of the head.
        List<MaterialCategorySupplierItemChange> itemList = this.materialCategorySupplierItemChangeService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    private void check(List<MaterialCategorySupplierItemChange> entityList) {
        // Rows are grouped by "toElsAccount_company". For example, two rows with supplier A and
        // company C1 both map to "A_C1", that group has size 2, and the import fails. A null part
        // becomes the text "null" in the key.
        Map<String, List<MaterialCategorySupplierItemChange>> map = entityList.stream().collect(Collectors.groupingBy(e -> e.getToElsAccount() + "_" + e.getCompany()));
        map.values().forEach(e -> {
            if (CollUtil.size(e) > 1) {
                throw new ELSBootException("导入的数据中，供应商+公司存在重复");
            }
        });

        List<String> collect = entityList.stream().map(e -> e.getToElsAccount() + "_" + e.getCompany()).collect(Collectors.toList());
        QueryWrapper<MaterialCategorySupplierItemChange> queryWrapper = new QueryWrapper<>();
        // The database builds the same "toElsAccount_company" string for stored rows, so keys
        // match in the same format as above.
        queryWrapper.in("CONCAT(to_els_account, '_', company)", collect);
        // The first item's headId stands for all of them, since importExcel sets the same headId
        // on every item.
        queryWrapper.eq("head_id", entityList.get(0).getHeadId());
        int count = materialCategorySupplierItemChangeService.count(queryWrapper);

        if (count > 0) {
            throw new ELSBootException("导入的数据与已经存在的数据，供应商+公司存在重复");
        }

    }
}
