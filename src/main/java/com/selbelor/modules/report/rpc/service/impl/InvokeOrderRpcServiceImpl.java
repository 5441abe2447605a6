/*
 * Gives the report module one entry point to order, delivery, voucher, delivery-plan and
 * delivery-notice data held in other modules by forwarding each call to the matching injected RPC
 * service. Reads take lists of ids or a paging string, and writes take DTO lists and return
 * nothing. The quality path alone converts its input, turning the item list into the delivery
 * module's DTO type before calling.
 */
package com.selbelor.modules.report.rpc.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.DeliveryItemRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseDeliverNoticeRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseDeliveryHeadRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherHeadRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;
import com.selbelor.modules.order.api.service.PurcherOrderDeliveryPlanRpcService;
import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckItemDTO;
import com.selbelor.modules.report.rpc.service.InvokeOrderRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InvokeOrderRpcServiceImpl implements InvokeOrderRpcService {

    @Resource
    private DeliveryItemRpcService purchaseDeliveryItemRpcService;
    @Resource
    private PurchaseVoucherItemRpcService purchaseVoucherItemRpcService;
    /**
     * This field shares its type's name; in an expression Java resolves that name to the variable
     * before the type, so the charge-against call below runs on this injected bean, not as a
     * static call.
     */
    @Resource
    private PurchaseVoucherHeadRpcService PurchaseVoucherHeadRpcService;
    @Resource
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;
    @Resource
    private PurchaseOrderItemRpcService purchaseOrderItemRpcService;
    @Resource
    private PurchaseDeliveryHeadRpcService purchaseDeliveryHeadRpcService;
    @Resource
    private PurcherOrderDeliveryPlanRpcService purcherOrderDeliveryPlanRpcService;
    @Resource
    private PurchaseDeliverNoticeRpcService purchaseDeliverNoticeRpcService;
    
    @Override
    public List<PurchaseDeliveryItemDTO> selectDeliveryItemList(List<String> ids) {
        return purchaseDeliveryItemRpcService.selectDeliveryItemList(ids);
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemListByDeliverySourceIds(List<String> ids) {
        return purchaseVoucherItemRpcService.selectVoucherItemListByDeliverySourceIds(ids);
    }

    @Override
    public List<PurchaseOrderHeadDTO> selectPurchaseOrderHeadByIds(List<String> orderHeadIds) {
        return purchaseOrderHeadRpcService.selectBatchIds(orderHeadIds);
    }

    /**
     * The list goes to selectByMainIds, so the selection is by parent order head id rather than by
     * item id.
     */
    @Override
    public List<PurchaseOrderItemDTO> selectPurchaseOrderItemByIds(List<String> headIds) {
        return purchaseOrderItemRpcService.selectByMainIds(headIds);
    }

    @Override
    public List<PurchaseDeliveryHeadDTO> selectPurcherDeliveryHeadByBatchIds(List<String> headIds) {
        return purchaseDeliveryHeadRpcService.selectPurcherDeliveryHeadByBatchIds(headIds);
    }

    @Override
    public List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByIds(List<String> orderDeliveryPlanIds) {
        return purcherOrderDeliveryPlanRpcService.selectPurchaseOrderDeliveryPlanByIds(orderDeliveryPlanIds);
    }

    @Override
    public List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByIds(List<String> deliveryNoticeIds) {
        return purchaseDeliverNoticeRpcService.selectPurchaseDeliveryNoticeByIds(deliveryNoticeIds);
    }

    /**
     * Nothing here catches errors, so a failed remote update reaches the caller as an exception,
     * and no count of updated rows is returned.
     */
    @Override
    public void updatePurchaseOrderDeliveryPlanByIds(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList) {
        purcherOrderDeliveryPlanRpcService.updatePurchaseOrderDeliveryPlanByIds(purchaseOrderDeliveryPlanList);
    }

    @Override
    public void updatePurchaseDeliveryNotivceByIds(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNotices) {
        purchaseDeliverNoticeRpcService.updatePurchaseDeliveryNotivceByIds(purchaseDeliveryNotices);
    }

    @Override
    public Integer selectDeliveryNoticeConfirmCount() {
        return purchaseDeliverNoticeRpcService.selectDeliveryNoticeConfirmCount();
    }

    @Override
    public Integer selectOrderDeliveryPlanConfirmCount() {
        return purcherOrderDeliveryPlanRpcService.selectOrderDeliveryPlanConfirmCount();
    }

    /**
     * lastParam is forwarded untouched; how it selects the page is decided entirely by the
     * delivery plan service, and the notice and voucher-item paging below work the same way.
     */
    @Override
    public List<PurchaseOrderDeliveryPlanDTO> selectPurchaseOrderDeliveryPlanByPage(String lastParam) {
        return purcherOrderDeliveryPlanRpcService.selectPurchaseOrderDeliveryPlanByPage(lastParam);
    }

    @Override
    public List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByPage(String lastParam) {
        return purchaseDeliverNoticeRpcService.selectPurchaseDeliveryNoticeByPage(lastParam);
    }

    /**
     * The Integer is returned boxed exactly as the voucher item service gives it; the same
     * elsAccount also goes to the receive list below.
     */
    @Override
    public Integer selectVoucherItemReceiveCount(String elsAccount) {
        return purchaseVoucherItemRpcService.selectVoucherItemReceiveCount(elsAccount);
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemReceiveList(String elsAccount, String lastParam) {
        return purchaseVoucherItemRpcService.selectVoucherItemReceiveList(elsAccount, lastParam);
    }

    @Override
    public void updatePurchaseVoucherItemListById(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList) {
        purchaseVoucherItemRpcService.updatePurchaseVoucherItemListById(purchaseVoucherItemsList);
    }

    // 质检明细转换为交付模块的 DTO 后再调用
    public void createChargeAgainstByQuality(List<PurchaseQualityCheckItemDTO> itemList) {
        // The delivery DTO needs its full package name because the quality module's class with the
        // same simple name is imported; SysUtil.copyProperties builds the converted list that the
        // voucher head service receives.
        PurchaseVoucherHeadRpcService.createChargeAgainstByQuality(SysUtil.copyProperties(itemList, com.selbelor.modules.delivery.api.dto.PurchaseQualityCheckItemDTO.class));
    }

}
