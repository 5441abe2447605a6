package com.selbelor.modules.global.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.UUID;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplerFileEffectiveDateNotifyJobServiceImpl")
public class SupplerFileEffectiveDateNotifyJobServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(SupplerFileEffectiveDateNotifyJobServiceImpl.class);

    @Resource
    private RedisUtil redisUtil;

    @Lazy
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;


    /**
     * 当前定时任务key
     */
    public static final String JOB_KEY = "supplerFileEffectiveDateNotifyJob";

    /**
     * 操作过期5分钟
     */
    private final long EXPIRE_TIME = 5 * 60 * 1000L;

    @Override
    public void execute(String parameter) {
        // 登录任务执行账号
        ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount("3107679","1001");
        LoginUser loginUser = new LoginUser();
        BeanUtils.copyProperties(subAccountDTO,loginUser);
        //当前用户信息
        LoginUserContext.setUser(loginUser);
        //租户
        TenantContext.setTenant("3107679");
        String lockOwner = UUID.randomUUID().toString();

        // The user and tenant are set before the try block, so a failure in the account lookup
        // leaves the lock untouched and skips the cleanup in finally.
        try {
            // The lock is keyed by the job key and a per-run owner value and expires after five
            // minutes, so a run longer than that can overlap a second run.
            if (!redisUtil.tryGetDistributedLock(JOB_KEY, lockOwner, EXPIRE_TIME)) {
                // Throwing here sends control to the catch block, which only logs, and the finally
                // block still calls the release with this run's owner value.
                throw new Exception("文件有效期通知定时任务正在执行中");
            }
            log.info("文件有效期通知定时任务 supplerFileEffectiveDateNotifyJobServiceImpl 开始执行时间：" + DateUtils.getTimestamp() + parameter);
            // A blank parameter ends the run after the lock is taken, and finally still releases
            // it.
            if (StringUtils.isBlank(parameter)){
                log.error("parameter must not be null.");
                return;
            }
            // 供应商文件有效期通知
            SupplierMasterDataService supplerFileService = SpringContextUtils.getBean(SupplierMasterDataService.class);
            supplerFileService.supplerFileEffectiveDateNotify();
            log.info("文件有效期通知 supplerFileEffectiveDateNotifyJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        } finally {
            // The release also runs when this run failed to get the lock, but because the owner
            // value is unique to each run, it does not free a lock that another run still holds.
            redisUtil.releaseDistributedLock(JOB_KEY, lockOwner);
            // The tenant and user are thread-bound, so clearing them stops them leaking into the
            // next task on a pooled thread.
            TenantContext.clear();
            LoginUserContext.clear();
        }
    }

}
