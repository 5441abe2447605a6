/*
 * Declares the remote-call contract for purchase order line items: lookups by header id, line
 * number, source item id or order number, batch updates, a paged JSON listing, an order-quantity
 * figure for a forecast report and closing lines.
 */
package com.selbelor.modules.extend.api.order.service.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 采购订单行项目表
 *
 */
public interface PurchaseOrderItemRpcExtendService {

    List<PurchaseOrderItemExtendDTO> selectByMainId(String orderHeadId);

    /**
     * 根据mainIds批量查询
     *
     * @param orderHeadIds
     * @return
     */
    List<PurchaseOrderItemExtendDTO> selectByMainIds(List<String> orderHeadIds);

    List<PurchaseOrderItemExtendDTO> listItemByMainId(String orderHeadId);

    void batchUpdate(List<PurchaseOrderItemExtendDTO> updateItemList);

    /**
     * Four string arguments in a fixed order, so a swapped factory code and order number would
     * still compile.
     */
    PurchaseOrderItemExtendDTO getItemByLineNumber(String factorycode, String orderNumber, String lineNumber, String materialNumber);

    /**
     * Takes a ForecastReportDTO and returns the quantity as a BigDecimal.
     */
    BigDecimal getOrderQuantity(ForecastReportDTO dto);

    List<PurchaseOrderItemExtendDTO> listItemBySourceItemId(List<String> sourceItemIds);

    /**
     * Paging comes first as Integers, then seven string filters, with both dates passed as
     * strings.
     */
    JSONObject listOrderItem(Integer currentPage, Integer pageSize,String orderNumber, String itemNumber, String materialNumber, String factory, String supplierCode, String startDate, String endDate);

    List<PurchaseOrderItemExtendDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumbers);

    PurchaseOrderItemExtendDTO getItemById(String id);

    /**
     * Takes full item DTOs rather than ids, despite the method name.
     */
    void closeOrderByItemIds(List<PurchaseOrderItemExtendDTO> purchaseOrderItems);

    List<PurchaseOrderItemExtendDTO> selectByOrderNumberAndItemNumbers(List<String> sourceOrderItems);
}
