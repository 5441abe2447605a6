/*
 * Scheduled job that asks a configured interface for payment applications, once per company code.
 * With an empty or null parameter it logs an error and stops before any call. Otherwise it calls
 * the interface coded getPaymentApply for the current tenant once for each code in a fixed
 * two-entry list, passing the code as custom.company.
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
public class GetPaymentApplyFromManXiaoBaoJobRpcServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetPaymentApplyFromManXiaoBaoJobRpcServiceImpl.class);

    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public void execute(String parameter) {
        log.info("获取U8C付款申请定时任务 GetPaymentApplyFromManXiaoBaoJobRpcServiceImpl 开始执行时间:"+ DateUtils.getTimestamp() + parameter);
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }

        //U8C的公司编码，逐个循环处理
        String[] companyList = {"0103","0104"};
        // The calls run one after another in list order; an exception from one call ends the loop,
        // so later codes are skipped.
        for(String company : companyList){
            //组装基础参数
            JSONObject custom = new JSONObject();
            custom.put("company",company);
            //调用后台配置的接口
            //elsAccount: 租户（企业账号）
            //code: 接口编码
            interfaceUtil.callInterface(TenantContext.getTenant(), "getPaymentApply",custom);
        }


        log.info("获取U8C付款申请定时任务 GetPaymentApplyFromManXiaoBaoJobRpcServiceImpl 执行完成时间:"+ DateUtils.getTimestamp() + parameter);
    }

}
