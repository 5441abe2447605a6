/*
 * Declares queries over purchase order items: a lookup by order numbers, and two queries by
 * receiving account list and a start/end time range given as strings. The time-range queries
 * return lighter simple DTOs for order items and for delivery plan items respectively.
 */
package com.selbelor.modules.extend.api.service.order;

import com.selbelor.modules.extend.api.dto.order.PurchaseOrderDeliveryPlanSimpleExtendDTO;
import com.selbelor.modules.extend.api.dto.order.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.dto.order.PurchaseOrderItemSimpleExtDTO;

import java.util.List;

public interface PurchaseOrderItemExtendService {
    /**
     * Takes only order numbers, with no account parameter, unlike the two time-range queries
     * below.
     */
    List<PurchaseOrderItemExtDTO> selectWithoutElsAccountByOrderNumber(List<String>orderNumberList);

    /**
     * 根据接收工厂账号，开始时间，结束时间查询订单项目数据
     * @param toElsAccounts
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseOrderItemSimpleExtDTO> selectOrderItemByToElsAccounts(List<String> toElsAccounts, String startTimeStr, String endTimeStr);

    /**
     * 根据接收工厂账号，开始时间，结束时间查询交货计划项目数据
     * @param toElsAccounts
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseOrderDeliveryPlanSimpleExtendDTO> selectDeliveryPlanItemByToElsAccounts(List<String> toElsAccounts, String startTimeStr, String endTimeStr);
}
