/*
 * Runs the job logic of AbstractTenderOpenBidAlertJobBeanService by passing the parameter straight
 * to the inherited doExecute.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.tender.openbid.job.AbstractTenderOpenBidAlertJobBeanService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Async;

@Slf4j
@RpcService(value = "tenderOpenBidAlertJobServiceImpl")
public class TenderOpenBidAlertJobBeanServiceImpl extends AbstractTenderOpenBidAlertJobBeanService {
    @Async
    @Override
    public void execute(String parameter) {
        super.doExecute(parameter);
    }
}
