package com.selbelor.modules.order.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;
import java.math.BigDecimal;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The order module, which keeps the purchase orders and their lines, is not part of this program: each call answers that the order service is missing.
 */
@Service
public class PurchaseOrderItemRpcServiceImpl implements PurchaseOrderItemRpcService {

    @Override
    public PurchaseOrderItemDTO getItemById(String id) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemDTO> selectByMainId(String id) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemDTO> selectByMainIds(List<String> headIds) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemDTO> listItemByMainId(String id) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemDTO> listItemBySourceItemId(List<String> ids) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumbers) {
        throw missing();
    }

    @Override
    public PurchaseOrderItemDTO getItemByLineNumber(String elsAccount, String toElsAccount, String orderNumber, String itemNumber) {
        throw missing();
    }

    @Override
    public JSONObject listOrderItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword) {
        throw missing();
    }

    @Override
    public BigDecimal getOrderQuantity(ForecastReportDTO dto) {
        throw missing();
    }

    @Override
    public void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("订单服务（order）不在本程序中");
    }
}
