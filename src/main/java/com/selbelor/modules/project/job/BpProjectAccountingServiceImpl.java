/*
 * Runs as a job for one tenant: it reads elsAccount from the JSON parameter, rejects a blank value
 * with ELSBootException, stores it in TenantContext and then starts the project accounting
 * calculation.
 */
package com.selbelor.modules.project.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.project.service.BpProjectAccountingHeadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpProjectAccountingServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(BpProjectAccountingServiceImpl.class);

    @Autowired
    private BpProjectAccountingHeadService bpProjectAccountingHeadService;

    public void execute(String parameter) {
        log.info("execute_BpProjectAccountingServiceImpl:"+parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        // calculate is given no arguments, so the tenant has to be in TenantContext before the
        // call for the calculation to see it.
        TenantContext.setTenant(elsAccount);
        bpProjectAccountingHeadService.calculate();
    }
}
