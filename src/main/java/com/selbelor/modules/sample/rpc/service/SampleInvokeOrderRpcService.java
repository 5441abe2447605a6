/*
 * Declares the sample module's single call into orders: permission configs for given keys.
 */
package com.selbelor.modules.sample.rpc.service;

import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;

import java.util.List;

public interface SampleInvokeOrderRpcService {
    List<PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigList(List<String> orderPermissionConfigKeys);
}
