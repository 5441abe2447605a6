package com.selbelor.modules.order.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import java.math.BigDecimal;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The order module, which keeps the purchase orders and their lines, is not part of this program: each call answers that the order service is missing.
 */
@Service
public class PurchaseOrderHeadRpcServiceImpl implements PurchaseOrderHeadRpcService {

    @Override
    public PurchaseOrderHeadDTO getById(String id) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderHeadDTO> selectBatchIds(List<String> orderHeadIds) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderHeadDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumbers) {
        throw missing();
    }

    @Override
    public JSONObject listOrderHead(PurchaseOrderHeadDTO queryDto, Integer pageNo, Integer pageSize) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderHeadDTO> queryOrderByContractNumberAndId(String contractNumber, String id) {
        throw missing();
    }

    @Override
    public PurchaseOrderHeadDTO contractCreateOrder(PurchaseOrderHeadDTO purchaseOrderHeadDTO, List<PurchaseOrderItemDTO> purchaseOrderItemDTOList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanDTOS) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadDTO> orderDTOList) {
        throw missing();
    }

    @Override
    public boolean updatePurchaseOrderById(PurchaseOrderHeadDTO purchaseOrderHeadDTO) {
        throw missing();
    }

    @Override
    public boolean updateSaleOrderByRelationId(PurchaseOrderHeadDTO purchaseOrderHeadDTO) {
        throw missing();
    }

    @Override
    public boolean updateById(PurchaseOrderHeadDTO orderHeadDTO) {
        throw missing();
    }

    @Override
    public BigDecimal selectToOrderQuantitySum(String id, String itemNumber, String toElsAccount) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfig(List<String> keys) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfigByRequestType(List<String> requestTypeList) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemDTO> selectLpSolveToOrderItemBySourceId(List<String> sourceIds) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("订单服务（order）不在本程序中");
    }
}
