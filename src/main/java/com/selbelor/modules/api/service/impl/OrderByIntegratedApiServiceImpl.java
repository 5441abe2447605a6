package com.selbelor.modules.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.api.service.OrderByIntegratedApiService;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseRefundsDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The order and delivery modules, whose documents the integrated document view reads and updates, are not part of this program: each call answers that the order service is missing.
 */
@Service
public class OrderByIntegratedApiServiceImpl implements OrderByIntegratedApiService {

    @Override
    public PurchaseDeliveryHeadDTO getDeliveryHeadById(String id) {
        throw missing();
    }

    @Override
    public JSONObject getDeliveryDataById(String id) {
        throw missing();
    }

    @Override
    public JSONArray getDeliveryDataById(List<String> idList) {
        throw missing();
    }

    @Override
    public PurchaseDeliveryNoticeDTO getDeliveryNoticeById(String id) {
        throw missing();
    }

    @Override
    public JSONObject getDeliveryNoticeDataById(String id) {
        throw missing();
    }

    @Override
    public JSONArray getDeliveryNoticeDataById(List<String> idList) {
        throw missing();
    }

    @Override
    public PurchaseOrderDeliveryPlanDTO getOrderDeliveryPlanById(String id) {
        throw missing();
    }

    @Override
    public PurchaseVoucherItemDTO getVoucherItemById(String id) {
        throw missing();
    }

    @Override
    public JSONObject getVoucherDataById(String id) {
        throw missing();
    }

    @Override
    public JSONArray getVoucherDataById(List<String> idList) {
        throw missing();
    }

    @Override
    public PurchaseOrderHeadDTO getOrderHeadById(String id) {
        throw missing();
    }

    @Override
    public JSONObject getOrderDataById(String id) {
        throw missing();
    }

    @Override
    public JSONArray getOrderDataById(List<String> idList) {
        throw missing();
    }

    @Override
    public PurchaseVoucherHeadDTO getVoucherHeadById(String id) {
        throw missing();
    }

    @Override
    public PurchaseRefundsDeliveryHeadDTO getRefundsDeliveryHeadById(String id) {
        throw missing();
    }

    @Override
    public JSONObject getRefundsDeliveryDataById(String id) {
        throw missing();
    }

    @Override
    public JSONArray getRefundsDeliveryDataById(List<String> idList) {
        throw missing();
    }

    @Override
    public List<PurchaseOrderItemDTO> selectOrderItemDTOByMainId(String id) {
        throw missing();
    }

    @Override
    public void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList) {
        throw missing();
    }

    @Override
    public void updateOrderHeadById(PurchaseOrderHeadDTO orderHeadDTO) {
        throw missing();
    }

    @Override
    public void updateDeliveryHeadById(PurchaseDeliveryHeadDTO purchaseDeliveryHeadDTO) {
        throw missing();
    }

    @Override
    public void updateDeliveryNoticeById(PurchaseDeliveryNoticeDTO purchaseDeliveryNoticeDTO) {
        throw missing();
    }

    @Override
    public void updateVoucherHeadById(PurchaseVoucherHeadDTO purchaseVoucherHeadDTO) {
        throw missing();
    }

    @Override
    public void updateRefundsDeliveryHeadById(PurchaseRefundsDeliveryHeadDTO purchaseRefundsDeliveryHeadDTO) {
        throw missing();
    }

    @Override
    public JSONArray getOrderDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachCondition) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("订单服务（order）不在本程序中");
    }
}
