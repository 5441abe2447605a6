package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;

import java.util.List;

/**
 * Order head lookups for contracts and orders, taking either a contract number or a batch of order
 * numbers.
 */
public interface PurchaseOrderHeadExtendRpcService {

    /**
     * 查询未作废的采购合同/订单关联的合同编号
     *
     * @param contractNo 合同编号
     * @return {@link List <String>} 返回关联的合同编号
     */
    List<String> queryContractNumberList(String contractNo);

    /**
     *  采购合同/订单列表
     * @param orderNumber
     */
    List<PurchaseOrderHeadExtendDTO> listOrderHeadByOrderNumberList(List<String> orderNumber);
}
