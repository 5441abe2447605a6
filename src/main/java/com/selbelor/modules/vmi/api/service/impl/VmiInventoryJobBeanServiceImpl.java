/*
 * Acts as a job entry point. It parses the parameter string as JSON, reads its elsAccount value,
 * sets that as the current tenant, and then asks the VMI inventory service to generate the board
 * for that account. An empty parameter or a missing elsAccount logs an error and returns without
 * doing any work.
 */
package com.selbelor.modules.vmi.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.service.VmiInventoryService;
import com.selbelor.modules.vmi.service.impl.VmiInventoryServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Other code finds this job by this bean name, which differs from the class name.
 */
@Service("vmiInventoryJobServiceImpl")
public class VmiInventoryJobBeanServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(VmiInventoryJobBeanServiceImpl.class);

    @Override
    public void execute(String parameter) {
        log.info("VMI定时任务 VmiInventoryJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        // A non-empty string that is not valid JSON makes parseObject throw, so the method ends
        // without the completion log.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        if (StrUtil.isEmpty(elsAccount)) {
            log.error("parameter must contain elsAccount.");
            return;
        }
        // Set before fetching and calling the service, so the board generation runs under this
        // account's tenant.
        TenantContext.setTenant(elsAccount);

        // Fetched from the Spring context by implementation class on every run rather than
        // injected.
        VmiInventoryService vmiInventoryService = SpringContextUtils.getBean(VmiInventoryServiceImpl.class);
        vmiInventoryService.generateBoard(elsAccount);
        // Reached only when generateBoard returns normally.
        log.info(String.format(" VMI定时任务 VmiInventoryJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }
}
