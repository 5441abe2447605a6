/*
 * Declares the remote-call contract for purchase order headers: lookups by id, order number or
 * query conditions, updates, order creation from requests or contracts, summed quantities and
 * generation-config queries. Most methods use the extend DTOs, while requestToCreateOrder and
 * selectOrderItem use the base order DTOs, so callers may have to convert between the two
 * families.
 */
package com.selbelor.modules.extend.api.order.service.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.delivery.dto.PurchaseOrderDeliveryPlanExtendDTO;
import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 采购订单头表
 *
 */
public interface PurchaseOrderHeadRpcExtendService {

    List<PurchaseOrderHeadExtendDTO> selectBatchIds(List<String> orderHeadIds);

    PurchaseOrderHeadExtendDTO getById(String id);

    void updateById(PurchaseOrderHeadExtendDTO orderHead);

    /**
     * Takes and returns base PurchaseOrderHeadDTO lists, not the extend DTOs used by most other
     * methods here.
     */
    List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadDTO> requestConvertOrders);

    /**
     * Returns a BigDecimal sum, so quantities keep exact decimal precision.
     */
    BigDecimal selectToOrderQuantitySum(String materialNumber, String factoryCode, String sourceId);

    /**
     * The date window is given as two Date values, while selectByCondition below takes its bounds
     * as strings.
     */
    BigDecimal selectToOrderQuantitySumByDate(String materialNumber, String factoryCode, Date currentDateStart, Date currentDateEnd);

    List<PurchaseOrderItemDTO> selectOrderItem();

    /**
     * Takes the header, its items and a delivery plan list in one call and returns a header DTO.
     */
    PurchaseOrderHeadExtendDTO contractCreateOrder(PurchaseOrderHeadExtendDTO head, List<PurchaseOrderItemExtendDTO> items, List<PurchaseOrderDeliveryPlanExtendDTO> deliveryPlanList);

    List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfig(List<String> companyList);

    List<PurchaseOrderItemDTO> selectLpSolveToOrderItemBySourceId(List<String> solveIdList);

    List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfigByRequestType(List<String> companyList);

    List<PurchaseOrderHeadExtendDTO> listPurchaseOrderHeadByOrderNumber(List<String> relationOrderNumberList);

    /**
     * Unlike updateById, which returns nothing, this and updateSaleOrderByRelationId return a
     * boolean result.
     */
    boolean updatePurchaseOrderById(PurchaseOrderHeadExtendDTO purchaseOrderHeadDTO);

    boolean updateSaleOrderByRelationId(PurchaseOrderHeadExtendDTO purchaseOrderHeadDTO);

    /**
     * Returns an untyped JSONObject driven by Integer page number and size, so the page layout is
     * not fixed by this signature.
     */
    JSONObject listOrderHead(PurchaseOrderHeadExtendDTO dto, Integer pageNo, Integer pageSize);

    /**
     * All five filters are strings, including both delivery date bounds, so argument order is not
     * checked by the compiler.
     */
    List<PurchaseOrderHeadExtendDTO> selectByCondition(String orderNumber,String endDeliveryDateStart,String endDeliveryDateEnd,String supplierCode,String companyCode);
}
