package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import java.math.BigDecimal;
import java.util.List;

/**
 * Service of InquiryInvokeOrderRpcService; the members InquiryInvokeOrderDubboServiceImpl carries.
 */
public interface InquiryInvokeOrderRpcService {

    List<PurchaseOrderPermissionConfigDTO> getPurchaseOrderPermissionConfigList(List<String> keys);

    List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadDTO> orderDTOList);

    /**
     * The sum comes back as BigDecimal, keyed by id, item number and supplier account.
     */
    BigDecimal selectToOrderQuantitySum(String id, String itemNumber, String toElsAccount);

    List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfig(List<String> keys);

    List<PurchaseOrderItemDTO> selectLpSolveToOrderItemBySourceId(List<String> sourceIds);

    List<DeliveryOrderAddressDTO> getDeliveryOrderAddressList(List<String> keys);

    /**
     * Same config type as queryOrderGenrateConfig, chosen by request type instead of by key.
     */
    List<PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfigByRequestType(List<String> requestTypeList);

    List<PurchaseOrderProgressTemplateDistributionDTO> queryOrderProgressTemplateDistributionList(List<String> ids);

    List<PurchaseOrderProgressTemplateDistributionDTO> selectOrderProgressTemplateList(String purchaseMaterialBasicMainId, String elsAccount, String orderNumber);

    List<DeliveryOrderAddressDTO> getAddress(String elsAccount);

    List<PurchaseOrderPermissionConfigDTO> getConfig(String elsAccount);
}
