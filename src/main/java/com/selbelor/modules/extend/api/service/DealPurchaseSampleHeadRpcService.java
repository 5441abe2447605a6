package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseSampleHeadInfoDTO;

/**
 * @description: 处理样品单  RPC服务接口
 */
public interface DealPurchaseSampleHeadRpcService {

    /**
     * 获取样品单信息
     *
     * @param id
     * @return
     */
    PurchaseSampleHeadInfoDTO getPurchaseSampleHeadInfo(String id);

}
