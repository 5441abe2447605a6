package com.selbelor.modules.pool.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;

import java.util.List;

/**
 * The purchase pool's order making, as the mall side calls it with the order data of a cart.
 */
public interface PoolOrderHeadApiService {

    /**
     * Returns one entry per supplier of the cart lines, or an empty list when there are no lines.
     */
    List<PoolOrderHeadDTO> generatePoolOrder(JSONObject orderData);
}
