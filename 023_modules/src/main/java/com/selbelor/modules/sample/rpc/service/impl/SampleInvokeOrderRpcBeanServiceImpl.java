/*
 * Passes order permission configuration lookups from the sample module on to the order module's
 * RPC service, unchanged.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderPermissionConifgRpcService;
import com.selbelor.modules.sample.rpc.service.SampleInvokeOrderRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SampleInvokeOrderRpcBeanServiceImpl implements SampleInvokeOrderRpcService {
    @Resource
    private PurchaseOrderPermissionConifgRpcService purchaseOrderPermissionConifgRpcService;

    @Override
    public List<PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigList(List<String> keys) {
        // Keys and result pass through with no filtering or mapping.
        return purchaseOrderPermissionConifgRpcService.getOrderPermissionConfigList(keys);
    }

}
