/*
 * Connects the inquiry module to the order services: order creation, order-generation and
 * permission configs, delivery addresses and progress template distributions. Each method resolves
 * one of four RPC services through SrmRpcUtil at call time and forwards its arguments unchanged.
 * The result comes back as returned, with no null or empty handling here. Several methods reach
 * remote methods with different names, which matters when tracing a call. No fields are held, so
 * the methods share no state.
 */
package com.selbelor.modules.inquiry.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.selbelor.modules.order.api.service.PurchaseDeliveryAndOrderAddressRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderPermissionConifgRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderProgressDistributionRpcService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeOrderDubboServiceImpl implements InquiryInvokeOrderRpcService {

    @Override
    public List<PurchaseOrderPermissionConfigDTO> getPurchaseOrderPermissionConfigList(List<String> keys){
        // Maps to getOrderPermissionConfigList on the permission config service.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderPermissionConifgRpcService.class).getOrderPermissionConfigList(keys);
    }

    @Override
    public List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadDTO> orderDTOList) {
        // Returns the list produced by the order service, not the list that was passed in.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).requestToCreateOrder(orderDTOList);
    }

    @Override
    public BigDecimal selectToOrderQuantitySum(String id, String itemNumber, String toElsAccount) {
        // The summed quantity is returned exactly as the order service computes it, for the given
        // id, item number and supplier account.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).selectToOrderQuantitySum(id, itemNumber, toElsAccount);
    }

    @Override
    public List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfig(List<String> keys){
        // Looks configs up by key; queryOrderGenrateConfigByRequestType below uses request types
        // instead.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).queryOrderGenrateConfig(keys);
    }

    @Override
    public List<PurchaseOrderItemDTO> selectLpSolveToOrderItemBySourceId(List<String> sourceIds){
        // Forwards the source ids to selectLpSolveToOrderItemBySourceId on the order head service.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).selectLpSolveToOrderItemBySourceId(sourceIds);
    }

    @Override
    public List<DeliveryOrderAddressDTO> getDeliveryOrderAddressList(List<String> keys){
        // Maps to getDeliveryOrderAddressByFactoryList, so the keys are used for a lookup by
        // factory.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseDeliveryAndOrderAddressRpcService.class).getDeliveryOrderAddressByFactoryList(keys);
    }

    @Override
    public List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfigByRequestType(List<String> requestTypeList){
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).queryOrderGenrateConfigByRequestType(requestTypeList);
    }

    @Override
    public List<PurchaseOrderProgressTemplateDistributionDTO> queryOrderProgressTemplateDistributionList(List<String> ids){
        // Maps to queryPurchaseOrderProgressDistributionList on the progress distribution service.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderProgressDistributionRpcService.class).queryPurchaseOrderProgressDistributionList(ids);
    }

    @Override
    public List<PurchaseOrderProgressTemplateDistributionDTO> selectOrderProgressTemplateList(String purchaseMaterialBasicMainId, String elsAccount, String orderNumber){
        // All three filters go through as given: the material basic main id, the account and the
        // order number.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderProgressDistributionRpcService.class).selectOrderProgressTemplateList(purchaseMaterialBasicMainId, elsAccount, orderNumber);
    }

    @Override
    public List<DeliveryOrderAddressDTO> getAddress(String elsAccount) {
        // Uses the same address service as getDeliveryOrderAddressList, but looks addresses up by
        // account.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseDeliveryAndOrderAddressRpcService.class).getAddress(elsAccount);
    }

    @Override
    public List<PurchaseOrderPermissionConfigDTO> getConfig(String elsAccount) {
        // Uses the same permission config service as the key-based lookup above, but filters by
        // account.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderPermissionConifgRpcService.class).getConfig(elsAccount);
    }
}
