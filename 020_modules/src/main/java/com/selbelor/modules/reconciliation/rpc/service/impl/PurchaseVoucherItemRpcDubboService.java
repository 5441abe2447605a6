/*
 * Connects the reconciliation module to the delivery module's PurchaseVoucherItemRpcService for
 * purchase voucher items. Every method resolves that service through SrmRpcUtil at call time and
 * passes its arguments on untouched. Methods with a return value hand back the remote result; the
 * void update methods return nothing. No fields are kept, so calls are independent and need no
 * order. All selection rules, status values and counting are handled in the remote implementation.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * 采购凭证明细（发货单明细）
 */
@Service
public class PurchaseVoucherItemRpcDubboService implements PurchaseVoucherItemLocalRpcService {

    @Override
    public PurchaseVoucherItemDTO getById(String id) {
        // Returns whatever the remote service yields for the id; no handling for a missing record
        // is added here.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).getById(id);
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemListByDeliverySourceIds(List<String> deliverySourceIds) {
        // Looks items up by the ids of their delivery source records, not by voucher item id as
        // selectVoucherItemListByIds does.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectVoucherItemListByDeliverySourceIds(deliverySourceIds);
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemListByIds(List<String> voucherItemIds) {
        // Looks items up by their own voucher item ids.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectVoucherItemListByIds(voucherItemIds);
    }

    @Override
    public Integer selectVoucherItemReceiveCount(String elsAccount) {
        // The boxed Integer count is returned without unboxing, so no default value is substituted
        // here.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectVoucherItemReceiveCount(elsAccount);
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemReceiveList(String elsAccount, String status) {
        // Account and status are passed on as plain strings; which status values are accepted is
        // decided by the remote service.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectVoucherItemReceiveList(elsAccount, status);
    }

    @Override
    public void updatePurchaseVoucherItemListById(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).updatePurchaseVoucherItemListById(purchaseVoucherItemsList);
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectReconciliationVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        // The DTO serves as the query filter for selecting reconciliation vouchers and goes out
        // unchanged.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectReconciliationVoucher(purchaseVoucherItemDTO);
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectPurchaseAttachmentByOrderId(String relOrderId) {
        // Selection is keyed by the related order id passed as relOrderId.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectPurchaseAttachmentByOrderId(relOrderId);
    }

    /**
     * 查询采购对账单确认单
     */
    @Override
    public List<PurchaseVoucherItemDTO> selectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO) {
        // Takes the confirmation DTO as its filter; the sale-side variant below takes the same
        // argument type but calls a separate remote method.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectConfirmVoucher(purchaseReconciliationConfirmationDTO);
    }

    /**
     * 销售查询采购对账单确认单
     */
    @Override
    public List<PurchaseVoucherItemDTO> saleSelectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).saleSelectConfirmVoucher(purchaseReconciliationConfirmationDTO);
    }

    @Override
    public void updateConfirmStatusByConfirmNumber(List<String> businessNumbers, String preparedByNumber, String confirmStatus) {
        // Sets confirmStatus on items matched by the business numbers together with
        // preparedByNumber; nothing is returned.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, confirmStatus);
    }

    /**
     * 查询采购凭证
     */
    @Override
    public List<PurchaseVoucherItemDTO> checkVoucher(Set<String> voucherNumbers, String toElsAccount, String elsAccount) {
        // Arguments keep the remote signature's order: voucher numbers, then toElsAccount, then
        // elsAccount. Swapping the two account strings would still compile, because both are
        // Strings.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).checkVoucher(voucherNumbers, toElsAccount, elsAccount);
    }

}
