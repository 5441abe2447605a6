/*
 * Scheduled job that closes the decryption stage of a tender subpackage's bid opening. doExecute
 * parses a JSON parameter, sets the tender flag and tenant contexts, and loads the subpackage's
 * open info. If the open-bid status is decrypting and the subpackage is not in the bidding-ended
 * status, it sets the status to decrypted, persists it and logs that decryption ended. It then
 * deletes its own job by jobKey.
 */
package com.selbelor.modules.tender.openbid.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.OpenBidRecordLogUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;

import lombok.extern.slf4j.Slf4j;

/**
 * job解密时间实现类
 */
@Slf4j
public abstract class AbstractTenderOpenBidDecryptAlertJobService implements JobRpcService {
    @Override
    public void doExecute(String parameter) {
        log.info(" 招标解密倒计时定时任务 tenderOpenBidDecryptAlertJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter, or one missing id or checkType, returns early and skips deleteJob.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        String checkType = paramObj.getString("checkType");
        String processType = paramObj.getString("processType");
        String currentStep = paramObj.getString("currentStep");
        String tenantId = paramObj.getString("tenantId");
        if (StrUtil.isEmpty(id) || StrUtil.isEmpty(checkType)) {
            log.error("parameter must contain {}.{}.{}.{}", id, checkType, processType, currentStep);
            return;
        }
        // 设置招标标识及租户上下文
        TenderFlagInjectionContext.setTenderCheckType(checkType);
        TenderFlagInjectionContext.setTenderProcessType(processType);
        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
        TenantContext.setTenant(tenantId);

        PurchaseTenderProjectSubpackageInfoService subpackageInfoService = SpringContextUtils.getBean(PurchaseTenderProjectSubpackageInfoService.class);

        PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = subpackageInfoService.queryOpenInfoById(id);
        // The open-info view is copied into a subpackage entity because the status helpers and
        // updateOpenBidStatus take that type. The original view is kept for the record message.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = SysUtil.copyProperties(openInfoHeadVO, PurchaseTenderProjectSubpackageInfo.class);
        // The status is read before setDecryptedSubpackageStatus is called, so the comparison
        // below uses the value as loaded.
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(subpackageInfo);

        TenderOperationFieldUtils.setDecryptedSubpackageStatus(subpackageInfo);
        // 解密中且招标未结束时，结束解密环节
        if (PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus) &&
                TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED.getValue() != subpackageInfo.getStatus()) {
            // The new status is persisted before the end-of-decryption message is saved.
            TenderOperationFieldUtils.setOpenBidStatus(subpackageInfo, PurchaseOpenBidStatusEnum.DECRYPTED.getValue());
            subpackageInfoService.updateOpenBidStatus(subpackageInfo);
            OpenBidRecordLogUtils.saveRecordMsg(openInfoHeadVO, "解密环节结束");
        }
        // This runs whether or not the status changed, so each validated run removes its own job.
        String jobKey = paramObj.getString("jobKey");
        TenderJobUtil.deleteJob(jobKey);
        log.info(" 招标开标预警定时任务 tenderOpenBidAlertJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
