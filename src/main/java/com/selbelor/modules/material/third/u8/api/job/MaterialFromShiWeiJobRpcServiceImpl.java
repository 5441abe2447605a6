/*
 * Runs a scheduled job that pulls material master data from the ERP through
 * PurchaseMaterialHeadService for the tenant named in the JSON job parameter. It takes a Redis
 * distributed lock first, so a run that starts while another holds the lock fails with an
 * exception instead of running in parallel. The lock is released in a finally block whether the
 * fetch succeeds or throws. Before fetching, it sets the tenant context and, if no login user is
 * present, installs a fallback user.
 */
package com.selbelor.modules.material.third.u8.api.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaterialFromShiWeiJobRpcServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(MaterialFromShiWeiJobRpcServiceImpl.class);

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * 定时从ERP获取物料主数据，执行期间持有分布式锁，防止重复执行
     *
     * @param parameter 调度中心JOB配置参数，JSON字符串，需包含tenant
     */
    @Override
    public void execute(String parameter) {
        String requestId = "GetMaterialShiWeiJob";
        String LOCK_PREFIX = "GetMaterialShiWeiJob_schedule";
        // Lock lifetime in milliseconds: 50 * 1000 = 50000, i.e. 50 seconds.
        long EXPIRE_TIME = 50 * 1000L;
        // An empty parameter ends the job quietly before any lock is taken.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        // The same requestId is passed again on release in the finally block.
        boolean singleOperation = redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
        if (!singleOperation) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694","任务正在执行，请不要重复执行"));
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // The tenant must be set before the fallback user is built, because that user's account is
        // read back from the tenant context.
        TenantContext.setTenant(paramObj.getString("tenant"));
        LoginUser loginUser = SysUtil.getLoginUser();
        if (loginUser == null) {
            loginUser = new LoginUser();
            loginUser.setElsAccount(TenantContext.getTenant());
            loginUser.setSubAccount("1001");
            LoginUserContext.setUser(loginUser);
        }
        log.info("获取物料主数据定时任务 MaterialFromShiWeiJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp());
        long startTime = System.currentTimeMillis();
        try {
            log.info("物料主数据定时任务 MaterialFromShiWeiJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
            purchaseMaterialHeadService.getDataByErp(null);
            log.info("物料主数据定时任务 MaterialFromShiWeiJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        } catch (Exception e) {
            log.error(Thread.currentThread().getName() + " MaterialFromShiWeiJobRpcServiceImpl 获取物料主数据出现异常:", e);
            // Rethrowing after logging lets the scheduler see the failure, while finally still
            // frees the lock.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
        // Reached only on success.
        log.info("获取物料主数据定时任务 MaterialFromShiWeiJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + "总耗时" + (System.currentTimeMillis() - startTime) + "ms");
    }
}
