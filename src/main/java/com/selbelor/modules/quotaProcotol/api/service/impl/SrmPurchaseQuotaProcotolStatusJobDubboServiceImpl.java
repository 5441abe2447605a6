/*
 * Scheduled job, called over RPC, that moves quota protocol heads of one tenant between statuses
 * by date. execute checks its JSON parameter, sets the tenant, then runs two queries.
 * Not-yet-effective heads whose effective window contains the current time become effective, and
 * effective heads whose expiry date has passed become expired. Both sets of changes are collected
 * into one list and written in a single batch update at the end.
 */
package com.selbelor.modules.quotaProcotol.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaProcotolStatusEnum;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("srmPurchaseQuotaProcotolStatusJobBeanServiceImpl")
public class SrmPurchaseQuotaProcotolStatusJobDubboServiceImpl implements JobRpcService {

    @Autowired
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("定时任务刷新配额协议的状态 srmPurchaseQuotaProcotolStatusJobBeanServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter or a JSON object without an id key ends the run before any data is
        // read or written.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        if (StrUtil.isEmpty(id)) {
            log.error("parameter must contain id.");
            return;
        }
        // A blank tenantId falls back to a fixed default tenant, and the tenant is put in
        // TenantContext before any query runs.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        TenantContext.setTenant(tenantId);
        List<PurchaseQuotaProtocolHead> paramPurchaseQuotaProcotolHeadList = new ArrayList<>();
        //未生效的配额协议处理
        LambdaQueryWrapper<PurchaseQuotaProtocolHead> lambdaQueryWrapper = new QueryWrapper().lambda();
        // Selects UN_EFFECTIVE heads with effectiveDate <= now <= expiryDate; one effective
        // yesterday and expiring tomorrow is promoted, while one whose expiry has already passed
        // matches neither this query nor the next and keeps its status.
        lambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProcotolStatusEnum.UN_EFFECTIVE.getValue());
        lambdaQueryWrapper.le(PurchaseQuotaProtocolHead::getEffectiveDate, new Date());
        lambdaQueryWrapper.ge(PurchaseQuotaProtocolHead::getExpiryDate, new Date());
        List<PurchaseQuotaProtocolHead> effectQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(lambdaQueryWrapper);
        if (CollectionUtil.isNotEmpty(effectQuotaProtocolHeadList)) {
            for (PurchaseQuotaProtocolHead purchaseQuotaProtocolHead : effectQuotaProtocolHeadList) {
                // Each update object holds only the id and the new status, not the loaded row.
                PurchaseQuotaProtocolHead paramsPurchaseQuotaProcotolHead = new PurchaseQuotaProtocolHead();
                paramsPurchaseQuotaProcotolHead.setId(purchaseQuotaProtocolHead.getId());
                paramsPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
                paramPurchaseQuotaProcotolHeadList.add(paramsPurchaseQuotaProcotolHead);
            }
        }
        //已生效的配额协议处理
        LambdaQueryWrapper<PurchaseQuotaProtocolHead> expireLambdaQueryWrapper = new QueryWrapper().lambda();
        // This query runs before the batch update, so heads promoted above are still UN_EFFECTIVE
        // in the database and are not expired in the same run; the status filters also keep the
        // two lists disjoint, so no id appears twice.
        expireLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
        expireLambdaQueryWrapper.le(PurchaseQuotaProtocolHead::getExpiryDate, new Date());
        List<PurchaseQuotaProtocolHead> expireQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(expireLambdaQueryWrapper);
        if (CollectionUtil.isNotEmpty(expireQuotaProtocolHeadList)) {
            for (PurchaseQuotaProtocolHead purchaseQuotaProtocolHead : expireQuotaProtocolHeadList) {
                PurchaseQuotaProtocolHead paramsPurchaseQuotaProcotolHead = new PurchaseQuotaProtocolHead();
                paramsPurchaseQuotaProcotolHead.setId(purchaseQuotaProtocolHead.getId());
                paramsPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EXPIRE.getValue());
                paramPurchaseQuotaProcotolHeadList.add(paramsPurchaseQuotaProcotolHead);
            }
        }
        // The update is skipped when neither query found anything; both lists feed one
        // updateBatchById call inside the method's transaction annotation.
        if (CollectionUtil.isNotEmpty(paramPurchaseQuotaProcotolHeadList)) {
            purchaseQuotaProtocolHeadService.updateBatchById(paramPurchaseQuotaProcotolHeadList);
        }
        log.info("定时任务刷新配额协议的状态 srmPurchaseQuotaProcotolStatusJobBeanServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
