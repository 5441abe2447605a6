package com.selbelor.modules.extend.api.service.order;

import com.selbelor.modules.extend.api.dto.order.RecMakeUpOrderItemDTO;

import java.util.List;

/**
 * 收货补发单接口
 */
public interface RecMakeUpOrderApiService {

    /**
     * 通过订单编号查询销售补发单明细
     *
     * @param purMakeUpOrderItem
     * @return
     */
    List<RecMakeUpOrderItemDTO> querySaleMakeUpOrderItem(RecMakeUpOrderItemDTO purMakeUpOrderItem);

    /**
     * 通过订单编号查询物理库购买补发单明细
     * @param purMakeUpOrderItem
     * @return
     */
    List<RecMakeUpOrderItemDTO> queryPurchaseMakeUpOrderItem(RecMakeUpOrderItemDTO purMakeUpOrderItem);

    /**
     * 更新销售补发单明细状态
     * @param elsAccounts
     * @param ids
     * @param saleMakeUpOrderItemRecStatus
     * @param tenant
     */
    void updateMakeUpOrderItemRecStatus(List<String> elsAccounts, List<String> ids, String saleMakeUpOrderItemRecStatus, String tenant);

    /**
     * 通过采购订单ID 和 物料编号查询外销订单对应的申请信息
     * @param mk
     * @return
     */
    List<RecMakeUpOrderItemDTO> querySaleMakeUpOrderItemById(List<String> mk);

    /**
     * 通过采购订单ID 和 物料编号查询内销订单对应的申请信息
     * @param mk
     * @return
     */
    List<RecMakeUpOrderItemDTO> queryPurchaseMakeUpOrderItemByIds(List<String> mk);
}
