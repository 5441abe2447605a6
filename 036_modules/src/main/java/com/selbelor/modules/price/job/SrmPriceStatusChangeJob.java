/*
 * Scheduled job that, for one tenant, moves purchase price records whose effective or expiry date
 * has passed into effective or invalid status. execute reads the tenant from a JSON parameter and
 * sets it on TenantContext. It takes a Redis lock keyed by that tenant, loads the matching
 * records, changes their status in memory, writes them back in one batch, and releases the lock in
 * finally.
 */
package com.selbelor.modules.price.job;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.UUID;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("SrmPriceStatusChangeJob")
public class SrmPriceStatusChangeJob implements JobRpcService {

    private static final Logger logger = LoggerFactory.getLogger(SrmPriceStatusChangeJob.class);

    private final String LOCK_PREFIX = "purchaseInformationRecords_schedule_";

    /**
     * Lock expiry of 50 * 1000 ms, that is 50 seconds.
     */
    private final long EXPIRE_TIME = 50 * 1000L;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 定时器的实现
     * @param parameter
     */
    @Override
    public void execute(String parameter) {
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // A parameter that parses to null, or one with a blank tenantId, falls back to the tenant
        // set on the next line.
        String tenantId = paramObj == null ? null : paramObj.getString("tenantId");
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        TenantContext.setTenant(tenantId);
        String lockKey = LOCK_PREFIX + tenantId;
        // A fresh random id for each call is stored with the lock and passed again on release.
        String requestId = UUID.fastUUID().toString();
        try {
            boolean result = redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME);
            // A second run for the same tenant while the lock is held fails here; the catch logs
            // and rethrows, and finally still runs the release.
            if (!result) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_umdWFzEHrLSiKRcWVxPVBRc_268e90d8", " 价格主数据状态更改任务正在执行，请不要重复执行"));
            }
            logger.info("SrmPriceStatusChangeJob start");
            LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
            // Only the two dates and the id are loaded, because only these are needed to pick the
            // new status.
            queryWrapper.select(PurchaseInformationRecords::getEffectiveDate, PurchaseInformationRecords::getExpiryDate, PurchaseInformationRecords::getId);
            queryWrapper.eq(PurchaseInformationRecords::getElsAccount, TenantContext.getTenant());
            queryWrapper.in(PurchaseInformationRecords::getRecordStatus, Lists.newArrayList(PriceStatusEnum.NORMAL.getValue(), PriceStatusEnum.EFFECTIVE.getValue(), PriceStatusEnum.INVALID.getValue()));
            queryWrapper.in(PurchaseInformationRecords::getAuditStatus,
                    Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue()));
            Date date = DateUtil.date();
            // The nested and() wraps the OR in parentheses, so a date match cannot bypass the
            // tenant, status and audit filters above.
            queryWrapper.and(wrapper -> wrapper.lt(PurchaseInformationRecords::getExpiryDate, date).or().lt(PurchaseInformationRecords::getEffectiveDate, date));
            PurchaseInformationRecordsService purchaseInformationRecordsService = SpringContextUtils.getBean(PurchaseInformationRecordsService.class);
            List<PurchaseInformationRecords> recordsList = purchaseInformationRecordsService.list(queryWrapper);
            // Expiry is checked after effective, so it wins. A record that took effect yesterday
            // and expired an hour ago ends up INVALID, not EFFECTIVE. Records already in their
            // target status are written again unchanged.
            for (PurchaseInformationRecords item : recordsList) {
                if (null != item.getEffectiveDate()) {
                    if (item.getEffectiveDate().before(date)) {
                        item.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
                    }
                }
                if (null != item.getExpiryDate()) {
                    if (item.getExpiryDate().before(date)) {
                        item.setRecordStatus(PriceStatusEnum.INVALID.getValue());
                    }
                }
            }
            logger.info("SrmPriceStatusChangeJob end");
            // Runs even when the query found no records; the "end" log above comes before the
            // update.
            purchaseInformationRecordsService.updateBatchById(recordsList);
        } catch (Exception e) {
            logger.info(Thread.currentThread().getName() + "价格主数据状态更改任务出现异常:", e);
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(lockKey, requestId);
        }
    }
}
