package com.selbelor.modules.delivery.api.service.impl;

import com.selbelor.modules.delivery.api.dto.PurchaseRebateVoucherDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import java.util.List;
import java.util.Set;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import org.springframework.stereotype.Service;

/**
 * The delivery module, which keeps the receipt and return vouchers, is not part of this program:
 * each call answers that the voucher service is missing.
 */
@Service
public class PurchaseVoucherItemRpcServiceImpl implements PurchaseVoucherItemRpcService {

    @Override
    public PurchaseVoucherItemDTO getById(String id) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemListByDeliverySourceIds(List<String> deliverySourceIds) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemListByIds(List<String> voucherItemIds) {
        throw missing();
    }

    @Override
    public Integer selectVoucherItemReceiveCount(String elsAccount) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemReceiveList(String elsAccount, String status) {
        throw missing();
    }

    @Override
    public void updatePurchaseVoucherItemListById(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectReconciliationVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectReconciliationVoucherToAiOrderCreation(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectPurchaseAttachmentByOrderId(String relOrderId) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> saleSelectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO) {
        throw missing();
    }

    @Override
    public void updateConfirmStatusByConfirmNumber(List<String> businessNumbers, String preparedByNumber, String confirmStatus) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> checkVoucher(Set<String> voucherNumbers, String toElsAccount, String elsAccount) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectInvoiceVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        throw missing();
    }


    @Override
    public List<PurchaseVoucherItemDTO> selectCalculationVoucher(PurchaseRebateVoucherDTO purchaseRebateVoucherDTO) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("收退货凭证服务（delivery）不在本程序中");
    }
}
