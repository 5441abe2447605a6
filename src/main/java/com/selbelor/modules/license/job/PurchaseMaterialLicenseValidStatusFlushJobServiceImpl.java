/*
 * A scheduled job entry point, registered as a Spring bean under the name given below, that
 * refreshes the valid status of purchaser-side material licenses. Each run binds the tenant
 * context to the purchase account and then delegates the work to flushValidStatus. It logs start
 * and finish with a timestamp and the raw parameter. The tenant is cleared in finally, whether the
 * run succeeds or fails.
 */
package com.selbelor.modules.license.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.license.service.PurchaseMaterialLicenseService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service(value = "materialLicenseValidStatusFlushJob")
public class PurchaseMaterialLicenseValidStatusFlushJobServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialLicenseValidStatusFlushJobServiceImpl.class);

    @Resource
    private PurchaseMaterialLicenseService purchaseMaterialLicenseService;

    @Override
    public  void execute(String parameter) {
        try {
            // The tenant must be set before the service call so that the queries and updates
            // behind flushValidStatus run under the purchase account.
            TenantContext.setTenant(SysUtil.getPurchaseAccount());
            log.info(" 商品证照有效状态刷新定时任务 materialLicenseValidStatusFlushJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
            purchaseMaterialLicenseService.flushValidStatus();
            log.info(" 商品证照有效状态刷新定时任务 materialLicenseValidStatusFlushJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "获取SAP物料组状态更改任务出现异常:", e);
            // The exception is logged and then rethrown, so the caller of execute still sees the
            // run fail. The try body throws only unchecked exceptions, so rethrowing needs no
            // throws clause.
            throw e;
        } finally {
            // 需要清理释放掉
            TenantContext.clear();
        }
    }

}
