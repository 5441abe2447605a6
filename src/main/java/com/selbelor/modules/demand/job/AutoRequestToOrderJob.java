/*
 * Scheduled job that fetches the purchase request items the item service returns for the
 * wait-for-order status and hands them in one batch to AutoRequestToOrderService. It reads the
 * tenant from the JSON parameter and sets it on TenantContext. It then holds a Redis distributed
 * lock for the whole run, so a run that cannot take the lock fails at once. Every fetched item is
 * stamped with one trace id generated for the run.
 */
package com.selbelor.modules.demand.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.AutoRequestToOrderService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("autoRequestToOrderJob")
public class AutoRequestToOrderJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(AutoRequestToOrderJob.class);

    private final String LOCK_PREFIX = "auto_schedule_RequestToOrderJob";

    private final long EXPIRE_TIME = 50000;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private AutoRequestToOrderService autoRequestToOrderService;

    @Override
    public void execute(String parameter) {
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // The parameter must parse to a JSON object, or paramObj is null. A blank or missing
        // tenantId falls back to a fixed default tenant id.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        // The tenant is set before any query, so the service calls run under it; the notification
        // step later reads it back from TenantContext.
        TenantContext.setTenant(tenantId);
        String requestId = tenantId;
        // The lock key is the fixed prefix and the lock value is the tenant id; EXPIRE_TIME is
        // passed as the lock's expiry.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVJOsnRItjLSiKRcVxPVBRc_f94ba6bb", "采购申请自动转采购订单的任务正在执行，请不要重复执行"));
        }
        try {
            log.info(":::RequestToOrderJob start");
            boolean isJob = true;
            // The service requires a non-empty trace id on each item, and it reloads the processed
            // items by this id when it sends notifications.
            String traceId = IdWorker.getIdStr();
            // 获取待转订单的申请项
            List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemService.selectByItemStatus(Arrays.asList(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue()));
            if (CollectionUtil.isEmpty(purchaseRequestItemList)) {
                // Returning here still runs the finally block, so the lock is released.
                return;
            }
            purchaseRequestItemList.forEach(item->item.setTraceId(traceId));
            // 自动转采购订单
            autoRequestToOrderService.processAutoRequestToOrder(traceId, purchaseRequestItemList, isJob);
            log.info(":::RequestToOrderJob end");
        } catch (Exception e) {
            log.error(Thread.currentThread().getName() + "采购申请自动转采购订单的任务执行出现异常:", e);
            // The exception is rethrown after logging so the caller sees the failure; the lock is
            // released in finally either way.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }

}
