/*
 * Resolves a workflow completion callback by Spring bean name. SpringContextUtils is asked for the
 * bean typed as ExtAuditOptCallBackService. When that lookup throws
 * BeanNotOfRequiredTypeException, the method logs it and returns null, and any other lookup
 * exception reaches the caller.
 */
package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.service.ExtAuditOptCallBackService;
import com.selbelor.modules.extend.api.service.ExtWorkflowExecuteService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanNotOfRequiredTypeException;
import org.springframework.stereotype.Service;

/**
 * 审核流程bean反射服务
 */
@Service
public class ExtWorkflowBeanExecuteServiceImpl implements ExtWorkflowExecuteService {
    private static final Logger log = LoggerFactory.getLogger(ExtWorkflowBeanExecuteServiceImpl.class);

    @Override
    public ExtAuditOptCallBackService getAdapterService(String beanName) {
        ExtAuditOptCallBackService adapter;
        try {
            adapter = (ExtAuditOptCallBackService) SpringContextUtils.getBean(beanName, ExtAuditOptCallBackService.class);
        }catch (BeanNotOfRequiredTypeException e){
            log.info("找不到对应的实现类！");
            // Callers get null here instead of an exception, so they must check the result before
            // calling completeCallBack.
            return null;
        }
        return adapter;
    }
}
