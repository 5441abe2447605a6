/*
 * Runs as a scheduled job that closes quoting on one logistics purchase enquiry. It parses the
 * JSON parameter, requires an "id", and binds the tenant while it works. It then loads the enquiry
 * head by that id, opens its bid and clears the tenant again. A missing parameter or id only logs
 * an error and returns, before any tenant is set.
 */
package com.selbelor.modules.logisticspurchase.enquiry.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物流询报价截止
 */
@Slf4j
@Service("logisticsPurchaseEnquiryEndJobBeanServiceImpl")
public class LogisticsPurchaseEnquiryEndJobBeanServiceImpl implements JobRpcService {

    @Autowired
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadLpService;

    @Override
    public void execute(String parameter) {
        log.info(" 询价报价截止定时任务 SrmEnquiryEndJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        if(StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        // The parameter must be JSON object text carrying "id" and optionally "tenantId".
        // parseObject fails on any other text before the id check is reached.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        if(StrUtil.isEmpty(id)) {
            log.error("parameter must contain id.");
            return;
        }

        //设置租户,租户信息由传递进来的参数决定，如果没有传递，默认为 100000
        String tenantId =  StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        TenantContext.setTenant(tenantId);
        //执行定时任务业务代码
        //开标
        PurchaseEnquiryHeadLp dbHead = purchaseEnquiryHeadLpService.getById(id);
        purchaseEnquiryHeadLpService.openBid(dbHead,true);

        //清除租户
        TenantContext.clear();
        log.info(" 询价报价截止定时任务 SrmEnquiryEndJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
