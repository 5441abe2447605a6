/*
 * Scheduled one-shot job that triggers the bid-opening alert for one tender and then deletes its
 * own schedule. The id and jobKey come from a JSON parameter, and unlike the other tender jobs it
 * binds no tenant context.
 */
package com.selbelor.modules.newBidding.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bidding.job.BiddingJobUtil;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * @desc : 招标开标预警定时任务
 */
@Service("openBiddingAlertJobServiceImpl")
public class OpenBiddingAlertJobBeanServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(OpenBiddingAlertJobBeanServiceImpl.class);

    /**
     * When called through the Spring proxy the run is handed to the async executor, so the caller
     * returns before the alert is sent.
     */
    @Async
    @Override
    public void execute(String parameter) {
        log.info(" 招标开标预警定时任务 openBiddingAlertJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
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

        // 开标预警
        PurchaseTenderHeadService biddingBuyHeadService = (PurchaseTenderHeadService) SpringContextUtils.getBean(PurchaseTenderHeadService.class);
        biddingBuyHeadService.openBidAlert(id);
        String jobKey = paramObj.getString("jobKey");
        // Removed only after openBidAlert returns normally.
        BiddingJobUtil.deleteJob(jobKey);
        log.info(" 招标开标预警定时任务 openBiddingAlertJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
