/*
 * Implements the order-side RPC interface for the integrated module by forwarding every call to a
 * service implementation fetched through SrmRpcUtil.getExecuteServiceImpl when the call is made,
 * and keeps no fields or state of its own. Reads and updates of delivery heads, delivery notices,
 * delivery plans, vouchers, orders and refund deliveries go to OrderByIntegratedApiService. Order
 * item reads and batch updates go to PurchaseOrderItemRpcService, and order head updates go to
 * PurchaseOrderHeadRpcService. Results are returned directly and nothing is caught, so null
 * results, empty input and failures are all handled by the target services. The only conversion is
 * in the search method, which copies the entity condition into its DTO type before the call.
 */
package com.selbelor.modules.integrated.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.OrderByIntegratedApiService;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseRefundsDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;

import java.util.List;

/**
 * @desc 订单综合相关服务Rpc接口
 */
@RpcService
public class IntegratedInvokeOrderRpcSingleServiceImpl implements IntegratedInvokeOrderRpcService {

    /**
     * The implementation is fetched again on every call rather than stored in a field, so each
     * request uses whatever SrmRpcUtil resolves at that moment.
     */
    @Override
    public PurchaseDeliveryHeadDTO getDeliveryHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getDeliveryHeadById(id);
    }

    /**
     * The single-id form returns one JSONObject and the List overload below returns a JSONArray.
     * The same pair of overloads appears for notices, vouchers, orders and refund deliveries.
     */
    @Override
    public JSONObject getDeliveryDataById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getDeliveryDataById(id);
    }

    /**
     * The whole id list goes out in one remote call rather than one call per id, so the target
     * service decides how an empty list or duplicate ids are handled.
     */
    @Override
    public JSONArray getDeliveryDataById(List<String> idList) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getDeliveryDataById(idList);
    }

    @Override
    public PurchaseDeliveryNoticeDTO getDeliveryNoticeById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getDeliveryNoticeById(id);
    }

    @Override
    public JSONObject getDeliveryNoticeDataById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getDeliveryNoticeDataById(id);
    }

    @Override
    public JSONArray getDeliveryNoticeDataById(List<String> idList) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getDeliveryNoticeDataById(idList);
    }

    /**
     * Delivery plans and voucher items have only this typed DTO lookup here, with no JSON variant.
     */
    @Override
    public PurchaseOrderDeliveryPlanDTO getOrderDeliveryPlanById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getOrderDeliveryPlanById(id);
    }

    @Override
    public PurchaseVoucherItemDTO getVoucherItemById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getVoucherItemById(id);
    }

    @Override
    public JSONObject getVoucherDataById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getVoucherDataById(id);
    }

    @Override
    public JSONArray getVoucherDataById(List<String> idList) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getVoucherDataById(idList);
    }

    @Override
    public PurchaseOrderHeadDTO getOrderHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getOrderHeadById(id);
    }

    @Override
    public JSONObject getOrderDataById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getOrderDataById(id);
    }

    @Override
    public JSONArray getOrderDataById(List<String> idList) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getOrderDataById(idList);
    }

    @Override
    public PurchaseVoucherHeadDTO getVoucherHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getVoucherHeadById(id);
    }

    @Override
    public PurchaseRefundsDeliveryHeadDTO getRefundsDeliveryHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getRefundsDeliveryHeadById(id);
    }

    @Override
    public JSONObject getRefundsDeliveryDataById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getRefundsDeliveryDataById(id);
    }

    @Override
    public JSONArray getRefundsDeliveryDataById(List<String> idList) {
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getRefundsDeliveryDataById(idList);
    }

    /**
     * Order items go through PurchaseOrderItemRpcService instead of OrderByIntegratedApiService,
     * and the id is passed on as the main id to its selectByMainId.
     */
    @Override
    public List<PurchaseOrderItemDTO> selectOrderItemDTOByMainId(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderItemRpcService.class).selectByMainId(id);
    }

    /**
     * Returns nothing, so the caller learns of a failed batch update only through an exception
     * thrown by the target service.
     */
    @Override
    public void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderItemRpcService.class).batchUpdate(orderItemDTOList);
    }

    /**
     * Order heads are updated through PurchaseOrderHeadRpcService.updateById. The delivery,
     * notice, voucher and refund head updates below go through OrderByIntegratedApiService.
     */
    @Override
    public void updateOrderHeadById(PurchaseOrderHeadDTO orderHeadDTO) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).updateById(orderHeadDTO);
    }

    @Override
    public void updateDeliveryHeadById(PurchaseDeliveryHeadDTO purchaseDeliveryHeadDTO) {
        SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).updateDeliveryHeadById(purchaseDeliveryHeadDTO);
    }

    @Override
    public void updateDeliveryNoticeById(PurchaseDeliveryNoticeDTO purchaseDeliveryNoticeDTO) {
        SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).updateDeliveryNoticeById(purchaseDeliveryNoticeDTO);
    }

    @Override
    public void updateVoucherHeadById(PurchaseVoucherHeadDTO purchaseVoucherHeadDTO) {
        SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).updateVoucherHeadById(purchaseVoucherHeadDTO);
    }

    @Override
    public void updateRefundsDeliveryHeadById(PurchaseRefundsDeliveryHeadDTO purchaseRefundsDeliveryHeadDTO) {
        SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).updateRefundsDeliveryHeadById(purchaseRefundsDeliveryHeadDTO);
    }

    @Override
    public JSONArray getOrderDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition) {
        // The target takes IntegratedSerachConditionDTO rather than the entity, so the condition
        // is copied into that type with SysUtil.copyProperties before it is forwarded.
        return SrmRpcUtil.getExecuteServiceImpl(OrderByIntegratedApiService.class).getOrderDataByIntegraSerach(SysUtil.copyProperties(integratedSerachCondition, IntegratedSerachConditionDTO.class));
    }
}
