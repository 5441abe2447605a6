package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;

import java.util.List;

/**
 * @description: 采购申请模块RPC服务
 */
public interface PurchaseRequestHeadRpcExtendService {

    /**
     * 推送价格
     *
     * @param itemList 推送价格的条目
     */
    void pushPriceToSap(List<PurchaseRequestItemDTO> itemList);


    /**
     * 采购申请头表状态根据id修改
     *
     * @param idList 采购申请头表id
     * @param status 状态
     */
    void updateStatusByIds(List<String> idList, String status);

    /**
     * 根据采购申请ID，修改采购申请子表的合同编号
     *
     * @param headId         采购申请头表id
     * @param itemId         采购申请子表id
     * @param contractNumber 合同编号
     */
    void updateContractNumberByItem(String headId, String itemId, String contractNumber);

}
