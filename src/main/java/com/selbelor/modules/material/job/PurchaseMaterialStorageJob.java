/*
 * Triggers the automatic storage update in PurchaseMaterialStorageService. execute extracts an
 * optional tenantId from a JSON parameter and sets it in TenantContext when present. It also
 * passes the same id straight to autoUpdateStorage. doScheduled calls execute with null.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.price.service.PurchaseMaterialStorageService;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 采购物料库存定时更新
 */
@Service
public class PurchaseMaterialStorageJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialStorageJob.class);

    @Resource
    private PurchaseMaterialStorageService purchaseMaterialStorageService;

    @Override
    public void execute(String parameter) {
        log.info("PurchaseMaterialStorageJob start handle at :{},param:{}", LocalDateTime.now(), parameter);
        String tenantId = "";
        if (StrUtil.isNotEmpty(parameter)) {
            JSONObject jsonObject = JSON.parseObject(parameter);
            tenantId = jsonObject.getString("tenantId");
        }
        if (StrUtil.isNotEmpty(tenantId)) {
            TenantContext.setTenant(tenantId);
        }
        log.info("CurrentTenant :" + TenantContext.getTenant());
        // The id is passed on even when TenantContext was not changed. A null parameter passes the
        // initial empty string. A JSON parameter without a tenantId key passes null.
        Boolean b = purchaseMaterialStorageService.autoUpdateStorage(tenantId);
        log.info("PurchaseMaterialStorageJob result :" + b);
        log.info("PurchaseMaterialStorageJob end at :" + LocalDateTime.now());
    }

    @Override
    public void doScheduled() {
        execute(null);
    }
}
