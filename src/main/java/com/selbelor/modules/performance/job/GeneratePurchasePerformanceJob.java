/*
 * Scheduled job that republishes one purchase performance report, identified by the id in its JSON
 * parameter. It sets the tenant, takes a Redis lock whose key is the same for every run, and loads
 * the report head. If the report has items, it also loads the norm weights, suppliers and grades
 * and passes them to publishReportNew. After a successful run it deletes the job entry named by
 * jobKey and clears the tenant. The lock is released in every case.
 */
package com.selbelor.modules.performance.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.service.PurchasePerformanceReportGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportNormWeightService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportSupplierService;
import com.selbelor.modules.performance.utils.PurchasePerformanceReportJobUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service("generatePurchasePerformanceJob")
public class GeneratePurchasePerformanceJob implements JobRpcService {

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    @Autowired
    private PurchasePerformanceReportItemService purchasePerformanceReportItemService;
    @Autowired
    private PurchasePerformanceReportNormWeightService purchasePerformanceReportNormWeightService;
    @Autowired
    private PurchasePerformanceReportSupplierService purchasePerformanceReportSupplierService;
    @Autowired
    private PurchasePerformanceReportGradService purchasePerformanceReportGradService;

    @Override
    public void execute(String parameter) {
        // A missing parameter or id is only logged; the job returns without throwing and without
        // touching the lock.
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

        String tenantId = paramObj.getString("tenantId");
        // 未传租户时使用默认租户
        if (StrUtil.isBlank(tenantId)) {
            // Fixed default tenant used when the parameter names none.
            tenantId = "100000";
        }
        // Set before any query so that the loads and the publish below run under this tenant.
        TenantContext.setTenant(tenantId);

        String jobKey = paramObj.getString("jobKey");

        // The lock key and owner ignore the report id and tenant, so only one run of this job can
        // hold the lock at a time, whatever report it targets.
        final String requestId = "generatePurchasePerformanceJob";
        //锁前缀
        final String LOCK_PREFIX = "PurchasePerformanceTemplate_schedule_" + "generatePurchasePerformanceJob";
        try {
            final long EXPIRE_TIME = 50000L;
            // A second concurrent run fails here with an exception instead of waiting.
            if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
            }
            log.info("generatePurchasePerformanceJob start");

            PurchasePerformanceReportHead reportHead = this.purchasePerformanceReportHeadService.getById(id);

            // An id with no report head aborts with an exception, so the job entry is not deleted.
            if (reportHead == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_BjYutyjsBtHW_343b5071", "没有找到单号的报表记录！"));
            }

            List<PurchasePerformanceReportItem> items = this.purchasePerformanceReportItemService.selectByMainId(id);

            // With no items, nothing is published, but the run still logs its end and deletes the
            // job entry.
            if (!items.isEmpty()) {
                // Items are copied into DTOs, and the copies are what publishReportNew receives.
                ArrayList<PurchasePerformanceReportItemDto> list = SysUtil.copyProperties(items, PurchasePerformanceReportItemDto.class);

                // 获取模板权重配置
                List<PurchasePerformanceReportNormWeight> normWeightList = this.purchasePerformanceReportNormWeightService.selectByMainId(id);
                // 获取供应商配置
                List<PurchasePerformanceReportSupplier> supplierList = this.purchasePerformanceReportSupplierService.selectByMainId(id);

                // 获取等级配置
                List<PurchasePerformanceReportGrad> gradList = this.purchasePerformanceReportGradService.selectByMainId(id);

                // 发布新版本绩效报表数据
                this.purchasePerformanceReportHeadService.publishReportNew(reportHead, list,gradList ,normWeightList, supplierList);
            }

            log.info("generatePurchasePerformanceJob end");

            // Reached only on success; an exception above skips both the job deletion and the
            // tenant clear.
            PurchasePerformanceReportJobUtil.deleteJob(jobKey);
            TenantContext.clear();
        } catch (Exception e) {
            throw e;
        } finally {
            // Releases the lock with the same key and owner used to take it.
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }

}
