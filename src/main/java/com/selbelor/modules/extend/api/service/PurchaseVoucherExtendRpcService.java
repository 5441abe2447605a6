/*
 * Declares one query that takes a voucher item DTO as its filter object and returns a list of
 * voucher item DTOs.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;

import java.util.List;

public interface PurchaseVoucherExtendRpcService {

    /**
     * 根据条件返回对应的凭证行表，实现查询采购订单的功能
     * @param purchaseVoucherItem 查询条件实体
     * @return 查询结果
     */
    List<PurchaseVoucherItemExtendDTO> selectReconciliationVoucher(PurchaseVoucherItemExtendDTO purchaseVoucherItem);
}
