/*
 * Imports purchase request heads from parsed Excel rows into the current tenant. Rows are screened
 * in two passes. First, any later row that repeats a request number already seen in the file is
 * reported and removed from the DTO's data list. Second, rows whose number already exists in the
 * database are reported and skipped, and the rest are converted and stamped with the first default
 * purchaseRequest template, new request and audit states, and the current time as apply date.
 * Heads without a number get one from the code generator before a single batch save, after which
 * errorHandle is called with the total row count.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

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
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("purchaseRequestHeadExcelImportServiceImpl")
public class PurchaseRequestHeadExcelImportServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    PurchaseRequestHeadService purchaseRequestHeadService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A DTO total of 0 falls back to the row count: a total of 0 with 5 rows gives 5.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // The first returned default template supplies the template fields of every imported head;
        // an empty result aborts through Assert.
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("purchaseRequest");
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERnRUVESIr_166c6821", "请先配置采购申请业务模板"));
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNjWFdjdxOOLV_324a56d6", "导入的数据所有项不能都为空"));

        List<String> requestNumberList = new ArrayList<>();
        this.getErrorTitle();
        // An explicit iterator lets duplicate rows be removed from dataList while looping;
        // removing inside a for-each loop would throw ConcurrentModificationException.
        Iterator<Map<String, Object>> changeDataList = dataList.iterator();
        while (changeDataList.hasNext()) {
            Map<String, Object> data = changeDataList.next();
            String requestNumber = (String) data.get("requestNumber");
            // Blank request numbers are never treated as duplicates; they are numbered later.
            // Example: numbers R1, R2, R1 keep the first two rows, then report and remove the
            // third.
            if (StrUtil.isNotBlank(requestNumber)) {
                if (requestNumberList.contains(requestNumber)) {
                    String msg = I18nUtil.translate("i18n_alert_nRUVyWWWWWWMKVBWFWxquN_731fa99e", "采购申请号[${0}]存在重复数据，不可导入", new String[]{requestNumber});
                    this.errorAdd(excelImportDTO, msg, data);
                    changeDataList.remove();
                    continue;
                } else {
                    requestNumberList.add((String) data.get("requestNumber"));
                }
            }
        }
        List<String> purchaseRequestHeadList = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(requestNumberList)) {
            // One query for all collected numbers, selecting only the request number column, gives
            // the numbers already stored.
            purchaseRequestHeadList = purchaseRequestHeadService.lambdaQuery()
                    .select(PurchaseRequestHead::getRequestNumber)
                    .in(PurchaseRequestHead::getRequestNumber, requestNumberList).list().stream()
                    .map(PurchaseRequestHead::getRequestNumber).collect(Collectors.toList());
        }

        List<PurchaseRequestHead> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            String requestNumber = (String) data.get("requestNumber");
            // Such rows are reported but left in dataList.
            if (CharSequenceUtil.isNotBlank(requestNumber) && purchaseRequestHeadList.contains(requestNumber)) {
                String msg = I18nUtil.translate("i18n_alert_nRUVyWWWWWWIKHeMKWxqVBuN_3af2e9e2", "采购申请号[${0}]已在系统存在，不可重复导入", new String[]{requestNumber});
                this.errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // A null result from transferEntity skips the row without adding an error here.
            PurchaseRequestHead entity = (PurchaseRequestHead) transferEntity(data, PurchaseRequestHead.class, excelImportDTO);
            if (null == entity) continue;
            entity.setElsAccount(TenantContext.getTenant());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // The template version is stored in its string form.
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            entity.setApplyDate(new Date());
            // Every imported head starts as a new request awaiting audit.
            entity.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            // An audited value of "0" switches the head to no audit required; any other value
            // leaves AUDIT_NEW in place.
            if ("0".equals(entity.getAudited())) {
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            } else if ("1".equals(entity.getAudited()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(entity.getAuditStatus())) {
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            entityList.add(entity);

        }
        // When no row was accepted, nothing is saved, but errorHandle is still called with the
        // same arguments as after a save.
        if (CollUtil.isEmpty(entityList)) {
            this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        PurchaseRequestHead head = entityList.get(0);
        // Counts heads with an empty request number, so exactly that many codes are requested; the
        // first head is passed to the generator as context. Example: 4 heads, 2 of them without
        // numbers, request 2 codes.
        long size = entityList.stream().map(PurchaseRequestHead::getRequestNumber).filter(CharSequenceUtil::isEmpty).count();
        List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .getNextCodes("srmPurchaseRequestNumber", head, (int) size);

        // Codes are handed out in list order, so the first head without a number gets
        // nextCodes[0], the next gets nextCodes[1].
        int codeIndex = 0;
        for (PurchaseRequestHead e : entityList) {
            if (CharSequenceUtil.isEmpty(e.getRequestNumber())) {
                e.setRequestNumber(nextCodes.get(codeIndex++));
            }
        }
        // All accepted heads are inserted in one saveBatch call, after numbering.
        purchaseRequestHeadService.saveBatch(entityList);

        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
