/*
 * Runs the scheduled sync of administrative organisation data for one tenant, under a Redis lock
 * keyed by a fixed prefix and the tenant id. The JSON parameter supplies tenantId, full and
 * syncTime, which decide the time passed to syncOrgData. The lock is released in a finally block,
 * whether the sync succeeds or throws.
 */
package com.selbelor.modules.org.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.org.service.SyncPurchaseOrganizationInfoService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component("syncOrganizationInfoJob")
@RequiredArgsConstructor
@Slf4j
public class SyncOrganizationInfoJob implements JobRpcService {

    private final String LOCK_PREFIX = "purchaseOrganizationInfo_schedule_syncOrganizationInfoJob";
    /**
     * 50 × 1000 = 50,000, the expiry given to the lock call.
     */
    private final long EXPIRE_TIME = 50 * 1000;
    private final SyncPurchaseOrganizationInfoService syncPurchaseOrganizationInfoService;
    private final RedisUtil redisUtil;

    @Override
    public void execute(String parameter) {
        JSONObject jsonObject = JSONObject.parseObject(parameter);
        String tenantId = jsonObject.getString("tenantId");
        String full = jsonObject.getString("full");
        String syncTime = jsonObject.getString("syncTime");
        boolean isLock = redisUtil.tryGetDistributedLock(LOCK_PREFIX,tenantId,EXPIRE_TIME);
        // A second run for the same tenant while the lock is held fails at once with an exception.
        if(!isLock){
            throw new ELSBootException(I18nUtil.translate(""," 任务正在执行，请不要重复执行"));
        }
        try {
            String now = null;
            // Without full, the time is one hour before now: a run at 10:30:00 passes 09:30:00 on
            // the same date. With full set and no syncTime, null is passed.
            if (StringUtils.isEmpty(full)) {
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                LocalDateTime localDateTime = LocalDateTime.now().minusHours(1);
                now = df.format(localDateTime);
            }
            // An explicit syncTime overrides both the computed time and the full flag.
            if (StringUtils.isNotBlank(syncTime)) {
                now = syncTime;
            }
            log.info(":::syncOrganizationInfoJob start");
            syncPurchaseOrganizationInfoService.syncOrgData(tenantId, now, 1, null);
            log.info(":::syncOrganizationInfoJob end");
        }catch (Exception e){
            // The exception is logged with the thread name and then rethrown, so the caller still
            // sees the job fail.
            log.info(Thread.currentThread().getName()+"同步行政组织信息任务出现异常:",e);
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX,tenantId);
        }
    }
}
