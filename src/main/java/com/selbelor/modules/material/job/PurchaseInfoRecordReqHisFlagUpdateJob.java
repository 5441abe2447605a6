/*
 * Runs autoUpdateHisFlag on purchase information record request items, either on a schedule or
 * when triggered remotely. execute parses an optional JSON parameter for a tenantId and sets it in
 * TenantContext when it is non-empty. It then logs the tenant in effect, calls the service and
 * logs its Boolean result. doScheduled reuses execute with null, which skips the parsing.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 采购信息记录申请历史标记更新
 */
@Service
public class PurchaseInfoRecordReqHisFlagUpdateJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseInfoRecordReqHisFlagUpdateJob.class);

    @Resource
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;

    @Override
    public void execute(String parameter) {
        log.info("PurchaseInfoRecordReqHisFlagUpdateJob start handle at :{},param:{}", LocalDateTime.now(), parameter);
        String tenantId = "";
        if (StrUtil.isNotEmpty(parameter)) {
            JSONObject jsonObject = JSON.parseObject(parameter);
            tenantId = jsonObject.getString("tenantId");
        }
        // Only a non-empty tenantId replaces the tenant. Otherwise the value TenantContext already
        // holds decides which tenant's records autoUpdateHisFlag works on.
        if (StrUtil.isNotEmpty(tenantId)) {
            TenantContext.setTenant(tenantId);
        }
        log.info("CurrentTenant :" + TenantContext.getTenant());
        Boolean b = purchaseInformationRecordsRequestItemService.autoUpdateHisFlag();
        log.info("PurchaseInfoRecordReqHisFlagUpdateJob result :" + b);
        log.info("PurchaseInfoRecordReqHisFlagUpdateJob end at :" + LocalDateTime.now());
    }

    @Override
    public void doScheduled() {
        execute(null);
    }
}
