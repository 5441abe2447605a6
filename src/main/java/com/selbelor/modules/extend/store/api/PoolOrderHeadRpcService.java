package com.selbelor.modules.extend.store.api;

import com.selbelor.modules.extend.store.dto.PoolOrderDTO;
import com.selbelor.modules.extend.store.dto.PoolOrderDetailDTO;
import com.selbelor.modules.extend.store.dto.PoolOrderHeadDTO;

import org.springframework.stereotype.Service;

/**
 * PoolOrderHeadRpcService RPC
 *
 */
@Service
public interface PoolOrderHeadRpcService {

    /**
     * 订单生成
     */
    PoolOrderHeadDTO createOrder(PoolOrderDTO headVODTO);

    /**
     * 提交订单
     */
    String submitOrder(String orderNumber);

    /**
     * 订单确认
     */
    String confirmOrder(String headId, String platform);

    /**
     * 订单取消
     */
    String cancelOrder(String headId, String platform);

    /**
     * 订单明细查询（含物流信息）
     */
    PoolOrderDetailDTO qrySubOrder(String subOrderNumber, String platform);

}
