/*
 * Scheduled one-shot job that marks a tender as failed because nobody quoted. From a JSON
 * parameter holding id, optional tenantId and jobKey, it sets the purchase tender head to
 * bid-failure with a no-quote reason, and then applies the same status to every sale tender head
 * whose relationId is that id. It then deletes its own scheduled job by the supplied key and
 * clears the tenant context.
 */
package com.selbelor.modules.newBidding.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.job.BiddingJobUtil;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.enumerate.TenderStatusEnum;
import com.selbelor.modules.newbidding.mapper.SaleTenderHeadMapper;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc : 流标,无人报价定时任务
 */
@Service("failureBiddingByQuoteJobServiceImpl")
public class FailureBiddingByQuoteJobServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(FailureBiddingByQuoteJobServiceImpl.class);
    @Autowired
    private PurchaseTenderHeadService purchaseTenderHeadService;
    @Autowired
    private SaleTenderHeadMapper saleTenderHeadMapper;

    @Override
    public void execute(String parameter) {
        log.info("流标无人报价开始执行时间:" + DateUtils.getTimestamp() + parameter);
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
        // Both updates below run under this tenant; a blank tenantId falls back to the fixed
        // default.
        TenantContext.setTenant(tenantId);

        // A new entity carrying only id, status and reason, so under MyBatis-Plus's default
        // null-skipping strategy updateById changes just those columns.
        PurchaseTenderHead dbHead = new PurchaseTenderHead();
        dbHead.setId(id);
        dbHead.setBiddingStatus(TenderStatusEnum.BID_FAILURE.getValue());
        dbHead.setFailureBidDesc("无人报价！");
        purchaseTenderHeadService.updateById(dbHead);

        LambdaUpdateWrapper<SaleTenderHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(SaleTenderHead::getBiddingStatus, TenderStatusEnum.BID_FAILURE.getValue());
        updateWrapper.eq(SaleTenderHead::getRelationId,id);
        // A null entity means only the column set in the wrapper is updated, on every sale head
        // linked to this tender.
        saleTenderHeadMapper.update(null,updateWrapper);
        String jobKey = paramObj.getString("jobKey");
        // The key comes from the parameter, so each run removes the schedule that triggered it.
        BiddingJobUtil.deleteJob(jobKey);
        TenantContext.clear();
        log.info("流标无人报价执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
