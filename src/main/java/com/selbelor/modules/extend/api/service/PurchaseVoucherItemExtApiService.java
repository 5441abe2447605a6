package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;

import java.util.List;
import java.util.Set;

/**
 * Voucher item lookups are keyed on order number, and checkVoucher also uses supplier account and
 * delivery numbers.
 */
public interface PurchaseVoucherItemExtApiService {
    /**
     * 根据订单单号获取凭证单信息
     * @param purchaseVoucherItem
     * @return
     */
    List<PurchaseVoucherItemDTO> getVoucherItemByOrderNumber(PurchaseVoucherItemDTO purchaseVoucherItem);


    /**
     * 校验凭证单全量送货单收货单确认是否合法
     * @param mblnos 送货单号list
     * @param elsAccount 供应商账号
     * @param orderNumber 订单号
     * @return
     */
    List<PurchaseVoucherItemDTO> checkVoucher(Set<String> mblnos, String elsAccount, String orderNumber);
}
