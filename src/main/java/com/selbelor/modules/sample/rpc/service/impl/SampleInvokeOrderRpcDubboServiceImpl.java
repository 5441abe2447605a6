/*
 * Forwards order permission config lookups to the order module's remote service, resolved through
 * SrmRpcUtil on each call, and returns its list unchanged.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderPermissionConifgRpcService;
import com.selbelor.modules.sample.rpc.service.SampleInvokeOrderRpcService;

import java.util.List;

@RpcService
public class SampleInvokeOrderRpcDubboServiceImpl implements SampleInvokeOrderRpcService {

    @Override
    public List<PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigList(List<String> orderPermissionConfigKeys) {
        // The key list is passed through as given, without filtering or deduplication.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderPermissionConifgRpcService.class).getOrderPermissionConfigList(orderPermissionConfigKeys);
    }

}
