package com.selbelor.modules.extend.store.api;

import com.selbelor.modules.extend.store.dto.PoolOrderDeliveryDTO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * PoolOrderDeliveryRpcService RPC
 *
 */
@Service
public interface PoolOrderDeliveryRpcService {

    /**
     * 根据 packageId 查询物流
     */
    PoolOrderDeliveryDTO getByPackageId(String packageId);

    /**
     * order_number 查询物流
     */
    List<PoolOrderDeliveryDTO> getByOrderNumber(String orderNumber);

}
