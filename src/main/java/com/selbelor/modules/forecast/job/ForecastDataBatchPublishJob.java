/*
 * Publishes pending purchase forecasts for one tenant and notifies each receiving account. execute
 * reads the tenant ID from a JSON parameter, sets it in TenantContext and takes a Redis lock so
 * that an overlapping run is refused. Under the lock it fetches the IDs awaiting publication,
 * loads and publishes each head, groups the published heads by getToElsAccount and sends one
 * notice per group. Once the lock is acquired, the finally block releases it on every path.
 */
package com.selbelor.modules.forecast.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.PurchaseForecastMonthItemService;
import com.selbelor.modules.forecast.service.PurchaseForecastWeekItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service("forecastDataBatchPublishJob")
class ForecastDataBatchPublishJob implements JobRpcService {

    /**
     * Fixed lock key for every tenant; the tenant ID is passed only as the request identifier.
     */
    private final String LOCK_PREFIX = "forecastDataBatchPublishJob";
    private final long EXPIRE_TIME = 50000;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseForecastHeadService purchaseForecastHeadService;
    @Autowired
    private PurchaseForecastMonthItemService purchaseForecastMonthItemService;
    @Autowired
    private PurchaseForecastWeekItemService purchaseForecastWeekItemService;

    @Override
    public void execute(String parameter) {
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // A blank or missing tenantId falls back to "100000".
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        //设置租户ID
        TenantContext.setTenant(tenantId);
        //租户ID作为请求的唯一标识
        String requestId = tenantId;
        //增加任务加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            // Thrown before the try, so a run that misses the lock never reaches the finally block
            // that would release it.
            throw new ELSBootException(I18nUtil.translate("", "Forecast需求预测数据批量发布任务正在执行，请不要重复执行"));
        }
        try {
            log.info(":::ForecastDataBatchPublishJob start");

            //获取待发布的数据
            List<String> idList = purchaseForecastHeadService.selectPublishDataId();
            // Early return; the finally block still releases the lock.
            if (CollectionUtils.isEmpty(idList)) {
                log.info(":::ForecastDataBatchPublishJob end: 获取到需要发布的数据为空！");
                return;
            }
            List<PurchaseForecastHead> headList = new ArrayList<>();
            for (String id : idList) {
                PurchaseForecastHead head = purchaseForecastHeadService.getById(id);
                // IDs whose head no longer loads are skipped and get no notice.
                if (head != null) {
                    List<PurchaseForecastMonthItem> monthItemList = new ArrayList<>();
                    List<PurchaseForecastWeekItem> weekItemList = new ArrayList<>();
                    // Fresh empty month and week lists go into each call and are not read here
                    // afterwards.
                    purchaseForecastHeadService.publish(head, monthItemList, weekItemList);
                    headList.add(head);
                }
            }
            // 发送通知消息
            if (!CollectionUtils.isEmpty(headList)) {
                Map<String, List<PurchaseForecastHead>> groupMap = headList.stream()
                        .collect(Collectors.groupingBy(o -> o.getToElsAccount()));
                for (Map.Entry<String, List<PurchaseForecastHead>> entry : groupMap.entrySet()) {
                    List<PurchaseForecastHead> purchaseForecastHeads = entry.getValue();
                    // The first head of each group goes into the notice. For example, heads H1 and
                    // H2 for account A and H3 for account B give two calls, with (H1, A) and (H3,
                    // B).
                    purchaseForecastHeadService.sendNoticeMsg(purchaseForecastHeads.get(0), entry.getKey(), "1001", "publish");
                }
            }

            log.info(":::ForecastDataBatchPublishJob end");
        } catch (Exception e) {
            // Rethrown after logging so the caller sees the failure.
            log.info(Thread.currentThread().getName() + "Forecast需求预测数据批量发布任务执行出现异常:", e);
            throw e;
        } finally {
            //释放锁
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
