/*
 * Runs as a scheduled job. It reads a tenant id from a JSON parameter string, sets that tenant on
 * the shared tenant context, and then asks the VMI board service to pull all boards under it.
 */
package com.selbelor.modules.contract.job;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.service.VmiBoardService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullSapVmiBoardJob")
public class PullSapVmiBoardJob implements JobRpcService{

    private static final Logger log = LoggerFactory.getLogger(PullSapVmiBoardJob.class);

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void execute(String parameter) {
        log.info("拉取VMI看板定时任务 pullSapVmiBoardJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter skips the pull entirely, and only an error is logged.
        if(StrUtil.isEmpty(parameter)){
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // A blank or absent tenantId key falls back to the purchase account, and to a fixed
        // default if that is blank too. For example, {"tenantId":""} resolves to the purchase
        // account.
        String tenantId = ObjectUtil.defaultIfBlank(paramObj.getString("tenantId"), SysUtil.getPurchaseAccount());
        if(StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        // The tenant is set before the service call so the pull runs under this tenant.
        TenantContext.setTenant(tenantId);
        // The service bean is looked up from the Spring context on each run rather than injected.
        VmiBoardService vmiBoardService = SpringContextUtils.getBean(VmiBoardService.class);
        vmiBoardService.pullALLVmiBoard();
        log.info("拉取VMI看板定时任务 pullSapVmiBoardJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
