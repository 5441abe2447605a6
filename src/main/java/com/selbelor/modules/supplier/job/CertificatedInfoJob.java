/*
 * Runs as a JobRpcService: reads tenantId and elsAccount from a JSON parameter, takes one Redis
 * lock, installs a login user for elsAccount and calls updateCertificatedInfoStatusInJob on
 * SupplierAccessMgmtQuareviewHeadService. The finally block releases the lock and clears the user
 * context.
 */
package com.selbelor.modules.supplier.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class CertificatedInfoJob implements JobRpcService {

    /**
     * Used as the lock key as it stands, with no tenant appended, so runs for any tenant exclude
     * one another.
     */
    private final String LOCK_PREFIX = "certificatedInfo_schedule_certificatedInfoJob";
    /**
     * 50 × 1000 = 50,000, handed to tryGetDistributedLock as the lock's expiry.
     */
    private final long EXPIRE_TIME = 50 * 1000L;

    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;

    @Override
    public void execute(String parameter) {

        // Both the lock owner and the data tenant fall back to "100000" when their key is blank
        // or the parameter is empty.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        if (paramObj == null) {
            paramObj = new JSONObject();
        }
        String tenantId = paramObj.getString("tenantId");
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        TenantContext.setTenant(tenantId);
        // requestId is read after tenantId is set and before the switch to elsAccount, so the
        // release in finally uses the same owner value as the acquire.
        String requestId = TenantContext.getTenant();
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            // A run that cannot get the lock throws here, before the try, so it never releases a
            // lock it does not own.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXLiJLRvIKLSiKRcWVxPVBRc_5c1c55b4","供应商认证资料管理定时任务正在执行，请不要重复执行"));
        }

        try {
            log.info(":::供应商认证资料管理CertificatedInfoJob start");
            JSONObject jsonObject = paramObj;
            // With {"tenantId":"","elsAccount":"200"} the lock owner is "100000", but the update
            // runs under tenant and account "200".
            String elsAccount = StrUtil.isBlank(jsonObject.getString("elsAccount"))?"100000":jsonObject.getString("elsAccount");
            TenantContext.setTenant(elsAccount);
            LoginUserDTO user = SysUtil.getLoginUser();
            // Either branch installs a user with this elsAccount and sub-account 1001 before the
            // service call.
            if (user != null && StrUtil.isBlank(user.getElsAccount())){
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(elsAccount);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }else {
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(elsAccount);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }
            supplierAccessMgmtQuareviewHeadService.updateCertificatedInfoStatusInJob();
            log.info(":::供应商认证资料管理CertificatedInfoJob end");
            LoginUserContext.clear();
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "供应商认证资料管理定时任务出现异常:", e);
            // Rethrown after logging; the finally block still releases the lock.
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
            // This also clears the user when the service throws, since the clear inside the try is
            // skipped then.
            LoginUserContext.clear();
        }
    }
}
