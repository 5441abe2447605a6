package com.selbelor.modules.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

/**
 * Order and delivery documents for the integrated document trace: head look-ups by id, their JSON
 * forms, head updates and the number search.
 */
public interface OrderByIntegratedApiService {

    PurchaseDeliveryHeadDTO getDeliveryHeadById(String id);

    JSONObject getDeliveryDataById(String id);

    JSONArray getDeliveryDataById(List<String> idList);

    PurchaseDeliveryNoticeDTO getDeliveryNoticeById(String id);

    JSONObject getDeliveryNoticeDataById(String id);

    JSONArray getDeliveryNoticeDataById(List<String> idList);

    PurchaseOrderDeliveryPlanDTO getOrderDeliveryPlanById(String id);

    /**
     * Returns a voucher line, whereas the voucher data calls below return heads.
     */
    PurchaseVoucherItemDTO getVoucherItemById(String id);

    JSONObject getVoucherDataById(String id);

    JSONArray getVoucherDataById(List<String> idList);

    PurchaseOrderHeadDTO getOrderHeadById(String id);

    JSONObject getOrderDataById(String id);

    JSONArray getOrderDataById(List<String> idList);

    PurchaseVoucherHeadDTO getVoucherHeadById(String id);

    PurchaseRefundsDeliveryHeadDTO getRefundsDeliveryHeadById(String id);

    JSONObject getRefundsDeliveryDataById(String id);

    JSONArray getRefundsDeliveryDataById(List<String> idList);

    List<PurchaseOrderItemDTO> selectOrderItemDTOByMainId(String id);

    void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList);

    void updateOrderHeadById(PurchaseOrderHeadDTO orderHeadDTO);

    void updateDeliveryHeadById(PurchaseDeliveryHeadDTO purchaseDeliveryHeadDTO);

    void updateDeliveryNoticeById(PurchaseDeliveryNoticeDTO purchaseDeliveryNoticeDTO);

    void updateVoucherHeadById(PurchaseVoucherHeadDTO purchaseVoucherHeadDTO);

    void updateRefundsDeliveryHeadById(PurchaseRefundsDeliveryHeadDTO purchaseRefundsDeliveryHeadDTO);

    JSONArray getOrderDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachCondition);

}
