package com.selbelor.modules.report.rpc.service;

import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import java.util.List;

/**
 * Every method is a remote call, so pass id lists in one call rather than looping.
 */
public interface InvokeOrderRpcService {

    List<PurchaseDeliveryItemDTO> selectDeliveryItemList(List<String> ids);

    List<PurchaseVoucherItemDTO> selectVoucherItemListByDeliverySourceIds(List<String> ids);

    List<PurchaseOrderHeadDTO> selectPurchaseOrderHeadByIds(List<String> orderHeadIds);

    List<PurchaseOrderItemDTO> selectPurchaseOrderItemByIds(List<String> headIds);

    List<PurchaseDeliveryHeadDTO> selectPurcherDeliveryHeadByBatchIds(List<String> headIds);

    List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByIds(List<String> orderDeliveryPlanIds);

    List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByIds(List<String> deliveryNoticeIds);

    void updatePurchaseOrderDeliveryPlanByIds(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList);

    void updatePurchaseDeliveryNotivceByIds(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNotices);

    Integer selectDeliveryNoticeConfirmCount();

    Integer selectOrderDeliveryPlanConfirmCount();

    List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByPage(String lastParam);

    List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByPage(String lastParam);

    Integer selectVoucherItemReceiveCount(String elsAccount);

    List<PurchaseVoucherItemDTO> selectVoucherItemReceiveList(String elsAccount, String lastParam);

    void updatePurchaseVoucherItemListById(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList);

    /**
     * 质检单发布后，对来源收货凭证按质检结论做充抵
     */
    void createChargeAgainstByQuality(List<PurchaseQualityCheckItemDTO> itemList);
}
