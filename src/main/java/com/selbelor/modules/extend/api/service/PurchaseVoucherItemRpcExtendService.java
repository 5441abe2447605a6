/*
 * Declares two voucher-item lookups: a BigDecimal total for one request item id, and a DTO list
 * queried with a DTO parameter.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.delivery.api.dto.PurchaseVoucherItemNewDTO;

import java.math.BigDecimal;
import java.util.List;

public interface PurchaseVoucherItemRpcExtendService {

    /**
     * 获取关联对账数量
     */
    BigDecimal getSumVoucherQuantity(String requestItemId);

    /**
     * 获取对账信息
     */
    List<PurchaseVoucherItemNewDTO> selectReconciliationVoucher(PurchaseVoucherItemNewDTO param);
}
