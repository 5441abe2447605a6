/*
 * Sends one business transfer history record to the remote ElsBusinessTransferHisRpcService add
 * call, looking the service up through SrmRpcUtil each time. No result comes back.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.service.ElsBusinessTransferHisRpcService;
import com.selbelor.modules.demand.rpc.ElsBusinessTransferHisLocalRpcService;

import org.springframework.stereotype.Service;

@Service
public class ElsBusinessTransferHisRpcDubboService implements ElsBusinessTransferHisLocalRpcService {

    @Override
    public void add(ElsBusinessTransferHisDTO hisDTO) {
        SrmRpcUtil.getExecuteServiceImpl(ElsBusinessTransferHisRpcService.class).add(hisDTO);
    }
}
