package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;
import com.selbelor.modules.extend.api.service.PurchaseVoucherItemExtRpcService;
import com.selbelor.modules.extend.api.service.order.DeliveryExtendRpcService;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * The receipt vouchers of the delivery module, which the performance source data and the enquiry voucher
 * lookups read, are not part of this program: each call answers that the delivery service is missing.
 */
@Service
public class DeliveryExtMissingRpcServiceImpl implements PurchaseVoucherItemExtRpcService, DeliveryExtendRpcService {

    @Override
    public List<PurchaseVoucherItemExtDTO> selectVoucherItemByNumber(String voucherNumber, String deliveryOrderReconciliationElsAccount) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemExtDTO> selectReconciliationVoucher(PurchaseVoucherItemExtDTO reconciliationVoucherItemExtDTO) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemDTO> checkVoucherByBaiyaoNums(Set<String> baiyaoNumbers, String elsAccount, String toElsAccount) {
        throw missing();
    }

    @Override
    public List<PurchaseVoucherItemExtendDTO> queryVoucherByMaterialAndAccount(List<String> materialNumbers, List<String> elsAccounts) {
        throw missing();
    }

    private static ELSBootException missing() {
        return new ELSBootException("收退货服务（delivery）不在本程序中");
    }
}
