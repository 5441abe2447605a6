/*
 * Runs the scheduled import of material master data, passing the job parameter as a JSON filter to
 * PurchaseMaterialHeadService.getDataByErp. A Redis distributed lock keeps the job from running
 * twice at the same time. The lock is acquired first, and a finally block releases it whether the
 * parse or the import succeeds or throws.
 */
package com.selbelor.modules.material.third.sql.api.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname MaterialDataFromCQGTJobRpcServiceImpl
 * @Description 物料主数据定时任务
 */
@Service
public class MaterialDataFromCQGTJobRpcServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(MaterialDataFromCQGTJobRpcServiceImpl.class);
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private RedisUtil redisUtil;
    @Override
    public void execute(String parameter) {
        // This fixed holder value is used for both acquiring and releasing the lock, with a lock
        // key of its own, separate from the other jobs.
        String requestId = "MaterialHeadFromCQGTJob";
        // 物料主数据定时任务
        String LOCK_PREFIX = "MaterialHead_schedule_materialHeadFromCQGTJob";
        // 50 * 1000 evaluates to 50000 and is given as the lock's expiry.
        long EXPIRE_TIME = 50 * 1000;
        // When another run holds the lock, a translated "task is running, do not repeat" error is
        // thrown before anything is parsed.
        if(!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
        }
        log.info("物料主数据定时任务 MaterialDataFromCQGTJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        try {
            // The parameter text is parsed by fastjson into a PurchaseMaterialHead. Because this
            // happens inside the try, a malformed parameter still releases the lock.
            PurchaseMaterialHead purchaseMaterialHead = JSONObject.parseObject(parameter, PurchaseMaterialHead.class);
            purchaseMaterialHeadService.getDataByErp(purchaseMaterialHead);
        } catch (Exception e) {
            // The failure propagates unchanged, and the completion log below is reached only on
            // success.
            throw e;
        }finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
        log.info("物料主数据定时任务 MaterialDataFromCQGTJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
