/*
 * Runs as a scheduled job through the JobRpcService contract. It reads a JSON parameter, takes its
 * elsAccount, sets that account as the current tenant and asks the VMI inventory service to
 * generate the board for it. An empty parameter or a missing elsAccount is logged as an error, and
 * the job then returns without doing any work.
 */
package com.selbelor.modules.vmi.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.service.VmiInventoryService;
import com.selbelor.modules.vmi.service.impl.VmiInventoryServiceImpl;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@RpcService("vmiInventoryJobServiceImpl")
public class VmiInventoryJobDubboServiceImpl implements JobRpcService {

    @Override
    public void execute(String parameter) {
        log.info("VMI定时任务 VmiInventoryJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        if(StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        // The parameter is expected to be a JSON object carrying an elsAccount key. No other key
        // is read here.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        if(StrUtil.isEmpty(elsAccount)) {
            log.error("parameter must contain elsAccount.");
            return;
        }
        // The tenant is set before the service is looked up and called, so generateBoard runs
        // under this account's context. The bean is fetched by its implementation class and cast
        // to the service interface.
        TenantContext.setTenant(elsAccount);
        //业务内容
        VmiInventoryService vmiInventoryService =
                (VmiInventoryService) SpringContextUtils.getBean(VmiInventoryServiceImpl.class);
        vmiInventoryService.generateBoard(elsAccount);
        log.info(String.format(" VMI定时任务 VmiInventoryJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }

}
