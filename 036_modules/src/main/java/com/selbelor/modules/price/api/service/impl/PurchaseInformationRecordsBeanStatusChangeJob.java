/*
 * Wraps the price status-change job as a JobRpcService bean under its own name and forwards each
 * run to it.
 */
package com.selbelor.modules.price.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.price.job.SrmPriceStatusChangeJob;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseInformationRecordsRpcStatusChangeJob")
public class PurchaseInformationRecordsBeanStatusChangeJob implements JobRpcService {

    @Resource(name = "srmPriceStatusChangeJob")
    private SrmPriceStatusChangeJob srmPriceStatusChangeJob;

    @Override
    public void execute(String parameter) {
        // There is no check or catch here: the parameter goes through as given, and exceptions
        // from the job reach the caller.
        srmPriceStatusChangeJob.execute(parameter);
    }
}
