package com.selbelor.modules.order.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 采购订单行
 */
public interface PurchaseOrderItemRpcService {

    /**
     * 按id获取订单行
     *
     * @param id 订单行id
     * @return 订单行
     */
    PurchaseOrderItemDTO getItemById(String id);

    /**
     * 获取订单的订单行
     *
     * @param id 订单头id
     * @return 订单行
     */
    List<PurchaseOrderItemDTO> selectByMainId(String id);

    /**
     * 获取多张订单的订单行
     *
     * @param headIds 订单头id
     * @return 订单行
     */
    List<PurchaseOrderItemDTO> selectByMainIds(List<String> headIds);

    /**
     * 获取订单的订单行
     *
     * @param id 订单头id
     * @return 订单行
     */
    List<PurchaseOrderItemDTO> listItemByMainId(String id);

    /**
     * 按来源行id获取订单行
     *
     * @param ids 来源行id
     * @return 订单行
     */
    List<PurchaseOrderItemDTO> listItemBySourceItemId(List<String> ids);

    /**
     * 按订单号获取订单行
     *
     * @param orderNumbers 订单号
     * @return 订单行
     */
    List<PurchaseOrderItemDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumbers);

    /**
     * 按订单号和行号获取订单行
     *
     * @param elsAccount   采购方账号
     * @param toElsAccount 供应商账号
     * @param orderNumber  订单号
     * @param itemNumber   行号
     * @return 订单行
     */
    PurchaseOrderItemDTO getItemByLineNumber(String elsAccount, String toElsAccount, String orderNumber, String itemNumber);

    /**
     * 分页查询订单行
     *
     * @param pageNo        页码
     * @param pageSize      每页条数
     * @param elsAccount    采购方账号
     * @param toElsAccount  供应商账号
     * @param company       公司
     * @param purchaseOrg   采购组织
     * @param payWay        付款方式
     * @param paymentClause 付款条件
     * @param keyword       关键字
     * @return 分页结果（Page的JSON形式）
     */
    JSONObject listOrderItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword);

    /**
     * 统计预测对应的订单数量
     *
     * @param dto 预测报表条件
     * @return 订单数量
     */
    BigDecimal getOrderQuantity(ForecastReportDTO dto);

    /**
     * 批量更新订单行
     *
     * @param orderItemDTOList 订单行
     */
    void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList);
}
