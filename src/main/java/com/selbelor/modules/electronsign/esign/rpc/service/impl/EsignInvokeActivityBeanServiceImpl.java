package com.selbelor.modules.electronsign.esign.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeActivityRpcService;
import com.selbelor.modules.electronsign.esign.vo.PurchaseActivityConfirmHeadDTO;

/**
 * 电子签章调用活动确认模块。该模块不在本程序中（没有它的服务与数据表），按单据取数时报单据不存在，不发起签署。
 */
@RpcService
public class EsignInvokeActivityBeanServiceImpl implements EsignInvokeActivityRpcService {

    @Override
    public PurchaseActivityConfirmHeadDTO getConfirmHeadForId(String id) {
        throw new ELSBootException("活动确认单据不存在：" + id);
    }
}
