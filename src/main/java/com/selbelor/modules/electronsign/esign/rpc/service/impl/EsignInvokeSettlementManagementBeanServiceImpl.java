package com.selbelor.modules.electronsign.esign.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeSettlementManagementRpcService;
import com.selbelor.modules.electronsign.esign.vo.PurchaseSettlementManagementHeadDTO;

/**
 * 电子签章调用结算管理模块。该模块不在本程序中（没有它的服务与数据表），按单据取数时报单据不存在，不发起签署。
 */
@RpcService
public class EsignInvokeSettlementManagementBeanServiceImpl implements EsignInvokeSettlementManagementRpcService {

    @Override
    public PurchaseSettlementManagementHeadDTO getSaleById(String id) {
        throw new ELSBootException("结算管理单据不存在：" + id);
    }
}
