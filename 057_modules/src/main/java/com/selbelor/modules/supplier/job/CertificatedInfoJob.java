/*
 * Runs a scheduled pass that calls updateCertificatedInfoStatusInJob on the quarterly review head
 * service. execute reads a JSON parameter and sets the tenant context, then takes a Redis lock
 * under a fixed key; if the lock is held, it throws ELSBootException and does no work. Once the
 * lock is taken, it installs a LoginUser with sub-account 1001 and calls the service, and the
 * finally block releases the lock and clears the user context whether the call succeeds or fails.
 */
package com.selbelor.modules.supplier.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CertificatedInfoJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(CertificatedInfoJob.class);
    /**
     * The key holds no tenant, so runs started with different tenantId values still compete for
     * the same lock.
     */
    private final String LOCK_PREFIX = "certificatedInfo_schedule_certificatedInfoJob";

    /**
     * Passed as the expiry argument of tryGetDistributedLock.
     */
    private final long EXPIRE_TIME = 50000; // 缓存超时时间50s

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;



    @Override
    public void execute(String parameter) {
        //初始化组织上下文问题，定时任务初始化组织租户账号
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // A blank or null parameter parses to null, so an empty object takes its place and the
        // getString calls below never see null.
        if (paramObj == null) {
            paramObj = new JSONObject();
        }
        String tenantId = paramObj.getString("tenantId");
        // A missing or blank tenantId falls back to 100000; for example, parameter "{}" yields
        // tenant 100000.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        TenantContext.setTenant(tenantId);

        // The lock value is the tenant just set, and finally passes the same value when it
        // releases the lock.
        String requestId = TenantContext.getTenant();
        // A false return throws before the try block, so no release is attempted for a lock this
        // call never took.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXLiJLRvIKLSiKRcWVxPVBRc_5c1c55b4","供应商认证资料管理定时任务正在执行，请不要重复执行"));
        }

        try{
            log.info(":::供应商认证资料管理CertificatedInfoJob start");
            JSONObject object = paramObj;
                // The tenant is switched again, and elsAccount defaults on its own:
                // {"tenantId":"200001"} locks under 200001 but runs the service under 100000.
                String elsAccount = StringUtils.isBlank(object.getString("elsAccount")) ? "100000" : object.getString("elsAccount");
                TenantContext.setTenant(elsAccount);

            LoginUser user = SysUtil.getLoginUser();
            // Both branches install an identical LoginUser, so the service runs as elsAccount with
            // sub-account 1001 whatever SysUtil returned.
            if (user != null && StringUtils.isBlank(user.getElsAccount())) {

                    LoginUser loginUser = new LoginUser();
                    loginUser.setElsAccount(elsAccount);
                    loginUser.setSubAccount("1001");
                    LoginUserContext.setUser(loginUser);
            } else {
                LoginUser loginUser = new LoginUser();
                loginUser.setElsAccount(elsAccount);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }
            supplierAccessMgmtQuareviewHeadService.updateCertificatedInfoStatusInJob();
            log.info(":::供应商认证资料管理CertificatedInfoJob end");
            LoginUserContext.clear();
        }catch (Exception e){
            log.info(Thread.currentThread().getName() + "供应商认证资料管理定时任务出现异常:", e);
            // Rethrown after logging, so the caller sees the failure; finally still frees the
            // lock.
            throw e;
        }finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
            LoginUserContext.clear();
        }

    }
}
