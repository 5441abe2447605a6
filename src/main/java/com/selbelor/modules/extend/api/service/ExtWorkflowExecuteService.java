package com.selbelor.modules.extend.api.service;

/**
 * @desc: 审核流程定制接口
 */
public interface ExtWorkflowExecuteService {

    /**
     * 调用不同的实现类处理不同的自定义处理方法
     * @param beanName bean实现方法
     * @return
     */
    ExtAuditOptCallBackService getAdapterService(String beanName);

}
