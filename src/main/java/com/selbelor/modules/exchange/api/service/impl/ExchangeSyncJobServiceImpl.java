/*
 * Runs a scheduled exchange-rate sync for one fixed tenant. It loads that tenant's account, copies
 * it into a LoginUser for the login and tenant contexts, and takes a Redis lock so overlapping
 * runs skip. It then calls the rate service. Errors, including a held lock, are logged rather than
 * thrown. The finally block releases the lock only if this run took it and always clears both
 * contexts.
 */
package com.selbelor.modules.exchange.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.exchange.service.BpExchangeRateService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;

/**
 * 获取汇率接口
 */
public class ExchangeSyncJobServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(ExchangeSyncJobServiceImpl.class);

    @Resource
    private BpExchangeRateService exchangeRateService;
    @Resource
    private RedisUtil redisUtil;
    @Lazy
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    public static final String EXCHANGE_SYNC_JOB_KEY = "exchange_sync_job";

    /**
     * Expiry passed with the lock, so a lock this run never releases stops blocking later runs
     * once it lapses.
     */
    private final long EXPIRE_TIME = 300000L;

    @Override
    public void execute(String parameter) {
        String tenantId = "3107679";
        String retUT = "1001";
        // Runs before the try block, so a failure here reaches the caller before any context is
        // set or lock taken.
        ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount(tenantId, retUT);
        LoginUser loginUser = new LoginUser();
        BeanUtils.copyProperties(subAccountDTO, loginUser);
        LoginUserContext.setUser(loginUser);
        TenantContext.setTenant(tenantId);
        boolean locked = false;
        try {
            // The tenant id doubles as the lock value and is passed again on release.
            locked = redisUtil.tryGetDistributedLock(EXCHANGE_SYNC_JOB_KEY, tenantId, EXPIRE_TIME);
            if (!locked) {
                //任务正在执行中
                throw new Exception("IFS获取汇率接口定时任务正在执行中");
            }
            log.info(" IFS获取汇率接口定时任务 ExchangeDubboSyncJobServiceImpl 开始执行时间：" + DateUtils.getTimestamp() + parameter);

            // 任务信息不能为空
            if (StringUtils.isBlank(parameter)) {
                log.error("parameter must not be null.");
                return;
            }
            exchangeRateService.getIFSCurrency();
            log.info(" IFS获取汇率接口定时任务 ExchangeDubboSyncJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        } finally {
            if (locked) {
                redisUtil.releaseDistributedLock(EXCHANGE_SYNC_JOB_KEY, tenantId);
            }
            TenantContext.clear();
            LoginUserContext.clear();
        }
    }
}
