/*
 * Imports spreadsheet rows as new BOM heads for the current tenant. importExcel requires a default
 * "bom" template, loads material heads for the distinct material numbers in the rows, and loads
 * all of the tenant's BOM heads keyed by material number, factory and version. Each row is
 * converted, rejected if its key is already taken in the database or earlier in the same file,
 * filled from material and template data, and queued. The queued heads then get BOM numbers from a
 * single getNextCodes call before one batch save, and errorHandle reports on both exits.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.enumerate.PurchaseBomStatus;
import com.selbelor.modules.material.mapper.PurchaseBomHeadMapper;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

@RpcService("purchaseBomImportRpcServiceImpl")
public class PurchaseBomExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;

    @Resource
    private PurchaseBomHeadMapper purchaseBomHeadMapper;

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the number of rows.
        int totalCount = (0 == excelImportDTO.getTotalCount()) ? dataList.size() : excelImportDTO.getTotalCount();
        TemplateRpcService service = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        List<TemplateHeadDTO> templateList = service.getDefaultTemplateByType("bom");
        // With no default BOM template, Spring's Assert throws IllegalArgumentException with the
        // translated message before any row is read.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWWWBtESIrW_b04008e2", "请先配置BOM表单业务模板。"));
        List<PurchaseBomHead> entityList = new ArrayList<>();

        // Only distinct, non-empty material numbers are collected; the contains check keeps a
        // number from being queried twice.
        List<String> code = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            String materialNumber = (String) data.get("materialNumber");
            if (CharSequenceUtil.isNotEmpty(materialNumber)
                    && !code.contains(materialNumber)) {
                code.add(materialNumber);
            }
        }

        Map<String, PurchaseMaterialHead> collectMaterialMap = new HashMap<>();
        // With no material numbers at all, the query is skipped and the map stays empty.
        if (CollUtil.isNotEmpty(code)) {
            LambdaQueryWrapper<PurchaseMaterialHead> wrapper = Wrappers.lambdaQuery();
            // Only the listed columns are loaded, and just id and materialDesc are copied onto the
            // BOM below.
            wrapper.select(PurchaseMaterialHead::getMaterialNumber, PurchaseMaterialHead::getMaterialName, PurchaseMaterialHead::getMaterialDesc,
                    PurchaseMaterialHead::getMaterialGroup, PurchaseMaterialHead::getId, PurchaseMaterialHead::getBaseUnit);
            wrapper.in(PurchaseMaterialHead::getMaterialNumber, code);
            List<PurchaseMaterialHead> headList = purchaseMaterialHeadService.list(wrapper);
            collectMaterialMap = headList.stream()
                    .collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        }

        List<PurchaseBomHead> headList =
                purchaseBomHeadMapper.selectList(new LambdaQueryWrapper<PurchaseBomHead>().eq(PurchaseBomHead::getElsAccount, TenantContext.getTenant()));
        // Existing heads map material_factory_version to their id, and the first one wins on
        // duplicates; for example material "M1", factory "F1" and version "1" give "M1_F1_1".
        Map<String, String> headMap = headList.parallelStream()
                .collect(Collectors.toMap(p -> p.getMaterialNumber() + "_" + p.getFactory() + "_" + p.getVersion(), PurchaseBomHead::getId, (k1, k2) -> k1));
        for (Map<String, Object> data : dataList) {
            // Map--->DTO
            PurchaseBomHead entity = transferEntity(data, PurchaseBomHead.class, excelImportDTO);
            // A row that transferEntity cannot turn into an entity is skipped with no further
            // handling here.
            if (null == entity) {
                continue;
            }
            String key = entity.getMaterialNumber() + "_" + entity.getFactory() + "_" + entity.getVersion();
            if (headMap.containsKey(key)) {
                // The error message ends with the clashing key so the user can find the duplicate.
                String msg = I18nUtil.translate("i18n_alert_HesIMKWF_ebad7f7", "系统中已存在数据") + key;
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // A material number missing from the material master does not reject the row; the BOM
            // is saved without materialId or materialDesc.
            if (collectMaterialMap.containsKey(entity.getMaterialNumber())) {
                PurchaseMaterialHead head = collectMaterialMap.get(entity.getMaterialNumber());
                entity.setMaterialId(head.getId());
                entity.setMaterialDesc(head.getMaterialDesc());
            }
            entity.setElsAccount(TenantContext.getTenant());
            entity.setBomStatus(PurchaseBomStatus.NEW.getValue());
            // Only the first default template is used, and all four template fields come from it.
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entityList.add(entity);
            // Recording the key makes a later row in the same file with the same material, factory
            // and version fail as already existing.
            headMap.put(key, entity.getId());
        }
        if (CollUtil.isEmpty(entityList)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        int size = entityList.size();
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // One number is requested per queued entity and assigned in list order, so nextCodes must
        // hold at least size entries.
        List<String> nextCodes = baseRpcService.getNextCodes("bomNumber", entityList.get(0), size);
        int codeIndex = 0;
        for (PurchaseBomHead e : entityList) {
            e.setBomNumber(nextCodes.get(codeIndex++));
        }
        if (!entityList.isEmpty()) {
            purchaseBomHeadService.saveBatch(entityList);
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
