/*
 * Imports material master rows from a spreadsheet against the tenant's first default "material"
 * template. Rows with a blank number, or with autoCreateCode "1", are exempt from number checks
 * and get numbers generated later. Every other row is checked first for a number repeated within
 * the file, which is removed from dataList, and then for a number already stored, which is
 * reported but kept. Surviving rows become entities with template, audit and freeze defaults.
 * Entities that still need a number draw one from a single getNextCodes call, and then the whole
 * list is saved in one batch.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

@RpcService("purchaseMaterialImportRpcServiceImpl")
public class PurchaseMaterialExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * The Assert checks throw IllegalArgumentException, which falls under the rollbackFor =
     * Exception.class setting of the transaction annotation.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        final List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        final int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("material");
        // Assert.notEmpty throws when the template list is null or empty, so the import stops
        // before any row is read.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERSLdWFESIrW_6a8566c6", "请先配置物料主数据业务模板。"));

        List<PurchaseMaterialHead> entityList = new ArrayList<>();

        // 先判断当前需要导入的数据自身编号是否相同
        List<String> materialList = new ArrayList<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();

        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String materialNumber = (String)data.get("materialNumber");
            String autoCreateCode = (String)data.get("autoCreateCode");
            // Rows with autoCreateCode "1" or a blank number skip the duplicate check, because any
            // number they carry is replaced by a generated one.
            if (CharSequenceUtil.isNotBlank(materialNumber) && !"1".equals(autoCreateCode)) {
                // 如果存在重复编号
                if (materialList.contains(materialNumber)) {
                    String msg = I18nUtil.translate("i18n_alert_uNWFsjVBjSLAy_f67be2d2", "导入数据中有重复的物料编号");
                    errorAdd(excelImportDTO, msg, data);
                    // 数据校验不通过，直接移除当前数据
                    iterator.remove();
                } else {
                    materialList.add(materialNumber);
                }
            }
        }

        // 支持空物料导入，系统数据中 查询编号前 先过滤
        List<String> existList = new ArrayList<>();
        // The lookup is skipped when no number needs checking, so no query runs with an empty IN
        // list.
        if (!materialList.isEmpty()) {
            LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
            wrapper.select(PurchaseMaterialHead::getMaterialNumber);
            wrapper.in(PurchaseMaterialHead::getMaterialNumber, materialList);
            existList = purchaseMaterialHeadService.list(wrapper).stream()
                    .map(PurchaseMaterialHead::getMaterialNumber)
                    .collect(Collectors.toList());
        }

        for (Map<String, Object> data : dataList) {
            String materialNumber = (String)data.get("materialNumber");
            String autoCreateCode = (String)data.get("autoCreateCode");
            // This uses the same exemption as the first pass, so only rows that keep their own
            // number are checked against stored data.
            if (CharSequenceUtil.isNotBlank(materialNumber) && !"1".equals(autoCreateCode) && existList.contains(materialNumber)) {
                String msg = I18nUtil.translate("i18n_alert_HesMKdejSLAy_bdd4e8c8", "系统中存在相同的物料编号");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // A null result from transferEntity skips the row, with no further handling in this
            // method.
            PurchaseMaterialHead entity = (PurchaseMaterialHead)transferEntity(data, PurchaseMaterialHead.class, excelImportDTO);
            if (null == entity) {
                continue;
            }
            //物料表模板赋值
            entity.setElsAccount(TenantContext.getTenant());
            // Every entity takes its template name, number, version and account from the first
            // default template.
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setBlocDel("0");
            // An empty needAudit defaults to "1". Only an explicit "0" gives the no-audit-required
            // status; any other value starts the record at the new audit status.
            entity.setNeedAudit(CharSequenceUtil.emptyToDefault(entity.getNeedAudit(), "1"));
            if ("0".equals(entity.getNeedAudit())) {
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            } else {
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            entity.setFreeze(CharSequenceUtil.emptyToDefault(entity.getFreeze(), "0"));
            entityList.add(entity);
        }
        if (entityList.isEmpty()) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        // The first entity is the one passed to getNextCodes, and it is used for the whole batch
        // request.
        PurchaseMaterialHead entity = entityList.get(0);
        // This counts entities needing a generated number. For example, with five entities where
        // two have blank numbers and one has autoCreateCode "1", size is 3 and three codes are
        // requested in one call.
        long size = entityList.stream()
                .filter(x -> StrUtil.isBlank(x.getMaterialNumber()) || "1".equals(x.getAutoCreateCode()))
                .count();
        if (size > 0) {
            List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                    .getNextCodes("srmMaterialNumber", entity, (int) size);
            Assert.notEmpty(nextCodes, I18nUtil.translate("i18n_alert_uNSLdWFAobLIH_3f155012", "导入物料主数据编码生成异常"));

            int codeIndex = 0;
            for (PurchaseMaterialHead e : entityList) {
                // This condition is the negation of the filter above, so exactly the counted
                // entities draw codes, one each in list order from index 0.
                if (!StrUtil.isBlank(e.getMaterialNumber()) && !"1".equals(e.getAutoCreateCode())) {
                    continue;
                }
                e.setMaterialNumber(nextCodes.get(codeIndex++));
            }
        }

        if (!entityList.isEmpty()) {
            purchaseMaterialHeadService.saveBatch(entityList);
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
