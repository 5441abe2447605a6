/*
 * Declares a lookup returning delivery order address records for a list of source head ids.
 */
package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;

import java.util.List;

public interface QualityInvokeOrderExtendRpcService {
    List<DeliveryOrderAddressDTO> getDeliveryOrderAddressList(List<String> sourceHeadIdList);
}
