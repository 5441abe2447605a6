/*
 * Forwards each job run to the bean named purchaseInformationRecordsJob, passing the parameter
 * string unchanged.
 */
package com.selbelor.modules.job.rpc.service.impl;

import com.selbelor.common.api.service.JobRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "srmPurchaseInformationRecordsJobRpcServiceImpl")
public class PurchaseInformationRecordsJobRpcServiceImpl implements JobRpcService {

    /**
     * Bound by name because this class also implements JobRpcService, so type alone cannot pick
     * the target.
     */
    @Resource(name = "purchaseInformationRecordsJob")
    private JobRpcService jobRpcService;

    @Override
    public void execute(String param) {
        jobRpcService.execute(param);
    }

}
