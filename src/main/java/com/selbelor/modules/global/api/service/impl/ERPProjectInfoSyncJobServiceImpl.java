/*
 * Runs a scheduled sync of project information for one fixed tenant. It loads that tenant's
 * account and installs it as the current login user, sets the tenant, and takes a Redis lock so
 * overlapping runs skip. It then asks the project service to fetch projects. Failures, including a
 * held lock, end in a log entry. The finally block releases the lock only when this run acquired
 * it and always clears both contexts.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.project.service.ERPProjectInfoService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * IFS项目信息同步定时任务
 */
@Service("ERPProjectInfoSyncJobServiceImpl")
public class ERPProjectInfoSyncJobServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(ERPProjectInfoSyncJobServiceImpl.class);

    @Resource
    private ERPProjectInfoService erpProjectInfoService;
    @Resource
    private RedisUtil redisUtil;
    @Lazy
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    public static final String EXCHANGE_SYNC_JOB_KEY = "erp_project_sync_job";

    /**
     * Expiry handed to tryGetDistributedLock, bounding how long a lock left by a crashed run
     * blocks later runs.
     */
    private final long EXPIRE_TIME = 300000L;

    @Override
    public void execute(String parameter) {
        String tenantId = "3107679";
        String retUT = "1001";
        // Outside the try block, so an account lookup failure propagates to the scheduler with no
        // context set and no lock held.
        ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount(tenantId, retUT);
        LoginUser loginUser = new LoginUser();
        BeanUtils.copyProperties(subAccountDTO, loginUser);
        LoginUserContext.setUser(loginUser);
        TenantContext.setTenant(tenantId);
        boolean locked = false;
        try {
            if (!redisUtil.tryGetDistributedLock(EXCHANGE_SYNC_JOB_KEY, tenantId, EXPIRE_TIME)) {
                //任务正在执行中
                throw new Exception("IFS获取汇率接口定时任务正在执行中");
            }
            // Set only after a successful acquire, so a run that lost the race never releases the
            // lock held by the running one.
            locked = true;
            log.info(" IFS获取汇率接口定时任务 ExchangeDubboSyncJobServiceImpl 开始执行时间：" + DateUtils.getTimestamp() + parameter);

            // 任务信息不能为空
            if (StringUtils.isBlank(parameter)) {
                log.error("parameter must not be null.");
                return;
            }

            erpProjectInfoService.getProjectByIFS();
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
