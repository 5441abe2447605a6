/*
 * Forwards an ElsBusinessTransferHisDTO to ElsBusinessTransferHisRpcService.add exactly as
 * received. A null or incomplete DTO reaches the delegate unchecked, and the delegate's exceptions
 * propagate to the caller.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.service.ElsBusinessTransferHisRpcService;
import com.selbelor.modules.demand.rpc.ElsBusinessTransferHisLocalRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsBusinessTransferHisRpcSingleService implements ElsBusinessTransferHisLocalRpcService {

    @Resource
    private ElsBusinessTransferHisRpcService elsBusinessTransferHisRpcService;
    @Override
    public void add(ElsBusinessTransferHisDTO elsBusinessTransferHis) {
        elsBusinessTransferHisRpcService.add(elsBusinessTransferHis);
    }
}
