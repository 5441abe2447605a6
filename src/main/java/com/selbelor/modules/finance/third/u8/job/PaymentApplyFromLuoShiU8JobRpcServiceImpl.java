/*
 * Scheduled job that makes a single call to the configured interface coded getPaymentApply for the
 * current tenant, passing an empty custom object. An empty or null parameter makes it log an error
 * and return without calling; apart from that check, the parameter is only appended to the log
 * lines.
 */
package com.selbelor.modules.finance.third.u8.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 获取U8C付款申请定时任务
 */
@Service
public class PaymentApplyFromLuoShiU8JobRpcServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PaymentApplyFromLuoShiU8JobRpcServiceImpl.class);

    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public void execute(String parameter) {
        log.info("付款申请定时任务 PaymentApplyFromLuoShiU8JobRpcServiceImpl 开始执行时间:"+ DateUtils.getTimestamp() + parameter);
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }

        // The tenant is read from TenantContext when the job runs, so the call goes to whichever
        // tenant it holds at that moment.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getPaymentApply", new JSONObject());

        log.info("付款申请定时任务 PaymentApplyFromLuoShiU8Job 执行完成时间:"+ DateUtils.getTimestamp() + parameter);
    }
}
