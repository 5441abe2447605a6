/*
 * Forwards print-configuration lookups, by account and business type or by id, to the
 * ElsPrintConfigRpcService implementation that SrmRpcUtil resolves, and returns its result
 * unchanged.
 */
package com.selbelor.modules.esign.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.ElsPrintConfigRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeBaseRpcService;
import com.selbelor.modules.system.dto.ElsPrintConfigDTO;

@RpcService
public class EsignInvokeBaseBeanServiceImpl implements EsignInvokeBaseRpcService {

    @Override
    public ElsPrintConfigDTO getElsPrintConfigByBusType(String elsAccount, String busType) {
        // The target service is resolved again on each call rather than held in a field, and the
        // second method follows the same pattern.
        ElsPrintConfigRpcService elsPrintConfigRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsPrintConfigRpcService.class);
        return elsPrintConfigRpcService.getElsPrintConfigByBusType(elsAccount, busType);
    }

    @Override
    public ElsPrintConfigDTO getElsPrintConfigById(String id) {
        ElsPrintConfigRpcService elsPrintConfigRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsPrintConfigRpcService.class);
        return elsPrintConfigRpcService.getElsPrintConfigById(id);
    }
}
