/*
 * Imports spreadsheet rows as new purchase performance template heads. importExcel turns each row
 * map into an entity and stamps it with the current tenant and the first default template of type
 * performanceTemplate. It then sets audit and effective status from the row's flags. It assigns
 * numbers from one batch code request, fills organization names from one lookup, and saves every
 * entity in one batch. Finally it passes the import to the inherited error handling and returns
 * the input rows unchanged.
 */
package com.selbelor.modules.performance.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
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
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.enumerate.PerformanceCreateTypeEnum;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateEffectiveStatusEnum;
import com.selbelor.modules.performance.rpc.service.InvokeMainRpcService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * @Description: 绩效模板导入
 */
@RpcService("purchasePerformanceTemplateRpcImportImpl")
public class PurchasePerformanceTemplateImportServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Persists the built entities through saveBatch.
     */
    @Autowired
    private PurchasePerformanceTemplateHeadService purchasePerformanceTemplateHeadService;
    
    /**
     * Resolves organization names for the type and code pairs the rows reference.
     */
    @Autowired
    private InvokeMainRpcService invokeMainRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count, so an import of 5 rows with no total
        // reports 5 to the error handling.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        //获取默认的业务模板
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("performanceTemplate");
        // Fails with an IllegalArgumentException before any row is touched if no default template
        // exists; when several exist, only the first is used.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERtXIrESIr_e116aff4", "请先配置绩效模板业务模板"));
        //解析map获取数据
        List<PurchasePerformanceTemplateHead> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Round-tripping the row map through JSON binds its keys to the entity's fields by
            // name.
            PurchasePerformanceTemplateHead head = JSON.parseObject(JSON.toJSONString(data), PurchasePerformanceTemplateHead.class);
            head.setElsAccount(TenantContext.getTenant());
            head.setTemplateName(templateList.get(0).getTemplateName());
            head.setTemplateNumber(templateList.get(0).getTemplateNumber());
            head.setTemplateVersion(Integer.toString(templateList.get(0).getTemplateVersion()));
            head.setTemplateAccount(templateList.get(0).getElsAccount());
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            head.setCreationMethod(PerformanceCreateTypeEnum.MANUAL.getValue());
            // Any value other than "1", including null, becomes "0", so both result flags always
            // hold "1" or "0".
            head.setResultRequiredSend("1".equals(head.getResultRequiredSend()) ? "1" : "0");
            head.setResultRequiredAudit("1".equals(head.getResultRequiredAudit()) ? "1" : "0");
            // The id is cleared so that saveBatch writes a new record and never reuses an id
            // carried in the sheet.
            head.setId(null);
            //不需要审核则审核状态是免审
            if ("0".equals(head.getTemplateRequiredAudit())) {
                // In the no-audit branch, a row already marked IN_EFFECTIVE, or with a missing or
                // non-past effective date, ends up UN_EFFECTIVE.
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                //是否生效
                if (null != head.getEffectiveDate() && head.getEffectiveDate().before(DateUtil.date())
                        && !PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                    head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.EFFECTIVE.getValue());
                } else {
                    head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
                }
            } else {//需要审核则为新建, 作废的模板导入保留作废状态
                // Every value other than "0", including null, is treated as requiring audit and
                // normalized to "1".
                head.setTemplateRequiredAudit("1");
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                if (!PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                    head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
                }
            }
            entityList.add(head);
        }

        // An empty sheet returns at once, with no codes requested, nothing saved and no error
        // handling run.
        if (CollUtil.isEmpty(entityList)) {
            return dataList;
        }
        //获取绩效模板编号
        PurchasePerformanceTemplateHead head = entityList.get(0);
        long size = entityList.size();
        // One call fetches exactly one code per entity, using the first entity as context; codes
        // are then handed out in list order.
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("assessTemplateNumber", head, (int) size);
        int codeIndex = 0;
        for (PurchasePerformanceTemplateHead e : entityList) {
            e.setPerformanceTemplateNumber(nextCodes.get(codeIndex++));
        }
        //查询组织名称
        List<String> orgList = entityList.stream().filter(x -> StrUtil.isNotBlank(x.getOrgType()) && StrUtil.isNotBlank(x.getOrgCode())).map(x -> x.getOrgType()+"_"+x.getOrgCode()).distinct().collect(Collectors.toList());
        if (CollUtil.isNotEmpty(orgList)){
            List<PurchaseOrganizationInfoDTO> dtoList = invokeMainRpcService.listOrganizationInfoByTypeAndCode(orgList);
            // Keys the lookup by the returned category code and code, matching the row key format;
            // on duplicate keys the first entry wins.
            Map<String, PurchaseOrganizationInfoDTO> orgMap = dtoList.stream().collect(Collectors.toMap(x -> x.getOrgCategoryCode()+"_"+x.getOrgCode(), Function.identity(), (v1, v2) -> v1));
            for (PurchasePerformanceTemplateHead head1 : entityList) {
                // This cleanup only runs when at least one row had a complete pair; otherwise rows
                // keep their org fields as imported.
                if (StrUtil.isBlank(head1.getOrgType())){
                    head1.setOrgCode(null);
                    head1.setOrgName(null);
                }
                if (StrUtil.isNotBlank(head1.getOrgType()) && StrUtil.isNotBlank(head1.getOrgCode())){
                    PurchaseOrganizationInfoDTO dto = orgMap.get(head1.getOrgType() + "_" + head1.getOrgCode());
                    if (null != dto){
                        head1.setOrgName(dto.getOrgName());
                    }else {
                        head1.setOrgCode(null);
                        head1.setOrgName(null);
                    }
                }
            }
        }
        //批量保存对象
        purchasePerformanceTemplateHeadService.saveBatch(entityList);
        //存在错误数据需要生成错误报告和添加导入任务数据
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        return dataList;
    }
}
