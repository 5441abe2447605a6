/*
 * Runs a scheduled sync of company and domain data for one fixed tenant. It loads that tenant's
 * account and copies it into a LoginUser for the login context, then sets the tenant. A Redis lock
 * keeps overlapping runs from working at once, and the holder calls getCompanyAndDomainByIFS. Any
 * exception, including failing to get the lock, is logged and swallowed. The finally block
 * releases the lock only when this run acquired it and always clears both contexts.
 */
package com.selbelor.modules.org.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * IFS获取公司、域信息接口
 */
@Service("orgSyncJobServiceImpl")
public class OrganizationSyncJobServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(OrganizationSyncJobServiceImpl.class);

    @Resource
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;
    @Resource
    private RedisUtil redisUtil;

    @Lazy
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Lock key used for both acquire and release; with the tenant id as value it marks which run
     * holds the job.
     */
    public static final String ORGANIZATION_SYNC_JOB_KEY = "ifs_organization_sync_job";

    private final long EXPIRE_TIME = 300000L;

    @Override
    public void execute(String parameter) {

        String tenantId = "3107679";
        String retUT = "1001";
        // Called before the try block, so a lookup failure propagates to the caller with no
        // context set and no lock taken.
        ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount(tenantId, retUT);
        LoginUser loginUser = new LoginUser();
        BeanUtils.copyProperties(subAccountDTO, loginUser);
        LoginUserContext.setUser(loginUser);
        TenantContext.setTenant(tenantId);
        boolean locked = false;
        try {
            locked = redisUtil.tryGetDistributedLock(ORGANIZATION_SYNC_JOB_KEY, tenantId, EXPIRE_TIME);
            // A held lock is reported by throwing into the catch below, so a concurrent run ends
            // with an error log and leaves the other run's lock in place.
            if (!locked) {
                //任务正在执行中
                throw new Exception("IFS获取公司、域信息接口定时任务正在执行中");
            }
            log.info(" IFS获取公司、域信息接口定时任务 organizationSyncJobServiceImpl 开始执行时间：" + DateUtils.getTimestamp() + parameter);

            // 任务信息不能为空
            if (StringUtils.isBlank(parameter)) {
                log.error("parameter must not be null.");
                return;
            }
            purchaseOrganizationInfoService.getCompanyAndDomainByIFS();
            log.info(" IFS获取公司、域信息接口定时任务 organizationSyncJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        } finally {
            if (locked) {
                redisUtil.releaseDistributedLock(ORGANIZATION_SYNC_JOB_KEY, tenantId);
            }
            TenantContext.clear();
            LoginUserContext.clear();
        }
    }
}
