package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrderDeliveryPlanExtDTO;

import java.time.LocalDate;
import java.util.List;

/**
 * Order delivery plans of the order module, read by the delivery performance source data jobs.
 */
public interface PurchaseOrderDeliveryPlanExtRpcService {

    /** 交货计划（需求日期为前一天起） */
    List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList();

    /** 需求日期在 startTime 至 endTime（yyyy-MM-dd）之间的交货计划 */
    List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList(String startTime, String endTime);

    /** 需求日期在 startDate 至 endDate 之间的交货计划 */
    List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanList(LocalDate startDate, LocalDate endDate);

    /** 计划交货日期在 startDate 至 endDate 之间的交货计划 */
    List<PurchaseOrderDeliveryPlanExtDTO> getPurchaseOrderDeliveryPlanListByDate(LocalDate startDate, LocalDate endDate);
}
