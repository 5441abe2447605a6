/*
 * Re-evaluates the status of every supplier dangerous-goods qualification record through
 * autoHandlerStatus. execute reads an optional tenantId from a JSON parameter and sets it in
 * TenantContext. It then runs the service and logs inside a try block. The finally block undoes
 * the tenant only when this run set one, so a tenant placed by the caller is left as it was.
 * doScheduled calls execute with null.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.service.SupplierDangerQualifyService;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 危险品资质供应商定时校验状态
 */
@Service
public class SupplierDangerQualifyJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierDangerQualifyJob.class);

    @Resource
    private SupplierDangerQualifyService supplierDangerQualifyService;

    @Override
    public void execute(String parameter) {
        log.info("SupplierDangerQualifyJob start handle at :{},param:{}", LocalDateTime.now(), parameter);
        String tenantId = "";
        if (StrUtil.isNotEmpty(parameter)) {
            JSONObject jsonObject = JSON.parseObject(parameter);
            tenantId = jsonObject.getString("tenantId");
        }
        if (StrUtil.isNotEmpty(tenantId)) {
            // The tenant is cleared again once this run ends, so it does not stay set in
            // TenantContext past this run.
            TenantContext.setTenant(tenantId);
        }
        try {
            log.info("CurrentTenant :" + TenantContext.getTenant());
            Boolean b = supplierDangerQualifyService.autoHandlerStatus();
            log.info("SupplierDangerQualifyJob result :" + b);
            log.info("SupplierDangerQualifyJob end at :" + LocalDateTime.now());
        } finally {
            if (StrUtil.isNotEmpty(tenantId)) {
                // Guarded by the same check as the set above, so a run that set nothing clears
                // nothing. Because it sits in finally, the clearing also happens when
                // autoHandlerStatus throws.
                TenantContext.setTenant(null);
            }
        }
    }

    @Override
    public void doScheduled() {
        execute(null);
    }
}
