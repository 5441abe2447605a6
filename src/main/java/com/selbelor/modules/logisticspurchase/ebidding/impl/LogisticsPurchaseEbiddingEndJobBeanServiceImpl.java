/*
 * Ends a logistics purchase bidding when its scheduled end job fires. The JSON parameter gives the
 * head id, an optional tenantId and the jobKey. If the job fires before the head's stored end
 * time, the end job is rescheduled for that time and the bidding stays open. Otherwise the bidding
 * is ended through the head service and the job is deleted.
 */
package com.selbelor.modules.logisticspurchase.ebidding.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.job.utils.LpEbiddingJobUtil;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.impl.PurchaseEbiddingHeadLpServiceImpl;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 物流采购-竞价结束定时任务
 *
 */
@Service("logisticsPurchaseEbiddingEndJobServiceImpl")
public class LogisticsPurchaseEbiddingEndJobBeanServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(LogisticsPurchaseEbiddingEndJobBeanServiceImpl.class);

    /**
     * Ending the bidding and changing the job run under a transaction that is declared to roll
     * back on RuntimeException.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("物流采购-竞价结束定时任务 logisticsPurchaseEbiddingEndJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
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

        // A blank tenantId falls back to "100000" before the head is loaded.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        TenantContext.setTenant(tenantId);

        PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpServiceImpl.class);
        PurchaseEbiddingHeadLp head = purchaseEbiddingHeadService.getById(id);
        // If the job fires at 10:00 but the stored end time is 10:05, for example after a delay
        // extended it, the job is moved to 10:05. If now equals the end time, before() is false
        // and the bidding ends.
        if (new Date().before(head.getEndTime())) {
            log.info("物流采购-竞价结束定时任务 logisticsPurchaseEbiddingEndJobServiceImpl 执行异常，将重新更改定时任务；定时任务执行时间为：" + DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss")
                    + "；竞价单结束时间为：" + DateUtil.format(head.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            //任务早于竞价结束时间执行，按结束时间重新调整定时任务
            SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
            // The sale-side entity is built only to pass the account, the bidding number and the
            // end time to updateEndJob. It is not saved.
            saleHead.setToElsAccount(head.getElsAccount());
            saleHead.setEbiddingNumber(head.getEbiddingNumber());
            saleHead.setEndTime(head.getEndTime());

            // In this branch the job is changed, not deleted, so it fires again at the stored end
            // time.
            LpEbiddingJobUtil.updateEndJob(saleHead, saleHead.getEndTime());
        } else {
            //结束物流竞价
            purchaseEbiddingHeadService.endLogisticsBidding(id);

            //删除定时任务
            String jobKey = paramObj.getString("jobKey");
            // The job is deleted only after the bidding has been ended.
            LpEbiddingJobUtil.deleteJob(jobKey);

            log.info("物流采购-竞价结束定时任务 logisticsPurchaseEbiddingEndJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        }
    }

}
