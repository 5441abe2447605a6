/*
 * Job that reads elsAccount from its JSON parameter, rejects a blank value with ELSBootException,
 * stores it in TenantContext and then calls syncProjectManange on the main plan service.
 */
package com.selbelor.modules.project.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.project.service.ProjectMainPlanService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProjectPlanServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(ProjectPlanServiceImpl.class);

    @Autowired
    private ProjectMainPlanService planService;

    public void execute(String parameter) {
        log.info("execute_ProjectMainPlanServiceImpl:"+parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        // syncProjectManange receives no arguments, so the tenant has to be in TenantContext
        // before this call.
        TenantContext.setTenant(elsAccount);
        planService.syncProjectManange();
    }
}
