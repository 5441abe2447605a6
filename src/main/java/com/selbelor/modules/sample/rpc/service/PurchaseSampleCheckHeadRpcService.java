package com.selbelor.modules.sample.rpc.service;

import com.selbelor.modules.sample.api.dto.PurchaseSampleCheckHeadDTO;
import java.util.List;

/**
 * 样品验货单主表rpc服务
 */
public interface PurchaseSampleCheckHeadRpcService {

    /**
     * 供应商查询已完成验货的样品信息
     */
    List<PurchaseSampleCheckHeadDTO> selectByToElsAccount(String toElsAccount);
}
