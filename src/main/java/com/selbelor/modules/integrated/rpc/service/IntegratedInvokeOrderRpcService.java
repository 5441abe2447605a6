package com.selbelor.modules.integrated.rpc.service;

import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseRefundsDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

/**
 * 单据联查：调用订单与交货模块（订单、送货通知、收货、退货、凭证单头）
 */
public interface IntegratedInvokeOrderRpcService {

    PurchaseOrderHeadDTO getOrderHeadById(String id);

    void updateOrderHeadById(PurchaseOrderHeadDTO purchaseOrderHeadDTO);

    /**
     * All items of the order head with this id. batchUpdate writes such a list back in one call.
     */
    List<PurchaseOrderItemDTO> selectOrderItemDTOByMainId(String headId);

    void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList);

    PurchaseDeliveryNoticeDTO getDeliveryNoticeById(String id);

    void updateDeliveryNoticeById(PurchaseDeliveryNoticeDTO purchaseDeliveryNotice);

    PurchaseDeliveryHeadDTO getDeliveryHeadById(String id);

    void updateDeliveryHeadById(PurchaseDeliveryHeadDTO purchaseDeliveryHead);

    PurchaseRefundsDeliveryHeadDTO getRefundsDeliveryHeadById(String id);

    void updateRefundsDeliveryHeadById(PurchaseRefundsDeliveryHeadDTO purchaseRefundsDeliveryHead);

    PurchaseVoucherHeadDTO getVoucherHeadById(String id);

    void updateVoucherHeadById(PurchaseVoucherHeadDTO purchaseVoucherHead);

    /**
     * The String overloads return one JSONObject and the List overloads a JSONArray, for the same
     * document type.
     */
    JSONObject getDeliveryDataById(String id);

    JSONArray getDeliveryDataById(List<String> idList);

    JSONObject getDeliveryNoticeDataById(String id);

    JSONArray getDeliveryNoticeDataById(List<String> idList);

    PurchaseOrderDeliveryPlanDTO getOrderDeliveryPlanById(String id);

    PurchaseVoucherItemDTO getVoucherItemById(String id);

    JSONObject getVoucherDataById(String id);

    JSONArray getVoucherDataById(List<String> idList);

    /**
     * SrmModulesEnum names these getXxxDataById methods as strings, so a rename must be repeated
     * there.
     */
    JSONObject getOrderDataById(String id);

    JSONArray getOrderDataById(List<String> idList);

    JSONObject getRefundsDeliveryDataById(String id);

    JSONArray getRefundsDeliveryDataById(List<String> idList);

    JSONArray getOrderDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition);
}
