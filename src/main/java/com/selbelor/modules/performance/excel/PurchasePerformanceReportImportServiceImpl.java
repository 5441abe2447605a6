/*
 * Imports performance report heads from Excel rows. Each row map becomes an entity stamped with
 * the current tenant, the first default "performanceReport" business template and starting
 * statuses, and then gets a report number from a code rule. Organization, supplier and
 * performance-template values from the sheet are checked against lookups. Matched rows take the
 * looked-up values, and unmatched ones are cleared. A matched template also sets the audit and
 * send flags. All rows are saved in one batch, errorHandle runs, and the original row maps are
 * returned.
 */
package com.selbelor.modules.performance.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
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
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.enumerate.PerformanceCreateTypeEnum;
import com.selbelor.modules.performance.enumerate.PerformanceReportSendStatusEnum;
import com.selbelor.modules.performance.enumerate.PerformanceReportStatusEnum;
import com.selbelor.modules.performance.rpc.service.InvokeMainRpcService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * 类名：PurchasePerformanceReportImportServiceImpl
 */
@RpcService("purchasePerformanceReportImportCallBackServiceImpl")
public class PurchasePerformanceReportImportServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    @Autowired
    private PurchasePerformanceTemplateHeadService purchasePerformanceTemplateHeadService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private InvokeMainRpcService invokeMainRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // Uses the DTO's count unless it is 0, and then falls back to the rows received: a count
        // of 0 with 25 rows gives 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("performanceReport");
        // Aborts the import with an IllegalArgumentException carrying the translated message when
        // no default template exists, before any row is parsed.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERtXsBESIr_eb54ee59", "请先配置绩效报表业务模板"));
        List<PurchasePerformanceReportHead> entityList = new ArrayList<>();
        PurchasePerformanceReportHead entity;
        for (Map<String, Object> data : dataList) {
            // Round-trips the row map through JSON so keys matching entity properties fill the
            // entity; there is one entity per row, so entityList keeps dataList's order and size.
            entity = JSON.parseObject(JSON.toJSONString(data), PurchasePerformanceReportHead.class);
            entity.setElsAccount(TenantContext.getTenant());
            // Only the first default template is used, and it is used for every row.
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateVersion(Integer.toString(templateList.get(0).getTemplateVersion()));
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // 发布状态
            entity.setSendStatus(PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue());
            // 审核 状态
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            // 报表状态
            entity.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
            // 创建方式
            entity.setCreationMethod(PerformanceCreateTypeEnum.MANUAL.getValue());
            // 是否审核
            entity.setRequiredAudit("1");
            // Clears the id and time range so neither is taken from the sheet.
            entity.setId(null);
            entity.setAssessmentTimeRange(null);
            entityList.add(entity);
        }
        // True only when dataList is empty; then no codes are fetched, nothing is saved and
        // errorHandle is not called.
        if(CollUtil.isEmpty(entityList)){
            return dataList;
        }
        PurchasePerformanceReportHead head = entityList.get(0);
        long size = entityList.size();
        // Requests one code per row in a single call, with the first row as context for the rule.
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("srmPerformanceReportNumber", head, (int)size);
        int codeIndex=0;
        // 补充数据(业务编码)
        for (PurchasePerformanceReportHead e : entityList) {
            // Assigns codes in list order; this needs at least as many codes as rows, otherwise
            // get throws IndexOutOfBoundsException.
            e.setReportNumber(nextCodes.get(codeIndex++));
        }

        // 补充数据(组织 供应商 模板)
        List<String> templateNumberList = entityList.stream().map(PurchasePerformanceReportHead::getPerformanceTemplateNumber)
                .filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());

        // Keys join type and code with an underscore, e.g. type "A" and code "100" give "A_100";
        // only rows with both values set are looked up, and duplicate keys are dropped.
        List<String> orgList = entityList.stream()
                .filter(x->StrUtil.isNotEmpty(x.getOrgType()) && StrUtil.isNotEmpty(x.getOrgCode()))
                .map(x -> x.getOrgType() + "_" + x.getOrgCode()).distinct().collect(Collectors.toList());
        List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = invokeMainRpcService.
                listOrganizationInfoByTypeAndCode(orgList);

        // Builds the lookup with the same key shape from the category code; when two DTOs share a
        // key, the later one wins.
        Map<String, PurchaseOrganizationInfoDTO> orgMap = purchaseOrganizationInfoDTOS.stream().collect(Collectors.toMap(x->x.getOrgCategoryCode()+"_"+x.getOrgCode(),Function.identity(),(v1,v2)->v2));
        for(PurchasePerformanceReportHead h : entityList){
            if(StrUtil.isNotEmpty(h.getOrgType()) && StrUtil.isNotEmpty(h.getOrgCode())){
                PurchaseOrganizationInfoDTO dto = orgMap.get(h.getOrgType()+"_"+h.getOrgCode());
                if(null != dto){
                    h.setOrgType(dto.getOrgCategoryCode());
                    h.setOrgCode(dto.getOrgCode());
                    h.setOrgName(dto.getOrgName());
                }else {
                    // An unmatched pair clears type, code and name, which leaves orgType empty so
                    // the template step can fill the organization later.
                    h.setOrgType(null);
                    h.setOrgCode(null);
                    h.setOrgName(null);
                }
            }else {
                // orgType is kept here when set, so such a row also skips the template's
                // organization fallback.
                h.setOrgCode(null);
                h.setOrgName(null);
            }
        }


        List<String> elsAccountList = entityList.stream().map(PurchasePerformanceReportHead::getToElsAccount)
                .filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        List<SupplierMasterData> masterList = supplierMasterDataService.listByElsAccount(elsAccountList);
        // When no supplier is found at all, this block is skipped and every row keeps the supplier
        // values parsed from the sheet.
        if(CollUtil.isNotEmpty(masterList)){
            Map<String, SupplierMasterData> masterMap = masterList.stream().collect(Collectors.toMap(SupplierMasterData::getElsAccount,Function.identity(),(v1,v2)->v2));
            for(PurchasePerformanceReportHead h : entityList){
                if(StrUtil.isNotEmpty(h.getToElsAccount()) && masterMap.containsKey(h.getToElsAccount())){
                    SupplierMasterData masterData = masterMap.get(h.getToElsAccount());
                    if(null != masterData){
                        h.setAccountGroup(masterData.getAccountGroup());
                        h.setSupplierCode(masterData.getSupplierCode());
                        h.setSupplierName(masterData.getSupplierName());
                    }else {
                        h.setAccountGroup(null);
                        h.setSupplierCode(null);
                        h.setSupplierName(null);
                        h.setToElsAccount(null);
                    }
                }else {
                    // Once any supplier is found, a row with an empty or unknown account loses its
                    // account and supplier fields.
                    h.setAccountGroup(null);
                    h.setSupplierCode(null);
                    h.setSupplierName(null);
                    h.setToElsAccount(null);
                }
            }
        }

        List<PurchasePerformanceTemplateHead> templateHeadList =
                purchasePerformanceTemplateHeadService.listTemplateByTemplateNumber(templateNumberList);
        // An empty result skips the block, so rows keep the template values from the sheet.
        if(CollUtil.isNotEmpty(templateHeadList)){
            // There is no merge function here, so two heads with the same template number make
            // toMap throw IllegalStateException.
            Map<String, PurchasePerformanceTemplateHead> templateMap = templateHeadList.stream().collect(Collectors.toMap(PurchasePerformanceTemplateHead::getPerformanceTemplateNumber, Function.identity()));
            for(PurchasePerformanceReportHead h : entityList){
                if(StrUtil.isNotEmpty(h.getPerformanceTemplateNumber()) && templateMap.containsKey(h.getPerformanceTemplateNumber())){
                     PurchasePerformanceTemplateHead templateHead =  templateMap.get(h.getPerformanceTemplateNumber());
                     if(null != templateHead){
                         h.setPerformanceTemplateName(templateHead.getPerformanceTemplateName());
                         h.setPerformanceTemplateNumber(templateHead.getPerformanceTemplateNumber());
                         h.setPerformanceTemplateId(templateHead.getId());

                         // The template's organization applies only when orgType is still empty
                         // after the organization step.
                         if(StrUtil.isEmpty(h.getOrgType())){
                             h.setOrgType(templateHead.getOrgType());
                             h.setOrgCode(templateHead.getOrgCode());
                             h.setOrgName(templateHead.getOrgName());
                         }

                         h.setAssessmentCycle(h.getAssessmentCycle());

                         //是否审核
                         h.setRequiredAudit(templateHead.getResultRequiredAudit());
                         //是否发布
                         h.setRequiredSend(templateHead.getResultRequiredSend());
                         // The template's flags replace the per-row defaults; with "0" the audit
                         // status changes from new to no-audit-required, and otherwise it stays
                         // new.
                         if("0".equals(h.getRequiredAudit())){
                             //设置状态为无需审核
                             h.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                         }
                     }else {
                         h.setPerformanceTemplateName(null);
                         h.setPerformanceTemplateNumber(null);
                         h.setPerformanceTemplateId(null);
                         h.setAssessmentCycle(null);
                     }

                }else {
                    // A missing or unknown template number clears the template fields and the
                    // assessment cycle.
                    h.setPerformanceTemplateName(null);
                    h.setPerformanceTemplateNumber(null);
                    h.setPerformanceTemplateId(null);
                    h.setAssessmentCycle(null);
                }
            }
        }

        // 保存
        purchasePerformanceReportHeadService.saveBatch(entityList);
        // Runs after the batch save, with the tenant and the total count worked out at the start.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
