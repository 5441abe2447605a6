package com.selbelor.modules.delivery.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseRebateVoucherDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import java.util.List;
import java.util.Set;

/**
 * Receipt and return vouchers of the delivery module
 */
public interface PurchaseVoucherItemRpcService {

    PurchaseVoucherItemDTO getById(String id);

    List<PurchaseVoucherItemDTO> selectVoucherItemListByDeliverySourceIds(List<String> deliverySourceIds);

    List<PurchaseVoucherItemDTO> selectVoucherItemListByIds(List<String> voucherItemIds);

    Integer selectVoucherItemReceiveCount(String elsAccount);

    List<PurchaseVoucherItemDTO> selectVoucherItemReceiveList(String elsAccount, String status);

    void updatePurchaseVoucherItemListById(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList);

    List<PurchaseVoucherItemDTO> selectReconciliationVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO);

    List<PurchaseVoucherItemDTO> selectReconciliationVoucherToAiOrderCreation(PurchaseVoucherItemDTO purchaseVoucherItemDTO);

    List<PurchaseVoucherItemDTO> selectPurchaseAttachmentByOrderId(String relOrderId);

    List<PurchaseVoucherItemDTO> selectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO);

    List<PurchaseVoucherItemDTO> saleSelectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO);

    void updateConfirmStatusByConfirmNumber(List<String> businessNumbers, String preparedByNumber, String confirmStatus);

    /**
     * voucherNumbers is a Set, so it carries no duplicates.
     */
    List<PurchaseVoucherItemDTO> checkVoucher(Set<String> voucherNumbers, String toElsAccount, String elsAccount);

    List<PurchaseVoucherItemDTO> selectInvoiceVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO);

    /**
     * Filtered by the rebate voucher conditions in the DTO.
     */
    List<PurchaseVoucherItemDTO> selectCalculationVoucher(PurchaseRebateVoucherDTO purchaseRebateVoucherDTO);
}
