/*
 * Refreshes exchange rates through BpExchangeRateService.autoUpdateFromERP, either on a schedule
 * or when triggered remotely. execute can read a tenantId from a JSON parameter and put it into
 * TenantContext before the call. It logs the tenant in effect and the Boolean result. doScheduled
 * runs the same path with a null parameter, so the tenant already held by TenantContext is used.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 汇率信息定时更新
 */
@Service
public class ExchangeRatesUpdateJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(ExchangeRatesUpdateJob.class);

    @Resource
    private BpExchangeRateService bpExchangeRateService;

    @Override
    public void execute(String parameter) {
        log.info("ExchangeRatesUpdateJob start handle at :{},param:{}", LocalDateTime.now(), parameter);
        String tenantId = "";
        // A parameter that is not valid JSON makes fastjson throw here, which ends the job before
        // any update. JSON without a tenantId key yields null, and the next check treats null like
        // empty.
        if (StrUtil.isNotEmpty(parameter)) {
            JSONObject jsonObject = JSON.parseObject(parameter);
            tenantId = jsonObject.getString("tenantId");
        }
        if (StrUtil.isNotEmpty(tenantId)) {
            TenantContext.setTenant(tenantId);
        }
        log.info("CurrentTenant :" + TenantContext.getTenant());
        Boolean b = bpExchangeRateService.autoUpdateFromERP();
        log.info("ExchangeRatesUpdateJob result :" + b);
        log.info("ExchangeRatesUpdateJob end at :" + LocalDateTime.now());
    }

    @Override
    public void doScheduled() {
        execute(null);
    }
}
