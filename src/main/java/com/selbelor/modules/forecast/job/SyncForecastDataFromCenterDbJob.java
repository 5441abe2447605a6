/*
 * Runs PurchaseForecastHeadService.syncForecastDataFromCenter as a locked, per-tenant job. execute
 * parses a JSON parameter for tenantId, defaulting to "100000" when it is blank, and sets it in
 * TenantContext. It then takes a Redis lock under a key distinct from the publish job's. All the
 * work is the single call syncForecastDataFromCenter(true), and the lock is released in finally
 * whether that call returns or throws.
 */
package com.selbelor.modules.forecast.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service("syncForecastDataFromCenterDbJob")
class SyncForecastDataFromCenterDbJob implements JobRpcService {

    private final String LOCK_PREFIX = "syncForecastDataFromCenterDbJob";
    private final long EXPIRE_TIME = 50000;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseForecastHeadService purchaseForecastHeadService;

    @Override
    public void execute(String parameter) {
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        //设置租户ID
        TenantContext.setTenant(tenantId);
        //租户ID作为请求的唯一标识
        String requestId = tenantId;
        //增加任务加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            // Thrown outside the try, so a refused run leaves the other run's lock in place.
            throw new ELSBootException(I18nUtil.translate("", "Forecast需求预测数据同步任务正在执行，请不要重复执行"));
        }
        try {
            log.info(":::SyncForecastDataFromCenterDbJob start");

            purchaseForecastHeadService.syncForecastDataFromCenter(true);

            log.info(":::SyncForecastDataFromCenterDbJob end");
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "Forecast需求预测数据同步任务执行出现异常:", e);
            // Logged and rethrown so the caller of execute sees the failure.
            throw e;
        } finally {
            //释放锁
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
