/*
 * Job that closes bidding for one purchase header. After parsing id, tenantId and jobKey and
 * setting the tenant, it compares the current time with the header's end time. If the job fired
 * before that time, it reschedules the end job for the stored end time and keeps it. Otherwise it
 * calls endBidding with an empty list and deletes the job.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.impl.PurchaseEbiddingHeadServiceImpl;

import java.util.ArrayList;
import java.util.Date;

import lombok.extern.slf4j.Slf4j;

@RpcService(value = "srmEbiddingEndJobServiceImpl")
@Slf4j
public class SrmEbiddingEndJobDubboServiceImpl implements JobRpcService {


    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("竞价结束定时任务 SrmEbiddingEndJobDubboServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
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
        //租户设置
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        // A blank tenantId means the fixed default, and the tenant is set before the header is
        // loaded so the lookup runs under it.
        TenantContext.setTenant(tenantId);
        PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
        PurchaseEbiddingHead head = purchaseEbiddingHeadService.getById(id);
        // An early firing, for example at 10:00 with an end time of 10:05, takes the reschedule
        // branch, while a firing at or after the end time ends the bidding.
        if (new Date().before(head.getEndTime())) {
            log.info("竞价结束定时任务 SrmEbiddingEndJobBeanServiceImpl 执行异常，将重新更改定时任务；定时任务执行时间为："
                    + DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss")
                    + "；竞价单结束时间为："
                    + DateUtil.format(head.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            // updateEndJob receives a SaleEbiddingHead carrying the purchaser account as
            // toElsAccount, plus the bidding number and end time; the job is not deleted on this
            // path.
            SaleEbiddingHead saleHead = new SaleEbiddingHead();
            saleHead.setToElsAccount(head.getElsAccount());
            saleHead.setEbiddingNumber(head.getEbiddingNumber());
            saleHead.setEndTime(head.getEndTime());

            EbiddingJobUtil.updateEndJob(saleHead, saleHead.getEndTime());

        } else {
            // The empty list is passed as endBidding's second argument, and the job is deleted
            // only after endBidding returns.
            purchaseEbiddingHeadService.endBidding(id, new ArrayList<>());
            String jobKey = paramObj.getString("jobKey");
            EbiddingJobUtil.deleteJob(jobKey);
            log.info("竞价结束定时任务 SrmEbiddingEndJobBeanServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        }
    }
}
