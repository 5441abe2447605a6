/*
 * Imports purchase request heads from parsed Excel rows. Each row map becomes a head entity
 * stamped with the current tenant, the first default purchase request template, the current date
 * and new status values. Request numbers are then drawn from the number service for rows that came
 * without one. All heads are saved in one batch. The template check runs before any row is read,
 * so an empty import still fails when no template exists.
 */
package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 采购申请，Excel导入实现类
 */
@Service("purchaseRequestHeadExcelImportServiceImpl")
public class PurchaseRequestHeadExcelImportServiceImpl implements ExcelImportRpcService {

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    PurchaseRequestHeadService purchaseRequestHeadService;

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("purchaseRequest");
        // Fails with a translated message when no default template is configured. Only the first
        // template returned is applied to every row.
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置采购申请业务模板"));

        List<PurchaseRequestHead> entityList = new ArrayList<>();
        // 数据处理
        for (Map<String, Object> data : dataList) {
            // Round-trips the row through JSON so its keys bind to the entity's properties by
            // name.
            PurchaseRequestHead entity = JSON.parseObject(JSON.toJSONString(data), PurchaseRequestHead.class);
            //这部分数据需要人为填充
            entity.setElsAccount(TenantContext.getTenant());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setApplyDate(new Date());
            entity.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            // A row whose audit flag is "0" skips approval. Any other value keeps the AUDIT_NEW
            // status set just above.
            if ("0".equals(entity.getAudit())) {
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            } else if ("1".equals(entity.getAudit()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(entity.getAuditStatus())) {
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            entityList.add(entity);
        }
        // Reached only when dataList is empty. Returning here avoids asking for codes and saving
        // an empty batch.
        if (CollUtil.isEmpty(entityList)) {
            return;
        }
        // 获取单号
        PurchaseRequestHead head = entityList.get(0);
        // Counts only rows with a null or empty number, so numbers supplied in the sheet are kept.
        // For example, three rows with one given number ask for two codes.
        long size = entityList.stream().map(PurchaseRequestHead::getRequestNumber).filter(CharSequenceUtil::isEmpty).count();
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPurchaseRequestNumber", head, (int) size);
        int codeIndex = 0;
        // Codes are handed out in list order. With codes [A, B] and blank numbers on rows 1 and 3,
        // row 1 gets A and row 3 gets B.
        for (PurchaseRequestHead e : entityList) {
            if (CharSequenceUtil.isEmpty(e.getRequestNumber())) {
                e.setRequestNumber(nextCodes.get(codeIndex++));
            }
        }
        purchaseRequestHeadService.saveBatch(entityList);
    }
}
