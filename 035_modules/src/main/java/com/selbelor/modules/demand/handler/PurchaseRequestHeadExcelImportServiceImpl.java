/*
 * Turns spreadsheet rows into new purchase request heads and saves them in one batch. Each row map
 * is bound onto an entity and stamped with the current tenant, the first default purchase request
 * template, today's apply date and new status values, and its audit status is set from its audit
 * flag. Rows without a request number then get one from the numbering service, one code per blank
 * row, before the batch is saved.
 */
package com.selbelor.modules.demand.handler;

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
 * 终端需求申请单自定义Excel导入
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
        // Fails with an IllegalArgumentException before any row is read when no default template
        // exists, since every row takes its template fields from the first entry.
        Assert.notEmpty(templateList, I18nUtil.translate("","请先配置采购申请业务模板"));

        List<PurchaseRequestHead> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Round-trips the map through JSON so that keys named like entity fields fill those
            // fields.
            PurchaseRequestHead entity = JSON.parseObject(JSON.toJSONString(data), PurchaseRequestHead.class);
            // Overrides any account given in the sheet with the caller's tenant.
            entity.setElsAccount(TenantContext.getTenant());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            entity.setApplyDate(new Date());
            entity.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            if("0".equals(entity.getAudit())){
                entity.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }else if("1".equals(entity.getAudit())){
                if(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(entity.getAuditStatus())){
                    entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                }
            }
            entityList.add(entity);
        }
        // Reached only with an empty dataList, so neither the numbering call nor the save is made.
        if(CollUtil.isEmpty(entityList)){
            return;
        }
        //取第一个实体
        PurchaseRequestHead head = entityList.get(0);
        //获取需要生成的采购申请单单号数量，如果Excel中有编号的则无需生成单号
        long size = entityList.stream().map(PurchaseRequestHead::getRequestNumber).filter(number-> CharSequenceUtil.isEmpty(number)).count();
        //调用接口获取单号
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPurchaseRequestNumber", head, (int) size);
        // Codes are handed out in row order to blank numbers only; with three rows where the
        // second already has a number, size is 2 and rows one and three get the first and second
        // code.
        int codeIndex = 0;
        for (PurchaseRequestHead e : entityList) {
            if(CharSequenceUtil.isEmpty(e.getRequestNumber())){
                e.setRequestNumber(nextCodes.get(codeIndex++));
            }
        }
        purchaseRequestHeadService.saveBatch(entityList);
    }

}
