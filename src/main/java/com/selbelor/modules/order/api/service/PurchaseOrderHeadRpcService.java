package com.selbelor.modules.order.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 采购订单头
 */
public interface PurchaseOrderHeadRpcService {

    /**
     * 按id获取订单
     *
     * @param id 订单id
     * @return 订单头
     */
    PurchaseOrderHeadDTO getById(String id);

    /**
     * 按id批量获取订单
     *
     * @param orderHeadIds 订单id
     * @return 订单头
     */
    List<PurchaseOrderHeadDTO> selectBatchIds(List<String> orderHeadIds);

    /**
     * 按订单号获取订单
     *
     * @param orderNumbers 订单号
     * @return 订单头
     */
    List<PurchaseOrderHeadDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumbers);

    /**
     * 分页查询订单
     *
     * @param queryDto 查询条件
     * @param pageNo   页码
     * @param pageSize 每页条数
     * @return 分页结果（Page的JSON形式）
     */
    JSONObject listOrderHead(PurchaseOrderHeadDTO queryDto, Integer pageNo, Integer pageSize);

    /**
     * 查询合同生成的订单
     *
     * @param contractNumber 合同号
     * @param id             合同id
     * @return 订单头
     */
    List<PurchaseOrderHeadDTO> queryOrderByContractNumberAndId(String contractNumber, String id);

    /**
     * 由合同创建订单
     *
     * @param purchaseOrderHeadDTO          订单头
     * @param purchaseOrderItemDTOList      订单行
     * @param purchaseOrderDeliveryPlanDTOS 交货计划
     * @return 创建的订单头
     */
    PurchaseOrderHeadDTO contractCreateOrder(PurchaseOrderHeadDTO purchaseOrderHeadDTO, List<PurchaseOrderItemDTO> purchaseOrderItemDTOList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanDTOS);

    /**
     * 由采购申请创建订单
     *
     * @param orderDTOList 订单
     * @return 创建的订单头
     */
    List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadDTO> orderDTOList);

    /**
     * 按id更新订单
     *
     * @param purchaseOrderHeadDTO 订单头
     * @return 是否成功
     */
    boolean updatePurchaseOrderById(PurchaseOrderHeadDTO purchaseOrderHeadDTO);

    /**
     * 按订单头的关联id更新销售方订单
     *
     * @param purchaseOrderHeadDTO 订单头
     * @return 是否成功
     */
    boolean updateSaleOrderByRelationId(PurchaseOrderHeadDTO purchaseOrderHeadDTO);

    /**
     * 按id更新订单头
     *
     * @param orderHeadDTO 订单头
     * @return 是否成功
     */
    boolean updateById(PurchaseOrderHeadDTO orderHeadDTO);

    /**
     * 统计来源单据行已转订单的数量
     *
     * @param id           来源单据id
     * @param itemNumber   来源行号
     * @param toElsAccount 供应商账号
     * @return 已转订单数量
     */
    BigDecimal selectToOrderQuantitySum(String id, String itemNumber, String toElsAccount);

    /**
     * 获取订单生成配置
     *
     * @param keys 配置键
     * @return 订单生成配置
     */
    List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfig(List<String> keys);

    /**
     * 按采购申请类型获取订单生成配置
     *
     * @param requestTypeList 采购申请类型
     * @return 订单生成配置
     */
    List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfigByRequestType(List<String> requestTypeList);

    /**
     * 获取由物流方案转成的订单行
     *
     * @param sourceIds 来源id
     * @return 订单行
     */
    List<PurchaseOrderItemDTO> selectLpSolveToOrderItemBySourceId(List<String> sourceIds);
}
