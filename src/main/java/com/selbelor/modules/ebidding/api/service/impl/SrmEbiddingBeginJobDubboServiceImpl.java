/*
 * Job entry point that starts bidding for one purchase bidding header. It reads a JSON parameter
 * carrying id, an optional tenantId and jobKey, then sets the tenant. It loads the supplier-side
 * headers linked to that id, and if at least one is waiting to bid, it calls startBidding and
 * deletes the scheduled job named by jobKey. When no linked header exists or none is waiting, it
 * only logs an error and the job is left in place.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.impl.PurchaseEbiddingHeadServiceImpl;
import com.selbelor.modules.ebidding.service.impl.SaleEbiddingHeadServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

@RpcService(value = "srmEbiddingBeginJobServiceImpl")
@Slf4j
public class SrmEbiddingBeginJobDubboServiceImpl implements JobRpcService {

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("竞价开启定时任务 SrmEbiddingBeginJobDubboServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);

        // An empty or missing parameter ends the run before the tenant is set or any data is read,
        // so parseObject is reached only with non-empty text.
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
        // 租户设置
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        // A blank tenantId falls back to the fixed default, and the tenant is set before the
        // service calls below so they run under it.
        TenantContext.setTenant(tenantId);

        //查询竞价单头id下的对应供应商
        SaleEbiddingHeadService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
        // Supplier-side headers are found through relationId, which is matched against the
        // purchase header id from the parameter.
        List<SaleEbiddingHead> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(id);
        if(saleEbiddingHeadList != null && saleEbiddingHeadList.size() >0){
            // Only headers whose status equals WAIT_BIDDING count, so three linked headers with
            // one of them waiting still start the bidding.
            List<SaleEbiddingHead> waitBiddingList = saleEbiddingHeadList.stream().filter(x->EbiddingStatusEnum.WAIT_BIDDING.getValue().equals(x.getEbiddingStatus())).collect(Collectors.toList());
            if(waitBiddingList != null && waitBiddingList.size() >0){
                PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
                purchaseEbiddingHeadService.startBidding(id);
                String jobKey = paramObj.getString("jobKey");
                // The job is deleted only after startBidding returns, so an exception there leaves
                // the job scheduled.
                EbiddingJobUtil.deleteJob(jobKey);
            }else{
                log.error("竞价开启定时任务，查询的供应商待竞价数据为0，停止执行定时任务，对应的竞价单头ID为："+id);
            }
        }else{
            log.error("竞价开启定时任务，查询参加竞价的供应商数据为0，停止执行定时任务，对应的竞价单头ID为："+id);
        }

        log.info("竞价开启定时任务 SrmEbiddingBeginJobDubboServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
