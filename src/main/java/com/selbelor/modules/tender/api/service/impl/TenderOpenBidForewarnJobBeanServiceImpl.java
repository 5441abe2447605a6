/*
 * Runs the job logic of AbstractTenderOpenBidForewarningJobService by passing the parameter
 * straight to the inherited doExecute.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.tender.openbid.job.AbstractTenderOpenBidForewarningJobService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Async;

@Slf4j
@RpcService(value = "tenderOpenBidForewarningJobServiceImpl")
public class TenderOpenBidForewarnJobBeanServiceImpl extends AbstractTenderOpenBidForewarningJobService {
    @Async
    @Override
    public void execute(String parameter) {
        super.doExecute(parameter);
    }
}
