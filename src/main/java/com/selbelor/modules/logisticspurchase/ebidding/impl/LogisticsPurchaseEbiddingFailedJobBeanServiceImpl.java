/*
 * Decides, when the failed-bidding job fires, whether enough suppliers replied for the bidding to
 * go ahead. It reads the head through the general ebidding services rather than the logistics
 * ones. If too few replied, the bidding is marked failed. If enough replied, the status becomes
 * waiting-for-bidding. In both cases the job is then deleted, so it runs once per head.
 */
package com.selbelor.modules.logisticspurchase.ebidding.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.impl.PurchaseEbiddingHeadServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 物流采购-竞价流标定时任务
 *
 */
@Service("logisticsPurchaseEbiddingFailedJobServiceImpl")
public class LogisticsPurchaseEbiddingFailedJobBeanServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(LogisticsPurchaseEbiddingFailedJobBeanServiceImpl.class);

    /**
     * The status change and the job deletion run under a transaction that is declared to roll back
     * on RuntimeException.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("物流采购-竞价流标定时任务 logisticsPurchaseEbiddingFailedJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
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

        // A blank tenantId falls back to "100000", and it is set before the head is looked up.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        TenantContext.setTenant(tenantId);

        PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
        PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(id);

        // A null reply count counts as too few. With a participate quantity of 3, two replies lead
        // to failed(dbHead), while three or more move the head to waiting-for-bidding.
        if(dbHead.getReplyQuantity() == null || dbHead.getReplyQuantity() < dbHead.getParticipateQuantity()) {
            //回复供应商数量不满足要求，执行流标
            purchaseEbiddingHeadService.failed(dbHead);
        } else {
            //回复供应商数量满足要求，将竞价状态置为等待竞价
            dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
            // Only the status is changed on the loaded head before it is saved.
            purchaseEbiddingHeadService.updateById(dbHead);
        }

        //删除定时任务
        String jobKey = paramObj.getString("jobKey");
        // The job is deleted after either branch.
        EbiddingJobUtil.deleteJob(jobKey);

        log.info("物流采购-竞价流标定时任务 logisticsPurchaseEbiddingFailedJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
