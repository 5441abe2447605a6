/*
 * Runs the purchase organization sync under a Redis distributed lock, either through the job
 * interface or daily through the Spring scheduler. execute first sets the tenant to the purchase
 * account and makes sure a login user is in context. It then takes the lock, with the tenant as
 * the owner value, calls the service sync, and releases the lock in finally. A second run while
 * the lock is held throws an exception instead of waiting.
 */
package com.selbelor.modules.org.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * @description: 同步中台组织信息
 */
@Service
public class SrmSynPurchaseOrgJob implements JobRpcService {

    private static final Logger logger = LoggerFactory.getLogger(SrmSynPurchaseOrgJob.class);

    private final String LOCK_PREFIX = "purchaseOrg_schedule_srmSynPurchaseOrgJob";

    /**
     * Lock expiry of 50 seconds in milliseconds, so a crashed run cannot hold the lock forever.
     */
    private final long EXPIRE_TIME = 50 * 1000;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * 定时任务执行
     */
    @Override
    public void execute(String parameter) {
        // 设置系统租户为当前任务租户
        TenantContext.setTenant(SysUtil.getPurchaseAccount());
        LoginUser loginUser = SysUtil.getLoginUser();
        // Scheduled runs have no request user, so a fallback user for the purchase account is put
        // into context.
        if (loginUser == null) {
            loginUser = new LoginUser();
            loginUser.setElsAccount(SysUtil.getPurchaseAccount());
            loginUser.setSubAccount("1001");
            LoginUserContext.setUser(loginUser);
        }
        // Using the tenant as the lock value lets the release call match the owner that set it.
        String requestId = TenantContext.getTenant();
        boolean lockFlag = redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
        if (!lockFlag) {
            throw new ELSBootException(I18nUtil.translate("","同步中台组织信息任务正在执行，请不要重复执行"));
        }
        try {
            logger.info("srmSynPurchaseOrgJob start");
            purchaseOrganizationInfoService.srmSynPurchaseOrgJob();
            logger.info("srmSynPurchaseOrgJob end");
        }catch (Exception e){
            // Logs the failure and rethrows it, so the caller still sees the error.
            logger.info(Thread.currentThread().getName() + "同步中台组织信息任务出现异常:", e);
            throw e;
        }finally {
            //任务执行完毕之后删除锁
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }


    /**
     * Fires daily at 00:20:00.
     */
    @Scheduled(cron = "0 20 0 ? * *")
    public void doScheduled(){
        execute(null);
    }
}
