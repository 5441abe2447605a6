/*
 * Runs a scheduled job from a JSON parameter string. It parses the string into the subclass's
 * parameter type, sets the tenant and a default login user in their contexts, and calls
 * jobBusiness. Both contexts are cleared afterwards. Subclasses override jobBusiness; errors it
 * throws are logged, not rethrown.
 */
package com.selbelor.modules.extend.job.base;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.common.utils.LoginUserUtil;
import com.selbelor.modules.extend.job.param.JobParameter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JOB 基类
 */
public abstract class BaseJob<T extends JobParameter> extends TypeReference<T> implements JobRpcService, IJob<T> {


    private static final Logger log = LoggerFactory.getLogger(BaseJob.class);

    @Override
    public void execute(String parameter) {

        if (StringUtils.isBlank(parameter)) {
            log.info("==================参数为空，执行失败=============");
            return;
        }

        // Passing this as the TypeReference lets fastjson take T from the concrete subclass's
        // generic declaration, so the JSON fills that subclass's own fields.
        T jobParameter = JSONObject.parseObject(parameter, this);
        try {
            TenantContext.setTenant(jobParameter.getTenantId());
            LoginUserContext.setUser(LoginUserUtil.getDefaultLoginUser());
            jobBusiness(jobParameter);
        } catch (Exception e) {
            log.error("定时任务【{}】，执行出错：", jobParameter.getJobImplName(), e);
        } finally {
            // Clearing in finally means a failed job leaves no tenant or user set for later work
            // on this thread.
            TenantContext.clear();
            LoginUserContext.clear();
        }
    }

    @Override
    public void jobBusiness(T param) {

    }
}
