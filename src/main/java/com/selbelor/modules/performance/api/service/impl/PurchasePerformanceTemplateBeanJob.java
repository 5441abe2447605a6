/*
 * Runs the purchase performance template job through JobRpcService under the name
 * purchasePerformanceTemplateRpcStatusJob by passing its parameter string to the bean
 * purchasePerformanceTemplateJob.
 */
package com.selbelor.modules.performance.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("purchasePerformanceTemplateRpcStatusJob")
public class PurchasePerformanceTemplateBeanJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchasePerformanceTemplateBeanJob.class);

    @Resource(name = "purchasePerformanceTemplateJob")
    private JobRpcService purchasePerformanceTemplateJob;

    /**
     * The parameter string is passed on unread, so its format is defined by the target job.
     */
    @Override
    public void execute(String param) {
        purchasePerformanceTemplateJob.execute(param);
    }
}
