/*
 * Runs as a scheduled job that opens a logistics bidding at its start time. execute parses a JSON
 * parameter carrying the head id, an optional jobKey and an optional tenantId, then sets the
 * tenant context before any query. It loads the sale-side heads linked to the id and, if any are
 * waiting to bid, starts bidding through the purchase service and deletes the job named by jobKey.
 * A missing parameter or id, or no waiting heads, only logs and returns. The work runs under
 * SrmTransaction with rollback on RuntimeException.
 */
package com.selbelor.modules.logisticspurchase.ebidding.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.job.utils.LpEbiddingJobUtil;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.impl.PurchaseEbiddingHeadLpServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.service.impl.SaleEbiddingHeadLpServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 物流竞价 竞价定时开启任务
 */
@Service("logisticsPurchaseEbiddingBeginJobBeanServiceImpl")
public class LogisticsPurchaseEbiddingBeginJobBeanServiceImpl implements JobRpcService {
    private final static Logger log = LoggerFactory.getLogger(LogisticsPurchaseEbiddingBeginJobBeanServiceImpl.class);

    /**
     * 竞价定时开启任务
     * job_rpc_service=logisticsPurchaseEbiddingBeginJobBeanServiceImpl
     * job_parameter={"id":"?","jobKey":"?"}
     *
     * @param parameter json格式，id 为竞价单头的ID，jobKey 为开启竞价后要取消的定时任务，tenantId 可选
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("竞价开启定时任务 logisticsPurchaseEbiddingBeginJobBeanServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // Bad input is logged and the method returns normally instead of throwing.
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
        // A blank or missing tenantId falls back to a fixed default; setting it here comes first
        // so the tenant-scoped queries below use it.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" :paramObj.getString("tenantId");
        TenantContext.setTenant(tenantId);

        // Both services are looked up from the Spring context by implementation class rather than
        // injected.
        SaleEbiddingHeadLpService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadLpServiceImpl.class);
        List<SaleEbiddingHeadLp> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(id);
        if (saleEbiddingHeadList != null && saleEbiddingHeadList.size() > 0) {
            // Only heads in WAIT_BIDDING count; e.g. three linked heads with none waiting means
            // bidding is not started.
            List<SaleEbiddingHeadLp> waitBiddingList = saleEbiddingHeadList.stream().filter(x -> EbiddingStatusEnum.WAIT_BIDDING.getValue().equals(x.getEbiddingStatus())
            ).collect(Collectors.toList());

            if (waitBiddingList != null && waitBiddingList.size() > 0) {
                PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpServiceImpl.class);
                // The same id that found the sale heads is passed as the purchase head id to
                // start.
                purchaseEbiddingHeadService.startBidding(id);
                //取消定时任务
                String jobKey = paramObj.getString("jobKey");
                // Reached only after startBidding returns; if it throws, deleteJob is never
                // called.
                LpEbiddingJobUtil.deleteJob(jobKey);
            } else {
                // Neither failure branch calls deleteJob; both just log with the head id.
                log.error("物流采购-竞价开启定时任务，查询的供应商待竞价数据为0，停止执行定时任务，对应的竞价单头ID为：" + id);
            }
        } else {
            log.error("物流采购-竞价开启定时任务，查询参加竞价的供应商数据为0，停止执行定时任务，对应的竞价单头ID为：" + id);
        }

        // Logged on every path that gets past the id check, whether or not bidding started.
        log.info("物流采购-竞价开启定时任务 logisticsPurchaseEbiddingBeginJobBeanServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);

    }
}
