/*
 * Validates spreadsheet rows as GpSystemControl entities and saves the rows that pass in one
 * batch. importExcel walks the DTO's data list with an iterator. A row is reported through
 * errorAdd and removed from that list if it fails conversion, has an empty required field, repeats
 * a casno (in the file or in storage) or finds no default template. Each surviving row gets the
 * current tenant and the first default template's fields, then waits for a single saveBatch call.
 * errorHandle from the parent class runs last with the total count, and the pruned list is
 * returned.
 */
package com.selbelor.modules.mcd.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.mcd.entity.GpSystemControl;
import com.selbelor.modules.mcd.service.GpSystemControlService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Uses transferEntity, errorAdd and errorHandle from ErrorExcelHandlerService, and serves imports
 * through ExcelImportRpcService.
 */
@Slf4j
@Service("roHsControlImportImpl")
public class RoHsControlImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private GpSystemControlService gpSystemControlService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Returns the list object it was given, with each rejected row removed. Checks run in a fixed
     * order and the first failure wins: a row with an empty casno and an empty casName reports
     * only the casno message.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count, read before any row is removed. For
        // example, 0 with 12 rows gives 12, and a reported 15 stays 15.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Holds the casno of each accepted row. It drives the in-file duplicate check and shows
        // whether anything is left to save.
        List<String> casCode = new ArrayList<>();
        List<GpSystemControl> gpSystemControls = Lists.newArrayList();
        Iterator<Map<String, Object>> iterator = dataList.iterator();

        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            GpSystemControl entity = (GpSystemControl) transferEntity(data, GpSystemControl.class, excelImportDTO);
            if (ObjectUtil.isEmpty(entity)) {
                String msg = I18nUtil.translate("i18n_field_WFsSKm_d46d1308", "数据转换失败");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            String casno = entity.getCasno();
            if (CharSequenceUtil.isEmpty(casno)){
                String msg = I18nUtil.translate("i18n_field_EYSRAoxOLV_c62631ea", "化学物质编码不能为空");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // casCode only receives a casno after a row passes every check. So a later row can
            // reuse the casno of a row that was rejected for another reason, and still be
            // accepted.
            if (casCode.contains(casno)){
                String msg = I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // The stored-data lookup cannot see earlier rows of this file, because nothing is
            // saved until after the loop. The casCode check above covers those rows, and both
            // cases share one message.
            GpSystemControl gpSystemControl = gpSystemControlService.selectOneByCasno(casno);
            if (ObjectUtil.isNotEmpty(gpSystemControl)){
                String msg = I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            String casName = entity.getCasName();
            if (CharSequenceUtil.isEmpty(casName)){
                String msg = I18nUtil.translate("i18n_field_EYSRRLxOLV_71a751c2", "化学物质名称不能为空");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            String casClassCode = entity.getCasClassCode();
            if (CharSequenceUtil.isEmpty(casClassCode)){
                String msg = I18nUtil.translate("i18n_field_EYSRzAAoxOLV_bf55719f", "化学物质分类编码不能为空");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            String casClassName = entity.getCasClassName();
            if (CharSequenceUtil.isEmpty(casClassName)){
                String msg = I18nUtil.translate("i18n_field_EYSRzARLxOLV_6ad69177", "化学物质分类名称不能为空");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            BigDecimal threshold = entity.getThreshold();
            // Only a null threshold is treated as empty, so a zero threshold is accepted.
            if (ObjectUtil.isEmpty(threshold)){
                String msg = I18nUtil.translate("i18n_field_RVURxOLV_a4e9ecea", "管控阈值不能为空");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            //校验模板信息
            entity.setElsAccount(TenantContext.getTenant());
            // The default templates for type key gpSystemControl are fetched again for each row
            // that reaches this point. If none are configured, every such row is rejected with the
            // same message.
            List<TemplateHeadDTO> templateHeadDTOS = invokeBaseRpcService.getDefaultTemplateByType("gpSystemControl");
            if (CollUtil.isEmpty(templateHeadDTOS)) {
                String msg = I18nUtil.translate("i18n_field_VERUEtCLIr_12c70ebc", "请配置平台级默认模板");
                this.errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            casCode.add(casno);
            // Only the first returned template is copied onto the entity.
            entity.setTemplateAccount(templateHeadDTOS.get(0).getElsAccount());
            entity.setTemplateName(templateHeadDTOS.get(0).getTemplateName());
            entity.setTemplateVersion(templateHeadDTOS.get(0).getTemplateVersion());
            entity.setTemplateNumber(templateHeadDTOS.get(0).getTemplateNumber());
            gpSystemControls.add(entity);
        }
        // casCode and gpSystemControls grow together, so an empty casCode means no row passed. In
        // that case saveBatch is skipped, but errorHandle still reports the rejected rows.
        if (CollUtil.isEmpty(casCode)) {
            errorHandle(true,excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        // The accepted entities are distinct by casno, and none matched a stored record when
        // checked.
        gpSystemControlService.saveBatch(gpSystemControls);
        errorHandle(true,excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
