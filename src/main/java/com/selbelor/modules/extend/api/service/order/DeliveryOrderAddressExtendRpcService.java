package com.selbelor.modules.extend.api.service.order;

import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;

import java.util.List;

/**
 * @Description: 获取最终地址
 */
public interface DeliveryOrderAddressExtendRpcService {
    /**
     * 根据订单ID集合获取最终地址
     * @param orderIds 订单ID集合
     * @return 订单最终地址
     */
    List<DeliveryOrderAddressDTO> getDeliveryOrderAddressList(List<String> orderIds);
}
