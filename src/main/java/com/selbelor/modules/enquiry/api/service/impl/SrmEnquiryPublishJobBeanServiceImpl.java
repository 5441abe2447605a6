/*
 * Scheduled job that copies a purchase enquiry, with its items, supplier list and attachment
 * demands, into a new enquiry, and counts how many copies the source has produced. The JSON
 * parameter supplies the source id and an optional tenant id. Items come from the item table while
 * the source is NEW, and otherwise from a stored initial-table JSON snapshot. When the copy count
 * reaches the enquiry's configured number of runs, the job deletes its own schedule instead of
 * copying. The tenant context is set before any lookup and cleared after the counter update.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc : 每日复制询价定时任务
 */
@Service("srmEnquiryPublishServiceImpl")
public class SrmEnquiryPublishJobBeanServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(SrmEnquiryPublishJobBeanServiceImpl.class);
    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private EnquirySupplierListService enquirySupplierListService;
    /**
     * Matches the bean name; joined with the enquiry number and account as prefix_number_account
     * to build the key of this enquiry's scheduled job.
     */
    private static final String ENQUIRY_PUBLISH_JOB = "srmEnquiryPublishServiceImpl";

    @Override
    public void execute(String parameter) {
        log.info(" 每日复制 SrmEnquiryPublishJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // A missing parameter or id only logs and returns, before any tenant is set or data is
        // read.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        if (StrUtil.isEmpty(id)) {
            log.error("parameter must contain id.");
            return;
        }

        String tenantId = paramObj.getString("tenantId");
        if(StrUtil.isBlank(tenantId)){
            tenantId = "100000";
        }
        // Set before the lookups below because they run under this tenant; a blank or absent
        // tenantId falls back to the fixed default above.
        TenantContext.setTenant(tenantId);
        PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(id);
        // Assert.isTrue throws IllegalArgumentException with the translated message, so a
        // publish-failed enquiry stops the run before anything is copied.
        Assert.isTrue(!EnquiryStatusEnum.PUBLISH_FAILED.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n__hxKmjtFxqIBR_b1883f75","发布失败的单据不可以复制"));
        List<PurchaseEnquiryItem> dbItemList;
        if (EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            dbItemList = purchaseEnquiryItemService.selectByMainId(id);
        } else {
            // 明细从初始化信息里边获取
            ElsInitialTableDTO itemInitInfo = invokeBaseRpcService.selectElsInitialTableOne(id);
            // The snapshot's business JSON is parsed straight into PurchaseEnquiryItem objects, so
            // its field names must match that entity.
            dbItemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        }

        // 供应商明细
        List<EnquirySupplierList> dbSupplierList = enquirySupplierListService.selectByMainId(id);

        // 附件需求
        List<PurchaseAttachmentDemandDTO> attachmentDemandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);

        // These audit statuses are set only on the in-memory head handed to copy: a "1" flag
        // yields audit-new, any other value yields no-audit-required.
        dbHead.setAuditStatus("1".equals(dbHead.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        dbHead.setResultAuditStatus("1".equals(dbHead.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        if (null != dbHead.getRegularCount()) {
            // 当前复制次数已达到询价单最大周期次数,结束此次询价
            if(dbHead.getRegularCount() >= dbHead.getRegularTimes()){
                String jobKey = ENQUIRY_PUBLISH_JOB + "_" + dbHead.getEnquiryNumber() + "_" + dbHead.getElsAccount();
                EnquiryJobUtil.deleteJob(jobKey);
                return;
            }
            int count = dbHead.getRegularCount() + 1;
            // 复制
            purchaseEnquiryHeadService.copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList);
            // 修改
            PurchaseEnquiryHead dbHeadUpd = purchaseEnquiryHeadService.getById(id);
            dbHeadUpd.setId(id);
            dbHeadUpd.setRegularCount(count);
            purchaseEnquiryHeadService.updateById(dbHeadUpd);
        } else {
            // 复制
            purchaseEnquiryHeadService.copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList);
            // 修改
            PurchaseEnquiryHead dbHeadUpd = purchaseEnquiryHeadService.getById(id);
            dbHeadUpd.setId(id);
            dbHeadUpd.setRegularCount(1);
            purchaseEnquiryHeadService.updateById(dbHeadUpd);
        }

        // Clears the tenant bound at the start of the run.
        TenantContext.clear();
        log.info(" 询价复制截止定时任务 SrmEnquiryEndJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
