/*
 * Scheduled one-shot job that moves a tender into quotation. It reads id, optional tenantId and
 * jobKey from a JSON parameter. It sets the purchase head to quotation and all of its purchase
 * items to bidding. It reads the linked sale heads before updating them to quotation, so their ids
 * can then be used to move their sale items to quotation as well. Finally it deletes the
 * triggering schedule and clears the tenant context.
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
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;
import com.selbelor.modules.newbidding.enumerate.TenderItemStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderStatusEnum;
import com.selbelor.modules.newbidding.mapper.SaleTenderHeadMapper;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.newbidding.service.PurchaseTenderItemService;
import com.selbelor.modules.newbidding.service.SaleTenderItemService;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc : 寻源报价定时任务
 */
@Service("srmTenderStartJobServiceImpl")
public class SrmTenderStartJobBeanServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(SrmTenderStartJobBeanServiceImpl.class);
    @Autowired
    private PurchaseTenderHeadService purchaseTenderHeadService;
    @Autowired
    private SaleTenderHeadMapper saleTenderHeadMapper;
    @Autowired
    private PurchaseTenderItemService purchaseTenderItemService;
    @Autowired
    private SaleTenderItemService saleTenderItemService;

    @Override
    public void execute(String parameter) {
        log.info("寻源报价开始 TenderStartJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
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
        // All four updates below run under this tenant; a blank tenantId falls back to the fixed
        // default.
        TenantContext.setTenant(tenantId);

        // Only id and status are set, so updateById changes just the bidding status under
        // MyBatis-Plus's default null-skipping strategy.
        PurchaseTenderHead dbHead = new PurchaseTenderHead();
        dbHead.setId(id);
        dbHead.setBiddingStatus(TenderStatusEnum.QUOTATION.getValue());
        purchaseTenderHeadService.updateById(dbHead);

        LambdaUpdateWrapper<PurchaseTenderItem> updateWrapper1 = new LambdaUpdateWrapper<>();
        updateWrapper1.set(PurchaseTenderItem::getItemStatus, TenderItemStatusEnum.BIDDING.getValue());
        updateWrapper1.eq(PurchaseTenderItem::getHeadId,id);
        // A null entity means only itemStatus changes, on every purchase item whose headId is this
        // tender.
        purchaseTenderItemService.update(null,updateWrapper1);

        // Read before the head update only to collect the sale head ids needed for the item update
        // below; the update itself selects heads by relationId.
        List<SaleTenderHead> saleTenderHeadList = saleTenderHeadMapper.selectByMainId(id);
        LambdaUpdateWrapper<SaleTenderHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(SaleTenderHead::getBiddingStatus, TenderStatusEnum.QUOTATION.getValue());
        updateWrapper.eq(SaleTenderHead::getRelationId,id);
        saleTenderHeadMapper.update(null,updateWrapper);

        LambdaUpdateWrapper<SaleTenderItem> updateWrapper2 = new LambdaUpdateWrapper<>();
        updateWrapper2.set(SaleTenderItem::getItemStatus, TenderStatusEnum.QUOTATION.getValue());
        // With no linked sale heads there are no sale items to update.
        if (!saleTenderHeadList.isEmpty()) {
            // Example: sale heads with ids A and B give a where clause of headId in (A, B), so
            // items of both heads change in one statement.
            updateWrapper2.in(SaleTenderItem::getHeadId,saleTenderHeadList.stream().map(e->e.getId()).collect(Collectors.toList()));
            saleTenderItemService.update(null,updateWrapper2);
        }

        String jobKey = paramObj.getString("jobKey");
        // The key comes from the parameter, so the schedule that fired this run is removed.
        BiddingJobUtil.deleteJob(jobKey);
        TenantContext.clear();
        log.info(" 寻源报价开始 TenderStartJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
